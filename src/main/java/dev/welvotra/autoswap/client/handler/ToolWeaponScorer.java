/*
 * Builds one score per main inventory slot so the best tool for a block or the best weapon can be
 * chosen, with McAccess supplying each score.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.RequiredArgsConstructor;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2680;

@RequiredArgsConstructor
public final class ToolWeaponScorer {
    private final McAccess mc;

    public float[] createAndGetToolScores(class_1661 inventory, int selectedRaw, class_2680 blockState) {
        class_1799 selectedStack = inventory.method_5438(selectedRaw);
        // The held tool type is kept only when the held stack is a tool that scores above zero on
        // this block.
        boolean keepSameType = AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_SAME_TOOL_TYPE)
                && !selectedStack.method_7960()
                && getToolScore(selectedStack, blockState) > 0.0F;

        // one score per main inventory slot (hotbar included)
        float[] scores = new float[36];
        for (int rawSlot = 0; rawSlot < scores.length; rawSlot++) {
            class_1799 stack = inventory.method_5438(rawSlot);
            // Other slots of the same family as the held tool get negative infinity, so they can
            // never outscore it, while the held slot keeps its real score.
            scores[rawSlot] = keepSameType
                    && rawSlot != selectedRaw
                    && mc.isSameFamily(selectedStack, stack)
                    ? Float.NEGATIVE_INFINITY
                    : getToolScore(stack, blockState);
        }
        return scores;
    }

    public float[] createAndGetWeaponScores(class_1661 inventory) {
        float[] scores = new float[36];
        for (int rawSlot = 0; rawSlot < scores.length; rawSlot++) {
            scores[rawSlot] = mc.getWeaponScore(inventory.method_5438(rawSlot));
        }
        return scores;
    }

    public float getToolScore(class_1799 stack, class_2680 state) {
        // Empty slots score zero without calling McAccess.
        if (stack.method_7960())
            return 0.0F;

        return mc.getToolScore(stack, state);
    }
}
