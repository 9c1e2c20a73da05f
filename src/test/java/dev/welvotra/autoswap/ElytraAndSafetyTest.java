/*
 * Drives the mod through TestGame ticks with the player airborne, wearing an iron chestplate in
 * slot 38 and carrying an elytra in slot 10. It checks three things: a double jump swaps the
 * elytra on and the chestplate returns after landing; the mod_enabled toggle keeps the double jump
 * and a block attack from changing anything; and nothing moves while another menu is open or a
 * stack is carried.
 */
package dev.welvotra.autoswap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1703;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ElytraAndSafetyTest {
    @TempDir
    Path gameFolder;

    TestGame game;

    @BeforeEach
    void startAirborneInAChestplateWithASpareElytra() {
        game = new TestGame(gameFolder);
        game.give(38, "minecraft:iron_chestplate");
        game.give(10, "minecraft:elytra");
        game.player.onGround = false;
        // This tick lets the mod observe the starting inventory before any test step acts.
        game.tick();
    }

    /**
     * Press, release, press gives two rising edges of the jump key, one tick apart. The last
     * release is left unticked, so the next tick a test runs sees the key up.
     */
    private void doubleTapJump() {
        game.holdJump(true);
        game.tick();
        game.holdJump(false);
        game.tick();
        game.holdJump(true);
        game.tick();
        game.holdJump(false);
    }

    @Test
    void doubleJumpPutsOnTheSpareElytraGlidesAndGivesTheChestplateBackAfterLanding() {
        doubleTapJump();

        assertEquals("minecraft:elytra x1", game.slot(38));
        assertTrue(game.player.method_6128());
        assertTrue(game.shownLines().contains("[packet] player command START_FALL_FLYING"));

        // Setting fallFlying to false together with onGround lets the count run. Two landed ticks
        // still leave the elytra on, and the third returns the chestplate, matching the third-tick
        // rule that ElytraLandingTracker is tested for.
        game.player.onGround = true;
        game.player.fallFlying = false;
        game.tick();
        game.tick();
        assertEquals("minecraft:elytra x1", game.slot(38));
        game.tick();
        assertEquals("minecraft:iron_chestplate x1", game.slot(38));
        assertEquals("minecraft:elytra x1", game.slot(10));
    }

    @Test
    void masterSwitchOffStopsEveryHandler() throws Exception {
        game.command("autoswap toggle mod_enabled");
        doubleTapJump();
        game.give(4, "minecraft:diamond_pickaxe");
        game.lookAtBlock("stone");
        game.holdAttack(true);
        game.tick();

        // With the master switch off, slot 38, gliding and selected slot 0 all stay as they were.
        assertEquals("minecraft:iron_chestplate x1", game.slot(38));
        assertFalse(game.player.method_6128());
        assertEquals(0, game.selectedSlot());
    }

    @Test
    void noSlotIsClickedWithAnotherMenuOpenOrAStackOnTheCursor() {
        game.give(4, "minecraft:torch", 2, 0);
        game.give(20, "minecraft:torch", 30, 0);
        game.select(4);
        game.tick();
        // Slot 4 runs out while field_7512 holds a class_1703 other than field_7498, so the 30
        // torches in slot 20 must stay put.
        game.player.field_7512 = new class_1703(1);
        game.clear(4);
        game.tick();
        assertEquals("empty", game.slot(4));

        // For the second case, field_7512 points back at field_7498 and the slot 4 stack is set as
        // carried before clearing. The shownLines call drains earlier output, so the empty-list
        // check covers only this tick.
        game.player.field_7512 = game.player.field_7498;
        game.give(4, "minecraft:torch", 2, 0);
        game.tick();
        game.player.field_7498.setCarried(game.player.method_31548().method_5438(4));
        game.clear(4);
        game.shownLines();
        game.tick();
        assertEquals("empty", game.slot(4));
        assertEquals(List.of(), game.shownLines());
    }
}
