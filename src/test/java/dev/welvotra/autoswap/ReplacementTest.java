/*
 * Checks that an item which vanishes from a watched slot between two ticks is replaced from
 * elsewhere in the inventory. Elytra and armor get the best fitting piece, the offhand is refilled
 * from the configured offhand list, the held item gets the same item, a torch gets a torch of
 * another kind, and a block gets the same block only. Each test ticks once to record the starting
 * inventory, empties a slot, then ticks again. The last test checks that moving items between
 * hand, offhand and armor is not read as using them up.
 */
package dev.welvotra.autoswap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReplacementTest {
    @TempDir
    Path gameFolder;

    TestGame game;

    @BeforeEach
    void start() {
        game = new TestGame(gameFolder);
    }

    @Test
    void brokenElytraIsReplacedByAUsableSpare() {
        // The spare in slot 12 at damage 431 is passed over, and the one in slot 13 at damage 10
        // goes to slot 38. The damage check below confirms which elytra was chosen.
        game.give(38, "minecraft:elytra", 1, 400);
        game.give(12, "minecraft:elytra", 1, 431);
        game.give(13, "minecraft:elytra", 1, 10);
        game.tick();

        game.clear(38);
        game.tick();

        assertEquals("minecraft:elytra x1", game.slot(38));
        assertEquals(10, game.player.method_31548().method_5438(38).method_7919());
        assertEquals("minecraft:elytra x1", game.slot(12));
    }

    @Test
    void brokenArmorIsReplacedByTheBestPieceForItsSlot() {
        game.give(39, "minecraft:iron_helmet");
        // Both spares carry damage 100, so only the material decides, and diamond wins over iron.
        game.give(14, "minecraft:iron_helmet", 1, 100);
        game.give(15, "minecraft:diamond_helmet", 1, 100);
        game.tick();

        game.clear(39);
        game.tick();

        assertEquals("minecraft:diamond_helmet x1", game.slot(39));
    }

    @Test
    void usedUpOffhandItemIsReplacedButNeverFromTheSelectedSlot() {
        // The shield joins the offhand list through a snapshot saved back to the store. In the
        // first round the only shield sits in slot 0, which is selected because select is never
        // called, so slot 40 stays empty.
        AutoSwapConfig config = AutoSwapConfigStore.createAndGetConfigSnapshot();
        config.offhandItems.add("minecraft:shield");
        AutoSwapConfigStore.saveConfig(config);
        game.give(0, "minecraft:shield");
        game.give(40, "minecraft:totem_of_undying");
        game.tick();
        game.clear(40);
        game.tick();
        assertEquals("empty", game.slot(40));

        // In the second round the shield in slot 9 is taken, and slot 0 keeps its own.
        game.give(40, "minecraft:totem_of_undying");
        game.give(9, "minecraft:shield");
        game.tick();
        game.clear(40);
        game.tick();
        assertEquals("minecraft:shield x1", game.slot(40));
        assertEquals("minecraft:shield x1", game.slot(0));
    }

    @Test
    void brokenMainhandItemIsReplacedByTheSameItem() {
        // The bow at damage 383 is cleared, and the bow in slot 31 is chosen over the crossbow in
        // slot 30.
        game.select(2);
        game.give(2, "minecraft:bow", 1, 383);
        game.give(30, "minecraft:crossbow");
        game.give(31, "minecraft:bow");
        game.tick();

        game.clear(2);
        game.tick();

        assertEquals("minecraft:bow x1", game.slot(2));
    }

    @Test
    void usedUpTorchesAreRefilledInHandAndOffhand() {
        // An ordinary torch is replaced by soul torches. The offhand redstone torch is then
        // refilled from slot 22, and slot 1's soul torches are left alone.
        game.select(1);
        game.give(1, "minecraft:torch");
        game.give(7, "minecraft:soul_torch", 20, 0);
        game.tick();
        game.clear(1);
        game.tick();
        assertEquals("minecraft:soul_torch x20", game.slot(1));

        game.give(40, "minecraft:redstone_torch");
        game.give(22, "minecraft:redstone_torch", 5, 0);
        game.tick();
        game.clear(40);
        game.tick();
        assertEquals("minecraft:redstone_torch x5", game.slot(40));
        assertEquals("minecraft:soul_torch x20", game.slot(1));
    }

    @Test
    void usedUpBlocksAreRefilledWithTheSameBlockOnly() {
        // The dirt in slot 33 is left in place even though it is a full stack; only the
        // cobblestone in slot 34 is used.
        game.select(4);
        game.give(4, "minecraft:cobblestone");
        game.give(33, "minecraft:dirt", 64, 0);
        game.give(34, "minecraft:cobblestone", 64, 0);
        game.tick();

        game.clear(4);
        game.tick();

        assertEquals("minecraft:cobblestone x64", game.slot(4));
        assertEquals("minecraft:dirt x64", game.slot(33));
    }

    @Test
    void handSwapsAndEquippingTheHeldArmorAreNotTakenForUse() {
        // The held torches go to the offhand: the empty hand is not refilled.
        game.give(0, "minecraft:torch", 5, 0);
        game.give(20, "minecraft:torch", 30, 0);
        game.tick();
        // Slot 0 empties and slot 40 gains an equal stack between the same two ticks. The
        // assertion expects this to be read as a move.
        game.clear(0);
        game.give(40, "minecraft:torch", 5, 0);
        game.tick();
        assertEquals("empty", game.slot(0));

        // The offhand torches go back to the hand: the empty offhand is not refilled.
        game.clear(40);
        game.give(0, "minecraft:torch", 5, 0);
        game.tick();
        assertEquals("empty", game.slot(40));

        // The held helmet is put on while the offhand totem is used up: nothing is replaced.
        game.give(0, "minecraft:iron_helmet");
        game.give(40, "minecraft:totem_of_undying");
        game.give(9, "minecraft:totem_of_undying");
        game.tick();
        game.clear(0);
        // The helmet leaves slot 0 for slot 39 in the same tick that the totem leaves slot 40, and
        // the spare totem in slot 9 stays where it is.
        game.give(39, "minecraft:iron_helmet");
        game.clear(40);
        game.tick();
        assertEquals("empty", game.slot(40));
    }
}
