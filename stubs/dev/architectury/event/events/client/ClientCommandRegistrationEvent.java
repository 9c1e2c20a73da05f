// Stand-in for Architectury's client command registration event; the command source and the
// build context are left as plain objects, since the mod reads neither.
package dev.architectury.event.events.client;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.Event;

public interface ClientCommandRegistrationEvent {
    Event<ClientCommandRegistrationEvent> EVENT = new Event<>();

    void register(CommandDispatcher<Object> dispatcher, Object context);
}
