/*
 * Remembers the chest item that an automatic elytra equip displaced and later swaps it back into
 * raw slot 38. rememberAutoEquippedElytra records the restore, restoreChestplate carries it out
 * once the recorded elytra is still worn, and clearPendingRestore resets all four fields. Callers
 * read the pending flag through its getter to decide when a restore call is worth making.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_746;

@RequiredArgsConstructor
public final class AutoEquippedElytraRestorer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    @Getter
    private boolean pending;
    private class_1799 savedChestplate = class_1799.field_8037;
    private class_1799 equippedElytra = class_1799.field_8037;
    private int elytraSourceRawSlot = -1;

    public void rememberAutoEquippedElytra(class_1799 chestplateBeforeAutoEquip, class_1799 autoEquippedElytra, int elytraRawSlot) {
        // If the displaced stack reports method_7960, there is nothing to restore, so any earlier
        // record is left as it was.
        if (chestplateBeforeAutoEquip.method_7960()) return;

        savedChestplate = chestplateBeforeAutoEquip;
        equippedElytra = autoEquippedElytra;
        elytraSourceRawSlot = elytraRawSlot;
        pending = true;
    }

    public void restoreChestplate(class_746 player) {
        if (!pending || savedChestplate.method_7960()) {
            clearPendingRestore();
            return;
        }
        // Returns without clearing, so a later call retries once slot clicking is allowed.
        if (!SlotSwapper.isSlotClickingSafe(player)) return;
        // If something other than the recorded elytra now sits in the chest slot, the record is
        // dropped rather than swapped over it.
        if (!isAutoEquippedElytraStillWorn(player)) {
            clearPendingRestore();
            return;
        }

        var inventory = player.method_31548();
        int sourceRawSlot = getChestplateRawSlot(inventory);
        // When no slot matches or the swap fails, pending stays set and later calls try again.
        if (sourceRawSlot >= 0 && slotSwapper.swap(player, sourceRawSlot, 38)) clearPendingRestore();
    }

    public void clearPendingRestore() {
        pending = false;
        savedChestplate = class_1799.field_8037;
        equippedElytra = class_1799.field_8037;
        elytraSourceRawSlot = -1;
    }

    private boolean isAutoEquippedElytraStillWorn(class_746 player) {
        var chestSlot = player.method_6118(class_1304.field_6174);
        return !chestSlot.method_7960() && !equippedElytra.method_7960() && mc.isSameItem(chestSlot, equippedElytra);
    }

    private int getChestplateRawSlot(class_1661 inventory) {
        // The slot the elytra was taken from is checked first, but only when it falls in raw slots
        // 0..35; otherwise the swapper's first match is used.
        if (elytraSourceRawSlot >= 0 && elytraSourceRawSlot < 36 && isSameSavedChestplate(inventory.method_5438(elytraSourceRawSlot))) {
            return elytraSourceRawSlot;
        }
        return slotSwapper.getFirstMatchingRawSlot(inventory, this::isSameSavedChestplate);
    }

    private boolean isSameSavedChestplate(class_1799 stack) {
        return !stack.method_7960() && !savedChestplate.method_7960() && mc.isSameItem(stack, savedChestplate);
    }
}
