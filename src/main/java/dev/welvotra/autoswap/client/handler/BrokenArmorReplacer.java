/*
 * Refills an armor slot that held a piece in the last snapshot and is now vacant, using the
 * best-scoring fitting piece from raw slots 0..35. Head, chest, legs and feet are tried in that
 * order against raw targets 39, 38, 37 and 36. The || chain stops at the first successful swap, so
 * at most one piece is replaced per call.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.logic.ItemScores;

import lombok.RequiredArgsConstructor;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_746;

@RequiredArgsConstructor
public final class BrokenArmorReplacer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final InventorySnapshot snapshot;

    public boolean tryReplaceBrokenArmor(class_746 player) {
        return tryReplaceSlot(player, class_1304.field_6169, snapshot.getHead(), 39)
                || tryReplaceSlot(player, class_1304.field_6174, snapshot.getChest(), 38)
                || tryReplaceSlot(player, class_1304.field_6172, snapshot.getLegs(), 37)
                || tryReplaceSlot(player, class_1304.field_6166, snapshot.getFeet(), 36);
    }

    private boolean tryReplaceSlot(class_746 player, class_1304 slot, class_1799 previousStack, int targetRawSlot) {
        // Acts only when the snapshot's stack belonged to this slot and the slot now reports
        // method_7960.
        if (mc.getEquipmentSlot(previousStack) != slot || !player.method_6118(slot).method_7960()) return false;

        int rawSlot = getBestArmorRawSlot(player.method_31548(), slot);
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, targetRawSlot);
    }

    private int getBestArmorRawSlot(class_1661 inventory, class_1304 slot) {
        int bestSlot = -1;
        // Starting at -1.0, any fitting stack that scores higher replaces the current best.
        // Because the comparison is strict, ties keep the lowest raw slot.
        double bestScore = -1.0D;

        for (int rawSlot = 0; rawSlot < 36; rawSlot++) {
            var stack = inventory.method_5438(rawSlot);
            if (mc.getEquipmentSlot(stack) != slot) continue;

            double score = ItemScores.getArmorScore(mc.getRemainingDurabilityRatio(stack), stack.method_7936());
            if (score > bestScore) {
                bestScore = score;
                bestSlot = rawSlot;
            }
        }

        return bestSlot;
    }
}
