// Stand-in for Architectury's config screen registry; the launcher's mods list opens what is here.
package dev.architectury.platform.client;

import dev.architectury.platform.Mod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_437;

public final class ConfigurationScreenRegistry {
    private static final Map<String, ScreenFactory> FACTORIES = new HashMap<>();

    private ConfigurationScreenRegistry() {
    }

    public static void register(Mod mod, ScreenFactory factory) {
        FACTORIES.put(mod.modId(), factory);
    }

    public static ScreenFactory getScreenFactory(String modId) {
        return FACTORIES.get(modId);
    }

    public interface ScreenFactory {
        class_437 create(class_437 parent);
    }
}
