// Stand-in for the Fabric loader's client entrypoint type; the launcher calls it as the loader does.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
