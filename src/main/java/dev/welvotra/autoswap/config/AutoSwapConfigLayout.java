/*
 * Declares the config screen's structure as constants. MASTER names the mod-enabled feature, which
 * is kept outside the sections. SECTIONS lists three titled groups of features in order, each
 * keyed by a translation string.
 */
package dev.welvotra.autoswap.config;

import static dev.welvotra.autoswap.config.AutoSwapFeature.*;

import java.util.List;

import lombok.experimental.UtilityClass;

@UtilityClass
public class AutoSwapConfigLayout {

	public static final AutoSwapFeature MASTER = AutoSwapFeature.MOD_ENABLED;

	public static final List<AutoSwapConfigSection> SECTIONS =
		List.of(
			new AutoSwapConfigSection(
				"autoswap.config.section.air_death",
				List.of(
					ELYTRA_DOUBLE_JUMP,
					REPLACE_BROKEN_ELYTRA,
					REPLACE_BROKEN_ARMOR,
					REPLACE_BROKEN_TOTEM
				)
			),
			new AutoSwapConfigSection(
				"autoswap.config.section.tool_switching",
				List.of(
					AUTO_SELECT_TOOL,
					KEEP_TOOL_WHILE_SNEAKING,
					AUTO_SELECT_WEAPON,
					RESTORE_SLOT_AFTER_AUTO_TOOL,
					KEEP_WEAPON_ON_ENTITY,
					KEEP_SAME_TOOL_TYPE,
					REPLACE_BROKEN_MAINHAND
				)
			),
			new AutoSwapConfigSection(
				"autoswap.config.section.refill",
				List.of(
					REFILL_TORCH,
					REFILL_BLOCKS
				)
			)
		);

	/**
	 * Each anchor is the last feature of its section. Reordering those lists changes which feature
	 * is last, but the anchor stays the same.
	 */
	public static final AutoSwapFeature OFFHAND_LIST_ANCHOR = REPLACE_BROKEN_TOTEM;

	public static final AutoSwapFeature TOOL_SWITCH_LIST_ANCHOR = REPLACE_BROKEN_MAINHAND;

}
