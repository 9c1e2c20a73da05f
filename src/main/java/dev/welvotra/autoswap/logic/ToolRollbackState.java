package dev.welvotra.autoswap.logic;

import lombok.Getter;

/**
 * What an automatic tool switch changed, so it can be undone. A switch recorded while one is
 * pending only moves the expected selection; the first original slot and stack are kept.
 */
@Getter
public final class ToolRollbackState<T> {
    private boolean pending;
    /**
     * -1 means nothing has been recorded.
     */
    private int originalSelectedSlot = -1;
    private int expectedSelectedSlot = -1;
    private T originalStack;
    private int originalStackSlot = -1;

    /**
     * The selection moved to swappedInRawSlot; the original stack stays in originalSlot.
     */
    public void recordHotbarSwitch(int originalSlot, int swappedInRawSlot, T stack) {
        // The stack slot is originalSlot because the stack never moved; only the selection did.
        record(originalSlot, swappedInRawSlot, stack, originalSlot);
    }

    /**
     * The selection stays; the original stack went to swappedInRawSlot.
     */
    public void recordInventorySwap(int originalSlot, int swappedInRawSlot, T stack) {
        // The selection is expected to stay on originalSlot, while the original stack now lives in
        // the other slot.
        record(originalSlot, originalSlot, stack, swappedInRawSlot);
    }

    public void clearPendingRollback() {
        pending = false;
        originalSelectedSlot = -1;
        expectedSelectedSlot = -1;
        originalStack = null;
        originalStackSlot = -1;
    }

    private void record(int originalSlot, int expectedSlot, T stack, int stackSlot) {
        // Only the first switch sets the originals, so a chain of switches still rolls back to
        // where it began.
        if (!pending) {
            pending = true;
            originalSelectedSlot = originalSlot;
            originalStack = stack;
            originalStackSlot = stackSlot;
        }
        expectedSelectedSlot = expectedSlot;
    }
}
