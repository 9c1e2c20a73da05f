/*
 * Puts a remembered stack back into its original hotbar slot and selects that slot, swapping the
 * stack in from wherever it now lies.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;

import lombok.RequiredArgsConstructor;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_746;

@RequiredArgsConstructor
public final class ToolRollbackRestorer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;

    public boolean restoreOriginalSelection(class_746 player, class_1661 inventory, int originalSlot, class_1799 originalStack, int trackedRawSlot) {
        if (originalStack == null)
            return false;

        int sourceRawSlot = getSourceRawSlot(inventory, originalStack, trackedRawSlot);
        if (sourceRawSlot < 0) return false;
        // The swap is skipped when the stack is already in the original slot, and a failed swap
        // leaves the selection unchanged. For example, with source 14 and original slot 2, slots
        // 14 and 2 are swapped and then slot 2 is selected.
        if (sourceRawSlot != originalSlot && !slotSwapper.swap(player, sourceRawSlot, originalSlot)) return false;
        mc.setSelectedSlot(inventory, originalSlot);
        return true;
    }

    /**
     * The tracked slot wins if it still holds the same item, or if it is still empty when the
     * original was empty. An empty original that is not found there gives -1.
     */
    private int getSourceRawSlot(class_1661 inventory, class_1799 originalStack, int trackedRawSlot) {
        // 36 main inventory slots (hotbar included)
        if (trackedRawSlot >= 0 && trackedRawSlot < 36 && isMatchingOriginalStack(inventory.method_5438(trackedRawSlot), originalStack)) {
            return trackedRawSlot;
        }

        return originalStack.method_7960() ? -1 : slotSwapper.getFirstMatchingRawSlot(inventory, stack -> mc.isSameItem(stack, originalStack));
    }

    private boolean isMatchingOriginalStack(class_1799 stack, class_1799 originalStack) {
        return originalStack.method_7960() ? stack.method_7960() : mc.isSameItem(stack, originalStack);
    }
}
