/*
 * Ties each feature constant to a getter and a setter lambda over one AutoSwapConfig field. The
 * store, the copy routine and the command tree can then read and flip any feature without naming
 * the field. The lower-cased constant name also builds the toggle subcommand word and the
 * translation key.
 */
package dev.welvotra.autoswap.config;

import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import lombok.RequiredArgsConstructor;

/**
 * Every switchable feature, each backed by one boolean field of {@link AutoSwapConfig}.
 */
@RequiredArgsConstructor
public enum AutoSwapFeature {
	/**
	 * The order of the constants is the order of values(), so toggle subcommands are registered
	 * and configs are copied in this order.
	 */
	MOD_ENABLED(config -> config.modEnabled, (config, enabled) -> config.modEnabled = enabled),
	ELYTRA_DOUBLE_JUMP(config -> config.elytraDoubleJump, (config, enabled) -> config.elytraDoubleJump = enabled),
	REPLACE_BROKEN_ELYTRA(config -> config.replaceBrokenElytra, (config, enabled) -> config.replaceBrokenElytra = enabled),
	REPLACE_BROKEN_ARMOR(config -> config.replaceBrokenArmor, (config, enabled) -> config.replaceBrokenArmor = enabled),
	REPLACE_BROKEN_TOTEM(config -> config.replaceBrokenTotem, (config, enabled) -> config.replaceBrokenTotem = enabled),
	AUTO_SELECT_TOOL(config -> config.autoSelectTool, (config, enabled) -> config.autoSelectTool = enabled),
	KEEP_TOOL_WHILE_SNEAKING(config -> config.keepToolWhileSneaking, (config, enabled) -> config.keepToolWhileSneaking = enabled),
	AUTO_SELECT_WEAPON(config -> config.autoSelectWeapon, (config, enabled) -> config.autoSelectWeapon = enabled),
	RESTORE_SLOT_AFTER_AUTO_TOOL(config -> config.restoreSlotAfterAutoTool, (config, enabled) -> config.restoreSlotAfterAutoTool = enabled),
	KEEP_WEAPON_ON_ENTITY(config -> config.keepWeaponOnEntity, (config, enabled) -> config.keepWeaponOnEntity = enabled),
	KEEP_SAME_TOOL_TYPE(config -> config.keepSameToolType, (config, enabled) -> config.keepSameToolType = enabled),
	REPLACE_BROKEN_MAINHAND(config -> config.replaceBrokenMainhand, (config, enabled) -> config.replaceBrokenMainhand = enabled),
	REFILL_TORCH(config -> config.refillTorch, (config, enabled) -> config.refillTorch = enabled),
	REFILL_BLOCKS(config -> config.refillBlocks, (config, enabled) -> config.refillBlocks = enabled);

	/**
	 * The getter returns the field's current value. Every constant must pair it with a setter for
	 * the same field, or a toggle would read one field and write another.
	 */
	private final Predicate<AutoSwapConfig> getter;
	private final BiConsumer<AutoSwapConfig, Boolean> setter;

	/**
	 * REFILL_TORCH gives autoswap.feature.refill_torch. Renaming a constant changes this key and
	 * its command word, but not the JSON, which uses the field names.
	 */
	public String getTranslationKey() {
		return "autoswap.feature." + name().toLowerCase(Locale.ROOT);
	}

	public boolean isEnabledIn(AutoSwapConfig config) {
		return getter.test(config);
	}

	/**
	 * The setter writes straight into the given config, so callers that must not touch the live
	 * config pass a copy, as toggleFeature does.
	 */
	public void setEnabledIn(AutoSwapConfig config, boolean enabled) {
		setter.accept(config, enabled);
	}
}
