package dev.welvotra.autoswap.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Set;

import lombok.experimental.UtilityClass;

import org.slf4j.Logger;

/**
 * Holds the one live config and keeps it in step with autoswap.json.
 */
@UtilityClass
public class AutoSwapConfigStore {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private static Path configFile;
	private static Logger logger;
	/**
	 * These are the defaults until initialize runs, so queries before it see every feature on.
	 */
	private static AutoSwapConfig config = AutoSwapConfig.createAndGetDefaultConfig();

	public static void initialize(Path file, Logger storeLogger) {
		configFile = file;
		logger = storeLogger;
		reloadConfig();
	}

	public static boolean isFeatureEnabled(AutoSwapFeature feature) {
		return feature.isEnabledIn(config);
	}

	/**
	 * Flips the feature, saves the file and returns the new state.
	 */
	public static boolean toggleFeature(AutoSwapFeature feature) {
		// A copy is flipped and saved, so the live config is only replaced through saveConfig.
		AutoSwapConfig updated = config.createAndGetCopy();
		feature.setEnabledIn(updated, !feature.isEnabledIn(updated));
		saveConfig(updated);
		return feature.isEnabledIn(updated);
	}

	/**
	 * A missing file is written with the defaults; a file that cannot be read leaves the defaults
	 * in force and is not overwritten.
	 */
	public static void reloadConfig() {
		// The defaults go live first, so a read that fails below leaves them in force.
		config = AutoSwapConfig.createAndGetDefaultConfig();
		if (!Files.exists(configFile)) {
			writeConfigFile();
			return;
		}

		try {
			AutoSwapConfig loaded = GSON.fromJson(Files.readString(configFile), AutoSwapConfig.class);
			if (loaded == null) {
				// Gson returns null for an empty file; it is treated like a parse error.
				throw new JsonParseException("empty file");
			}
			// Gson leaves a field that is missing from the file at its default, but sets a
			// null list to null.
			if (loaded.offhandItems == null) {
				loaded.offhandItems = new ArrayList<>();
			}
			if (loaded.toolSwitchBlacklist == null) {
				loaded.toolSwitchBlacklist = new ArrayList<>();
			}
			config = loaded;
		} catch (IOException | RuntimeException exception) {
			logger.warn("Could not read {}, using the defaults: {}", configFile, exception.getMessage());
		}
	}

	public static void saveConfig(AutoSwapConfig newConfig) {
		// A copy is stored, so later edits to the caller's object never reach the live config.
		config = newConfig.createAndGetCopy();
		writeConfigFile();
	}

	public static AutoSwapConfig createAndGetConfigSnapshot() {
		return config.createAndGetCopy();
	}

	public static Set<String> getOffhandItemIds() {
		// This is an immutable snapshot; duplicate ids collapse.
		return Set.copyOf(config.offhandItems);
	}

	public static boolean isToolSwitchBlocked(String itemId) {
		// A null id is never blocked; matching is exact, so the id has to be in the same form as
		// the list entries.
		return itemId != null && config.toolSwitchBlacklist.contains(itemId);
	}

	private static void writeConfigFile() {
		try {
			// The whole file is rewritten each time, pretty printed.
			Files.writeString(configFile, GSON.toJson(config));
		} catch (IOException exception) {
			logger.warn("Could not write {}: {}", configFile, exception.getMessage());
		}
	}
}
