/*
 * Remembers the slot and stack that were selected before an automatic tool switch and puts them
 * back once the attack key is released. ToolRollbackState holds the pending rollback and
 * ToolRollbackRestorer performs the move, while updateAttackState stores the key sample that the
 * restore check compares against.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;
import dev.welvotra.autoswap.logic.ToolRollbackState;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;

public final class ToolRollbackHandler {
    private final McAccess mc;
    private final ToolRollbackRestorer restorer;
    private final ToolRollbackState<class_1799> state = new ToolRollbackState<>();

    private boolean attackWasDown;

    public ToolRollbackHandler(McAccess mc, SlotSwapper slotSwapper) {
        this.mc = mc;
        this.restorer = new ToolRollbackRestorer(mc, slotSwapper);
    }

    public void recordHotbarSwitch(int originalSelectedSlot, int swappedInRawSlot, class_1799 originalStack) {
        state.recordHotbarSwitch(originalSelectedSlot, swappedInRawSlot, originalStack);
    }

    public void recordInventorySwap(int originalSelectedSlot, int swappedInRawSlot, class_1799 originalStack) {
        state.recordInventorySwap(originalSelectedSlot, swappedInRawSlot, originalStack);
    }

    /**
     * Call this after tryRestoreOriginalToolOnAttackRelease within a tick, because that method
     * finds a release by comparing the key now with the value stored here, and sampling first
     * would hide the release.
     */
    public void updateAttackState(class_310 minecraft) {
        attackWasDown = minecraft.field_1690.field_1886.method_1434();
    }

    public void resetRollbackTracking() {
        attackWasDown = false;
        state.clearPendingRollback();
    }

    public boolean tryRestoreOriginalToolOnAttackRelease(class_310 minecraft, class_746 player) {
        if (!state.isPending())
            return false;

        // A disabled feature drops the pending rollback instead of keeping it, so it cannot fire
        // later after the feature is enabled again.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL)) {
            state.clearPendingRollback();
            return false;
        }

        boolean attackDown = minecraft.field_1690.field_1886.method_1434();
        // Acts only on the release edge: the key is up now but was down at the last sample.
        if (attackDown || !attackWasDown)
            return false;

        class_1661 inventory = player.method_31548();
        int originalSlot = state.getOriginalSelectedSlot();
        // the original slot must be one of the 9 hotbar slots
        if (originalSlot < 0 || originalSlot >= 9 || mc.getSelectedSlot(inventory) != state.getExpectedSelectedSlot()) {
            // The selection has moved away from the slot the auto-switch chose, so the player
            // changed it by hand.
            state.clearPendingRollback();
            return false;
        }

        // The pending rollback is cleared whether or not the restore succeeds, so each recorded
        // switch gets one attempt.
        boolean restored = restorer.restoreOriginalSelection(player, inventory, originalSlot, state.getOriginalStack(), state.getOriginalStackSlot());
        state.clearPendingRollback();
        return restored;
    }
}
