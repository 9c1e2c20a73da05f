/*
 * Chooses and equips the highest-scoring tool or weapon for what the player is aiming at.
 * trySwapToBestToolOrWeapon applies the gates and config flags. selectBestTool or selectBestWeapon
 * then gets per-slot scores from ToolWeaponScorer, and ItemScores.getBestSlot compares them with
 * the held item's score. applyAutoEquip either moves the selection or swaps through SlotSwapper,
 * and reports each change to ToolRollbackHandler when the restore-slot feature is on.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;
import dev.welvotra.autoswap.logic.ItemRules;
import dev.welvotra.autoswap.logic.ItemScores;

import net.minecraft.class_1297;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_746;

public final class AutoToolWeaponSelector {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final ToolRollbackHandler toolRollback;
    private final ToolWeaponScorer scorer;

    public AutoToolWeaponSelector(McAccess mc, SlotSwapper slotSwapper, ToolRollbackHandler toolRollback) {
        this.mc = mc;
        this.slotSwapper = slotSwapper;
        this.toolRollback = toolRollback;
        this.scorer = new ToolWeaponScorer(mc);
    }

    public boolean trySwapToBestToolOrWeapon(class_310 minecraft, class_746 player) {
        // Gives up when a screen is open, the key read from field_1886 is not down, or the held
        // item is in use or its id is on the blocked list.
        if (mc.getCurrentScreen(minecraft) != null || !minecraft.field_1690.field_1886.method_1434() || isHeldItemProtectedFromSwapping(player))
            return false;

        boolean rollbackEnabled = AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL);
        // Entity targets come first: with weapon selection on, the weapon path decides the result,
        // and otherwise KEEP_WEAPON_ON_ENTITY stops everything. With both off, control falls
        // through to the tool path, which acts only on a block hit.
        if (hasEntityAttackTarget(minecraft)) {
            if (AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.AUTO_SELECT_WEAPON)) return selectBestWeapon(player, rollbackEnabled);
            if (AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_WEAPON_ON_ENTITY)) return false;
        }

        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.AUTO_SELECT_TOOL)) return false;

        boolean shouldKeepTool = ItemRules.shouldKeepCurrentTool(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_TOOL_WHILE_SNEAKING), player.method_5715());
        if (shouldKeepTool) return false;

        var hitResult = minecraft.field_1765;
        if (hitResult instanceof class_3965 blockHitResult)
            return selectBestTool(minecraft, player, blockHitResult, rollbackEnabled);

        return false;
    }

    private boolean selectBestTool(class_310 minecraft, class_746 player, class_3965 blockHitResult, boolean rollbackEnabled) {
        var blockState = minecraft.field_1687.method_8320(blockHitResult.method_17777());
        var inventory = player.method_31548();
        int selectedRaw = mc.getSelectedSlot(inventory);
        var selectedStack = inventory.method_5438(selectedRaw);
        // getBestSlot receives the held item's score next to the per-slot scores, and
        // applyAutoEquip treats any negative result as no change.
        float[] scores = scorer.createAndGetToolScores(inventory, selectedRaw, blockState);
        float currentScore = scorer.getToolScore(selectedStack, blockState);
        return applyAutoEquip(player, inventory, selectedRaw, ItemScores.getBestSlot(scores, currentScore), selectedStack, rollbackEnabled);
    }

    private boolean selectBestWeapon(class_746 player, boolean rollbackEnabled) {
        var inventory = player.method_31548();
        int selectedRaw = mc.getSelectedSlot(inventory);
        var selectedStack = inventory.method_5438(selectedRaw);
        float[] scores = scorer.createAndGetWeaponScores(inventory);
        float currentScore = mc.getWeaponScore(selectedStack);
        return applyAutoEquip(player, inventory, selectedRaw, ItemScores.getBestSlot(scores, currentScore), selectedStack, rollbackEnabled);
    }

    private boolean applyAutoEquip(class_746 player, class_1661 inventory, int selectedRaw, int bestRaw,
                                   class_1799 selectedStack, boolean rollbackEnabled) {
        if (bestRaw < 0) return false;

        // The copy is made before anything moves, so the rollback record holds the held stack as
        // it was before the swap.
        var stackBeforeSwap = selectedStack.method_7972();
        // Raw slots 0..8 are simply selected, with no item movement. For example, bestRaw 3 with
        // selectedRaw 0 just moves the selection to 3. Higher slots are swapped into the selected
        // slot.
        if (bestRaw < 9) {
            mc.setSelectedSlot(inventory, bestRaw);
            if (rollbackEnabled) toolRollback.recordHotbarSwitch(selectedRaw, bestRaw, stackBeforeSwap);
            return true;
        }

        // A refused swap returns false and records nothing for rollback.
        if (!slotSwapper.swap(player, bestRaw, selectedRaw)) return false;
        if (rollbackEnabled) toolRollback.recordInventorySwap(selectedRaw, bestRaw, stackBeforeSwap);
        return true;
    }

    private boolean isHeldItemProtectedFromSwapping(class_746 player) {
        return player.method_6115()
                || AutoSwapConfigStore.isToolSwitchBlocked(mc.getItemId(player.method_6047()));
    }

    private boolean hasEntityAttackTarget(class_310 minecraft) {
        return minecraft.field_1765 instanceof class_3966 || minecraft.field_1692 instanceof class_1297;
    }
}
