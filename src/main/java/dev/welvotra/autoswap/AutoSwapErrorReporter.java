package dev.welvotra.autoswap;

import com.mojang.logging.LogUtils;

import lombok.experimental.UtilityClass;

import org.slf4j.Logger;

@UtilityClass
public class AutoSwapErrorReporter {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Logs the error with where it happened; a failure while logging is swallowed, so the caller
     * never sees an exception from here.
     */
    public static void reportError(String context, Throwable error) {
        try {
            // With the error passed as the last argument after the one placeholder, SLF4J logs it
            // with its stack trace.
            LOGGER.error("AutoSwap failed in {}", context, error);
        } catch (Throwable ignored) {
            // Nothing is left to report to.
        }
    }
}
