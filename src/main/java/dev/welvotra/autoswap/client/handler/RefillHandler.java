/*
 * Refills the main hand or offhand after a held torch or block stack has been used up, by swapping
 * a matching stack in from the inventory. Each check compares the live player state with
 * InventorySnapshot, which holds the earlier selected slot, selected stack and offhand stack.
 * PlayerManualActionDetector rules out changes the player made by hand, and SlotSwapper.swap moves
 * the source stack into place.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.PlayerManualActionDetector;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.function.Predicate;

import lombok.RequiredArgsConstructor;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_746;

@RequiredArgsConstructor
public final class RefillHandler {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final InventorySnapshot snapshot;
    private final PlayerManualActionDetector manualActions;

    /**
     * Tries the selected-slot torch refill, then the offhand torch refill, then the selected-slot
     * block refill, and stops at the first one that swaps, so one call makes at most one swap.
     */
    public boolean tryRefillDepletedHeldStack(class_746 player) {
        class_1661 inventory = player.method_31548();
        int selectedRaw = mc.getSelectedSlot(inventory);

        return refillSelectedTorch(player, inventory, selectedRaw)
                || refillOffhandTorch(player, inventory, selectedRaw)
                || refillSelectedBlock(player, inventory, selectedRaw);
    }

    private boolean refillSelectedTorch(class_746 player, class_1661 inventory, int selectedRaw) {
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH)
                || !mc.isTorch(snapshot.getSelectedStack())
                || !canRefillSelectedSlot(player, selectedRaw)) {
            return false;
        }

        int rawSlot = getRefillSourceRawSlot(inventory, snapshot.getSelectedStack(),
                SlotSwapper.NO_EXCLUDED_SLOT, mc::isTorch);
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, selectedRaw);
    }

    /**
     * The offhand must now be empty after a torch count there went down. The selected hotbar slot
     * is excluded as a source so the main hand is not emptied to fill the offhand.
     */
    private boolean refillOffhandTorch(class_746 player, class_1661 inventory, int selectedRaw) {
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH)
                || !mc.isTorch(snapshot.getOffHand())
                || manualActions.hasPlayerSwappedToMainHand(player)
                || !manualActions.hasOffhandItemCountDecreased(inventory, snapshot.getOffHand(), player.method_6079())
                || !player.method_6079().method_7960()) {
            return false;
        }

        int rawSlot = getRefillSourceRawSlot(inventory, snapshot.getOffHand(), selectedRaw, mc::isTorch);
        // 40 is the offhand slot index
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, 40);
    }

    /**
     * Unlike torches, blocks have no fallback: only a stack of the same item as the used-up one is
     * swapped in.
     */
    private boolean refillSelectedBlock(class_746 player, class_1661 inventory, int selectedRaw) {
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_BLOCKS)
                || !mc.isRefillBlock(snapshot.getSelectedStack())
                || !canRefillSelectedSlot(player, selectedRaw)) {
            return false;
        }

        int rawSlot = slotSwapper.getFirstMatchingRawSlot(inventory,
                stack -> mc.isSameItem(stack, snapshot.getSelectedStack()));
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, selectedRaw);
    }

    /**
     * All of these must hold: the selected slot is the one in the snapshot, no hand swap into the
     * offhand was seen, the offhand does not hold the same item as the snapshot's selected stack,
     * the main hand is now empty, and its count went down.
     */
    private boolean canRefillSelectedSlot(class_746 player, int selectedRaw) {
        return snapshot.getSelectedSlot() == selectedRaw
                && !manualActions.hasPlayerSwappedToOffHand(player)
                && !isSameRefillItem(snapshot.getSelectedStack(), player.method_6079())
                && player.method_6047().method_7960()
                && manualActions.hasHeldItemCountDecreased(player, snapshot.getSelectedStack());
    }

    /**
     * Searches in two passes: first for the same item as previousStack, then for anything the
     * fallback accepts. For example, with no matching torch left, the first slot holding any torch
     * is returned; a negative result means nothing was found.
     */
    private int getRefillSourceRawSlot(class_1661 inventory, class_1799 previousStack, int excludedRawSlot, Predicate<class_1799> fallback) {
        int exact = slotSwapper.getFirstMatchingRawSlotExcluding(inventory, excludedRawSlot,
                stack -> mc.isSameItem(stack, previousStack));
        if (exact >= 0) return exact;

        return slotSwapper.getFirstMatchingRawSlotExcluding(inventory, excludedRawSlot, fallback);
    }

    private boolean isSameRefillItem(class_1799 left, class_1799 right) {
        return !left.method_7960() && !right.method_7960() && mc.isSameItem(left, right);
    }
}
