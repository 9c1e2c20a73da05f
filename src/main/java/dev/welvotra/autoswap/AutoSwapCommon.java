package dev.welvotra.autoswap;

import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.experimental.UtilityClass;

import org.slf4j.Logger;

@UtilityClass
public class AutoSwapCommon {
    /**
     * Creates the config folder when it is missing and loads autoswap.json from it.
     */
    public static void initializeConfigStorage(Path configFolder, Logger logger) {
        // A folder that cannot be created is only logged; loading still goes ahead, and a later
        // write of the file then fails and is logged as well.
        try {
            Files.createDirectories(configFolder);
        } catch (IOException exception) {
            logger.warn("Could not create {}: {}", configFolder, exception.getMessage());
        }
        AutoSwapConfigStore.initialize(configFolder.resolve("autoswap.json"), logger);
    }

    /**
     * Milliseconds from a clock that never goes back, unlike the wall clock.
     */
    public static long getMonotonicMillis() {
        // Integer division truncates, so 1,999,999 ns gives 1 ms.
        return System.nanoTime() / 1_000_000;
    }
}
