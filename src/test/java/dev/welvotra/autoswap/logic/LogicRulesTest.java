/*
 * Tests the scoring and rule helpers, the rollback record and the landing counter with plain
 * values, with no game running.
 */
package dev.welvotra.autoswap.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LogicRulesTest {
    @Test
    void toolScoresCountOnlyToolsThatHelp() {
        // The third flag gates the score: with it false the score is 0, even at speed 15. With it
        // true, speed 1 at ratio 0 scores 2 and speed 8 at ratio 1 scores 9.5, so a tool with no
        // durability left still scores above 0.
        assertEquals(0.0F, ItemScores.getToolScore(1.0F, false, false, 1.0D));
        assertEquals(0.0F, ItemScores.getToolScore(15.0F, true, false, 1.0D));
        assertEquals(2.0F, ItemScores.getToolScore(1.0F, false, true, 0.0D));
        assertEquals(9.5F, ItemScores.getToolScore(8.0F, false, true, 1.0D));
        // The ratio is (max - damage) / max, so 25 left of 100 gives 0.25. A false first flag or a
        // max of 0 gives 1 without dividing.
        assertEquals(0.25D, ItemScores.getRemainingDurabilityRatio(true, 75, 100));
        assertEquals(1.0D, ItemScores.getRemainingDurabilityRatio(false, 75, 100));
        assertEquals(1.0D, ItemScores.getRemainingDurabilityRatio(true, 0, 0));
        // The weapon score is the damage value, or 0 when the flag is false. The armor score
        // multiplies its two values: 0.5 x 180 = 90.
        assertEquals(7.0F, ItemScores.getWeaponScore(true, 7.0F));
        assertEquals(0.0F, ItemScores.getWeaponScore(false, 7.0F));
        assertEquals(90.0D, ItemScores.getArmorScore(0.5D, 180));
    }

    @Test
    void bestSlotMustBeatTheCurrentScoreAndTakesTheLowestOnTies() {
        // Slots 1 and 2 tie at 5, above the current 2, and the lower index wins. Matching the
        // current score is not enough, and negative infinity does not beat 0; -1 means no slot
        // qualifies.
        assertEquals(1, ItemScores.getBestSlot(new float[] {2.0F, 5.0F, 5.0F, 3.0F}, 2.0F));
        assertEquals(-1, ItemScores.getBestSlot(new float[] {2.0F, 5.0F}, 5.0F));
        assertEquals(-1, ItemScores.getBestSlot(new float[] {Float.NEGATIVE_INFINITY}, 0.0F));
    }

    @Test
    void itemRules() {
        // The same id counts as the same family only while the third flag is false.
        assertTrue(ItemRules.isSameFamily("autoswap:digger", "autoswap:digger", false));
        assertFalse(ItemRules.isSameFamily("autoswap:digger", "autoswap:digger", true));
        assertFalse(ItemRules.isSameFamily("autoswap:digger", "autoswap:sword", false));
        // An elytra at damage 430 of 432, with 2 left, passes. At 431, with 1 left, it fails, and
        // a false first flag fails regardless.
        assertTrue(ItemRules.isUsableElytra(true, 430, 432));
        assertFalse(ItemRules.isUsableElytra(true, 431, 432));
        assertFalse(ItemRules.isUsableElytra(false, 0, 432));
        assertTrue(ItemRules.isRefillBlock(true, false));
        assertFalse(ItemRules.isRefillBlock(true, true));
        // A false seventh flag is refused even when all the others allow it, and the case with
        // everything set except the eighth is refused too.
        assertTrue(ItemRules.isReplaceableMainhand(false, false, false, false, false, false, true, true));
        assertFalse(ItemRules.isReplaceableMainhand(true, true, true, true, true, true, true, false));
        assertFalse(ItemRules.isReplaceableMainhand(false, false, false, false, false, false, false, true));
        assertTrue(ItemRules.shouldKeepCurrentTool(true, true));
        assertFalse(ItemRules.shouldKeepCurrentTool(false, true));
        // Only a strict drop counts: 5 to 4 yes, 5 to 5 no.
        assertTrue(ItemRules.hasCountDecreased(5, 4));
        assertFalse(ItemRules.hasCountDecreased(5, 5));
    }

    @Test
    void aSecondSwitchWhilePendingKeepsTheFirstOriginal() {
        ToolRollbackState<String> state = new ToolRollbackState<>();
        // The first record keeps slot 0 and the sword as the originals. The swap that follows
        // while the rollback is pending only sets the expected slot, leaving the originals
        // unchanged.
        state.recordHotbarSwitch(0, 4, "sword");
        state.recordInventorySwap(4, 20, "pickaxe");

        assertTrue(state.isPending());
        assertEquals(0, state.getOriginalSelectedSlot());
        assertEquals(4, state.getExpectedSelectedSlot());
        assertEquals("sword", state.getOriginalStack());
        assertEquals(0, state.getOriginalStackSlot());

        state.clearPendingRollback();
        // Once cleared, a swap starts a new record: the first argument becomes the expected
        // selected slot, and the second, 30, the original stack's slot.
        state.recordInventorySwap(2, 30, "axe");
        assertEquals(2, state.getExpectedSelectedSlot());
        assertEquals(30, state.getOriginalStackSlot());
    }

    @Test
    void landingIsConfirmedOnTheThirdLandedTickInARow() {
        ElytraLandingTracker tracker = new ElytraLandingTracker();
        // The third landed tick in a row confirms. A tick whose second flag is true restarts the
        // count, so confirmation arrives three ticks later and then holds until resetLandedTicks.
        assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
        assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
        assertFalse(tracker.isLandingConfirmedAfterTick(true, true));
        assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
        assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
        assertTrue(tracker.isLandingConfirmedAfterTick(true, false));
        assertTrue(tracker.isLandingConfirmedAfterTick(true, false));
        tracker.resetLandedTicks();
        assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
    }
}
