/*
 * A plain, mutable settings object that Gson reads and writes field by field. Callers get copies
 * from createAndGetCopy, which walks AutoSwapFeature for the switches and copies the timing value
 * and both lists separately.
 */
package dev.welvotra.autoswap.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings as written to autoswap.json; every feature is on by default.
 */
public final class AutoSwapConfig {
	public boolean modEnabled = true;
	public boolean elytraDoubleJump = true;
	public boolean replaceBrokenElytra = true;
	public boolean replaceBrokenArmor = true;
	public boolean replaceBrokenTotem = true;
	public boolean autoSelectTool = true;
	public boolean keepToolWhileSneaking = true;
	public boolean autoSelectWeapon = true;
	public boolean restoreSlotAfterAutoTool = true;
	public boolean keepWeaponOnEntity = true;
	public boolean keepSameToolType = true;
	public boolean replaceBrokenMainhand = true;
	public boolean refillTorch = true;
	public boolean refillBlocks = true;
	public int doubleJumpWindowMs = 300;
	/**
	 * These are ArrayList, so entries can be added and removed in place. The store swaps a null
	 * list read from the file for an empty one.
	 */
	public List<String> offhandItems = new ArrayList<>(List.of("minecraft:totem_of_undying"));
	public List<String> toolSwitchBlacklist = new ArrayList<>();

	public static AutoSwapConfig createAndGetDefaultConfig() {
		return new AutoSwapConfig();
	}

	/**
	 * The lists are copied too, so edits to the copy never reach this config.
	 */
	public AutoSwapConfig createAndGetCopy() {
		AutoSwapConfig copy = new AutoSwapConfig();
		// Only booleans that have an AutoSwapFeature constant are copied. A boolean field with no
		// constant would fall back to its default in the copy.
		for (AutoSwapFeature feature : AutoSwapFeature.values()) {
			feature.setEnabledIn(copy, feature.isEnabledIn(this));
		}
		copy.doubleJumpWindowMs = doubleJumpWindowMs;
		copy.offhandItems = new ArrayList<>(offhandItems);
		copy.toolSwitchBlacklist = new ArrayList<>(toolSwitchBlacklist);
		return copy;
	}
}
