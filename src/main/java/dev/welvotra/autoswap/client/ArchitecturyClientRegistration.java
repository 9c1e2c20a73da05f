/*
 * Wires the controller into Architectury's client events. Its key mappings go to the key registry,
 * its guarded tick runs after every client tick, and its command actions back a command tree that
 * is built each time client commands register.
 */
package dev.welvotra.autoswap.client;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ArchitecturyClientRegistration {
    public static void registerClientHooks(AutoSwapClientController controller) {
        controller.registerKeyMappings(KeyMappingRegistry::register);
        // The controller's guarded tick is registered here, not its pipeline, so an exception
        // never escapes into the event loop.
        ClientTickEvent.CLIENT_POST.register(controller::runClientTickSafely);
        ClientCommandRegistrationEvent.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(AutoSwapCommandTree.createAndGetRootCommand(controller.getCommandActions())));
    }
}
