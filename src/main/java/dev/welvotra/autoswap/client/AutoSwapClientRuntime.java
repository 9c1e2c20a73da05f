/*
 * Creates the client controller only after config storage has been set up in the given folder, so
 * settings are loaded before any handler or key binding is built.
 */
package dev.welvotra.autoswap.client;

import dev.welvotra.autoswap.AutoSwapCommon;

import java.nio.file.Path;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import net.minecraft.class_437;

import org.slf4j.Logger;

@UtilityClass
public class AutoSwapClientRuntime {
  public static AutoSwapClientController createAndGetInitializedController(
      Logger logger, Path configFolder, McAccess mcAccess, Supplier<class_437> configScreenFactory) {
    AutoSwapCommon.initializeConfigStorage(configFolder, logger);
    return new AutoSwapClientController(mcAccess, configScreenFactory);
  }
}
