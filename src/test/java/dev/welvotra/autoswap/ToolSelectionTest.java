/*
 * Checks automatic tool and weapon choice while attack is held. The setup puts a wooden sword in
 * selected slot 0, a diamond pickaxe in hotbar slot 4, and a diamond shovel and diamond sword in
 * inventory slots 20 and 25. The mod is expected to select a hotbar slot when the best item is
 * already there, and otherwise to swap the better item into the selected slot. Releasing attack
 * should undo the change, and several conditions and config toggles hold the choice back.
 */
package dev.welvotra.autoswap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import java.nio.file.Path;

import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3966;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolSelectionTest {
    @TempDir
    Path gameFolder;

    TestGame game;

    @BeforeEach
    void startWithToolsInHotbarAndInventory() {
        game = new TestGame(gameFolder);
        game.give(0, "minecraft:wooden_sword");
        game.give(4, "minecraft:diamond_pickaxe");
        game.give(20, "minecraft:diamond_shovel");
        game.give(25, "minecraft:diamond_sword");
    }

    @Test
    void attackOnABlockSelectsTheBestToolByHotbarOrBySwap() {
        game.lookAtBlock("stone");
        game.holdAttack(true);
        game.tick();
        assertEquals(4, game.selectedSlot());

        game.lookAtBlock("dirt");
        game.tick();
        assertEquals(4, game.selectedSlot());
        assertEquals("minecraft:diamond_shovel x1", game.slot(4));
        assertEquals("minecraft:diamond_pickaxe x1", game.slot(20));
    }

    @Test
    void attackOnAnEntitySelectsTheBestSwordUnlessWeaponSelectionIsOff() throws Exception {
        // field_1692 gets an entity and the crosshair target becomes a class_3966. The diamond
        // sword then lands in the selected slot 0.
        game.minecraft.field_1692 = new class_1297();
        game.minecraft.field_1765 = new class_3966();
        game.holdAttack(true);
        game.tick();
        assertEquals("minecraft:diamond_sword x1", game.slot(0));

        // With weapon selection off, an entity under the crosshair keeps the tool logic away even
        // where the hit lands on a block.
        game.command("autoswap toggle auto_select_weapon");
        game.lookAtBlock("stone");
        game.tick();
        assertEquals(0, game.selectedSlot());

        // field_1692 is still set, so toggling keep_weapon_on_entity as well lets the stone block
        // decide, and slot 4 is selected.
        game.command("autoswap toggle keep_weapon_on_entity");
        game.tick();
        assertEquals(4, game.selectedSlot());
    }

    @Test
    void releasingAttackRestoresWhatWasHeldBeforeTheFirstSwitch() {
        game.lookAtBlock("stone");
        game.holdAttack(true);
        game.tick();
        game.lookAtBlock("dirt");
        game.tick();
        assertEquals("minecraft:diamond_shovel x1", game.slot(4));

        // There were two switches, first selecting slot 4 and then swapping the shovel in. Release
        // still goes back to slot 0, following the first-original rule that ToolRollbackState is
        // tested for.
        game.holdAttack(false);
        game.tick();

        assertEquals(0, game.selectedSlot());
        assertEquals("minecraft:wooden_sword x1", game.slot(0));
    }

    @Test
    void toolSelectionIsHeldBackWhereTheRulesSaySo() throws Exception {
        game.lookAtBlock("stone");
        game.holdAttack(true);

        // Each tick meets one hold-back condition in turn: an item in use, sneaking, an open
        // class_437 screen, and finally the held wooden sword on the blacklist. The single check
        // afterwards expects slot 0 still selected.
        game.player.usingItem = true;
        game.tick();
        game.player.usingItem = false;
        game.player.sneaking = true;
        game.tick();
        game.player.sneaking = false;
        game.minecraft.method_1507(new class_437(class_2561.method_43470("Chat")) { });
        game.tick();
        game.minecraft.method_1507(null);
        AutoSwapConfig config = AutoSwapConfigStore.createAndGetConfigSnapshot();
        config.toolSwitchBlacklist.add("minecraft:wooden_sword");
        AutoSwapConfigStore.saveConfig(config);
        game.tick();
        assertEquals(0, game.selectedSlot());

        // A wooden pickaxe is held: the diamond one is of the same family and is never taken.
        game.give(0, "minecraft:wooden_pickaxe");
        game.tick();
        assertEquals(0, game.selectedSlot());
        // Toggling keep_same_tool_type lets the diamond pickaxe in slot 4 be selected over the
        // wooden one.
        game.command("autoswap toggle keep_same_tool_type");
        game.tick();
        assertEquals(4, game.selectedSlot());
    }
}
