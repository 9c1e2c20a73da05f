/*
 * Refills equipment that vanished since the last InventorySnapshot: elytra, armor, offhand item
 * and mainhand item, tried in that order with at most one swap per call. Each path compares the
 * snapshot with the player's current state, checks its feature flag, and uses SlotSwapper to find
 * a matching stack and move it into the emptied slot. PlayerManualActionDetector is consulted so
 * that hand swaps or armor equipped from the main hand are not mistaken for breakage.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.PlayerManualActionDetector;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_746;

public final class BrokenEquipmentReplacer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final InventorySnapshot snapshot;
    private final PlayerManualActionDetector manualActions;
    private final BrokenArmorReplacer armorReplacer;

    public BrokenEquipmentReplacer(McAccess mc, SlotSwapper slotSwapper, InventorySnapshot snapshot, PlayerManualActionDetector manualActions) {
        this.mc = mc;
        this.slotSwapper = slotSwapper;
        this.snapshot = snapshot;
        this.manualActions = manualActions;
        this.armorReplacer = new BrokenArmorReplacer(mc, slotSwapper, snapshot);
    }

    public boolean tryReplaceBrokenEquipment(class_746 player) {
        // Equipping armor from the main hand also changes slots, so no replacement is attempted in
        // that case.
        if (manualActions.hasPlayerEquippedArmorFromMainHand(player)) return false;

        return replaceBrokenElytra(player)
                || (isArmorReplacementEnabled() && armorReplacer.tryReplaceBrokenArmor(player))
                || replaceBrokenTotem(player)
                || replaceBrokenMainhand(player);
    }

    private boolean isArmorReplacementEnabled() {
        return AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_ARMOR);
    }

    private boolean replaceBrokenElytra(class_746 player) {
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_ELYTRA)
                || !mc.isUsableElytra(snapshot.getChest())
                || !player.method_6118(class_1304.field_6174).method_7960())
            return false;

        // Any usable elytra is taken, not only one identical to the lost one.
        int rawSlot = slotSwapper.getFirstMatchingRawSlot(player.method_31548(), mc::isUsableElytra);
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, 38);
    }

    private boolean replaceBrokenTotem(class_746 player) {
        // Needs an offhand stack in the snapshot, a drop in its count not explained by a swap to
        // the main hand, and an offhand that now reports method_7960.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_TOTEM)
                || snapshot.getOffHand().method_7960()
                || manualActions.hasPlayerSwappedToMainHand(player)
                || !manualActions.hasOffhandItemCountDecreased(player.method_31548(), snapshot.getOffHand(), player.method_6079())
                || !player.method_6079().method_7960())
            return false;

        Set<String> offhandIds = AutoSwapConfigStore.getOffhandItemIds();
        String previousId = mc.getItemId(snapshot.getOffHand());
        // Only ids on the configured offhand list are refilled, and a null id stops here.
        if (previousId == null || !offhandIds.contains(previousId)) return false;

        int rawSlot = getOffhandRefillRawSlot(player, offhandIds);
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, 40);
    }

    private int getOffhandRefillRawSlot(class_746 player, Set<String> offhandIds) {
        var inventory = player.method_31548();
        int selectedRaw = mc.getSelectedSlot(inventory);
        // An item identical to the previous offhand is preferred, then any listed offhand item,
        // with the selected slot skipped in both searches.
        int rawSlot = slotSwapper.getFirstMatchingRawSlotExcluding(inventory, selectedRaw, stack -> mc.isSameItem(stack, snapshot.getOffHand()));
        if (rawSlot >= 0) return rawSlot;

        return slotSwapper.getFirstMatchingRawSlotExcluding(inventory, selectedRaw, stack -> offhandIds.contains(mc.getItemId(stack)));
    }

    private boolean replaceBrokenMainhand(class_746 player) {
        var inventory = player.method_31548();
        // The selection must match the snapshot, the snapshot's main hand must have had items, no
        // swap to the offhand may explain the change, and the main hand must now report
        // method_7960.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_MAINHAND)
                || snapshot.getSelectedSlot() != mc.getSelectedSlot(inventory)
                || snapshot.getMainHand().method_7947() <= 0
                || manualActions.hasPlayerSwappedToOffHand(player)
                || !player.method_6047().method_7960()
                || !mc.isReplaceableMainhand(snapshot.getMainHand()))
            return false;

        // Only an identical item replaces the main hand, swapped into the currently selected raw
        // slot.
        int rawSlot = slotSwapper.getFirstMatchingRawSlot(inventory, stack -> mc.isSameItem(stack, snapshot.getMainHand()));
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, mc.getSelectedSlot(inventory));
    }
}
