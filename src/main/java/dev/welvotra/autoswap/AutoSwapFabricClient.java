/*
 * Client entry point for the Fabric loader. When the client starts, it builds the controller from
 * the platform config folder, the live game adapter and a factory for the config screen. It then
 * hooks the controller's key mappings, ticks and commands into Architectury events and registers
 * the config screen with the platform. Config storage is set up inside the first call, before the
 * controller exists.
 */
package dev.welvotra.autoswap;

import com.mojang.logging.LogUtils;

import dev.architectury.platform.Platform;
import dev.welvotra.autoswap.client.ArchitecturyClientRegistration;
import dev.welvotra.autoswap.client.AutoSwapClientController;
import dev.welvotra.autoswap.client.AutoSwapClientRuntime;
import dev.welvotra.autoswap.client.AutoSwapMcAccess;
import dev.welvotra.autoswap.client.ConfigScreenRegistration;
import dev.welvotra.autoswap.client.screen.AutoSwapConfigScreen;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;

public final class AutoSwapFabricClient implements ClientModInitializer {
    static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitializeClient() {
        AutoSwapClientController controller = AutoSwapClientRuntime.createAndGetInitializedController(
                LOGGER,
                Platform.getConfigFolder(),
                new AutoSwapMcAccess(),
                () -> new AutoSwapConfigScreen(null)
        );

        ArchitecturyClientRegistration.registerClientHooks(controller);
        ConfigScreenRegistration.register(AutoSwapConfigScreen::new);
        LOGGER.info("AutoSwap initialized");
    }
}
