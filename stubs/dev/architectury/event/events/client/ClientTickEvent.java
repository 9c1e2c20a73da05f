// Stand-in for Architectury's client tick event; the launcher fires CLIENT_POST once a tick.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.class_310;

public interface ClientTickEvent {
    Event<Client> CLIENT_POST = new Event<>();

    interface Client {
        void tick(class_310 minecraft);
    }
}
