/*
 * Creates the open-config key and one toggle key per feature, hands them to a registrar, and
 * drains their queued clicks. A mapping may be null, and registration and click handling skip a
 * null mapping. Each toggle click flips the feature in AutoSwapConfigStore and reports the result
 * on the action bar.
 */
package dev.welvotra.autoswap.client.input;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_304;
import net.minecraft.class_5244;
import net.minecraft.class_746;

public final class AutoSwapKeyBindings {
    private final McAccess mc;
    private final class_304 openConfigKey;
    private final List<ToggleKey> toggleKeys;

    /**
     * The list order sets the order in which toggle keys are registered after the open-config key
     * and the order in which their clicks are processed.
     */
    public AutoSwapKeyBindings(McAccess mc) {
        this.mc = mc;
        this.openConfigKey = mc.createAndGetKeyMapping("autoswap.key.open_config");
        this.toggleKeys = List.of(
                createToggleKey(mc, "autoswap.key.toggle_mod", AutoSwapFeature.MOD_ENABLED),
                createToggleKey(mc, "autoswap.key.toggle_elytra_double_jump", AutoSwapFeature.ELYTRA_DOUBLE_JUMP),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_elytra", AutoSwapFeature.REPLACE_BROKEN_ELYTRA),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_armor", AutoSwapFeature.REPLACE_BROKEN_ARMOR),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_totem", AutoSwapFeature.REPLACE_BROKEN_TOTEM),
                createToggleKey(mc, "autoswap.key.toggle_auto_select_tool", AutoSwapFeature.AUTO_SELECT_TOOL),
                createToggleKey(mc, "autoswap.key.toggle_auto_select_weapon", AutoSwapFeature.AUTO_SELECT_WEAPON),
                createToggleKey(mc, "autoswap.key.toggle_keep_same_tool_type", AutoSwapFeature.KEEP_SAME_TOOL_TYPE),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_mainhand", AutoSwapFeature.REPLACE_BROKEN_MAINHAND),
                createToggleKey(mc, "autoswap.key.toggle_refill_torch", AutoSwapFeature.REFILL_TORCH),
                createToggleKey(mc, "autoswap.key.toggle_refill_blocks", AutoSwapFeature.REFILL_BLOCKS),
                createToggleKey(mc, "autoswap.key.toggle_restore_slot_after_auto_tool", AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL));
    }

    public void registerAllKeyMappings(Consumer<class_304> registrar) {
        registerMapping(registrar, openConfigKey);
        for (ToggleKey toggleKey : toggleKeys) {
            registerMapping(registrar, toggleKey.getMapping());
        }
    }

    /**
     * Reads every queued click so none carries over to a later call, and returns true if there was
     * at least one, so several clicks count as one.
     */
    public boolean consumeOpenConfigClick() {
        if (openConfigKey == null)
            return false;
        boolean consumed = false;
        while (openConfigKey.method_1436())
            consumed = true;
        return consumed;
    }

    public void consumeToggleClicks(class_746 player) {
        for (ToggleKey toggleKey : toggleKeys) {
            if (toggleKey.getMapping() == null)
                continue;
            // Each queued click toggles once, so two clicks in one call flip the feature twice,
            // ending where it began, and show two messages.
            while (toggleKey.getMapping().method_1436()) {
                // The returned flag is passed as the state shown in the message, next to the
                // feature's translated name.
                boolean enabled = AutoSwapConfigStore.toggleFeature(toggleKey.getFeature());
                mc.sendActionBar(player, LocalizedText.getTranslatable("autoswap.message.toggled",
                        LocalizedText.getTranslatable(toggleKey.getFeature().getTranslationKey()),
                        class_5244.method_36134(enabled)));
            }
        }
    }

    private static ToggleKey createToggleKey(McAccess mc, String translationKey, AutoSwapFeature feature) {
        return new ToggleKey(mc.createAndGetKeyMapping(translationKey), feature);
    }

    /**
     * Null mappings are left out, so the registrar never receives null.
     */
    private static void registerMapping(Consumer<class_304> registrar, class_304 mapping) {
        if (mapping != null)
            registrar.accept(mapping);
    }
}
