/*
 * Registers the mod's config screen with Architectury's configuration screen registry under the
 * mod id autoswap, handing the given factory the screen it is opened from.
 */
package dev.welvotra.autoswap.client;

import dev.architectury.platform.Platform;
import dev.architectury.platform.client.ConfigurationScreenRegistry;

import java.util.function.Function;

import lombok.experimental.UtilityClass;

import net.minecraft.class_437;

@UtilityClass
public class ConfigScreenRegistration {
  public static void register(Function<class_437, class_437> configScreenFactory) {
    ConfigurationScreenRegistry.register(
        Platform.getMod("autoswap"), configScreenFactory::apply);
  }
}
