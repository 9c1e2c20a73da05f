/*
 * Holds the actions behind the client commands, and each returns 1 as the Brigadier success count.
 * Opening the config only runs the supplied callback, which in the controller sets a flag so the
 * screen opens on a later tick. Reload and toggle change the config store and report the result in
 * chat.
 */
package dev.welvotra.autoswap.client;

import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.RequiredArgsConstructor;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5244;
import net.minecraft.class_746;

@RequiredArgsConstructor
public final class AutoSwapCommandActions {
  private final McAccess mc;
  private final Runnable requestConfigOpen;

  public int openConfigScreen() {
    requestConfigOpen.run();
    return 1;
  }

  public int reloadConfig() {
    AutoSwapConfigStore.reloadConfig();
    sendChat(LocalizedText.getTranslatable("autoswap.command.reloaded"));
    return 1;
  }

  public int toggleFeature(AutoSwapFeature feature) {
    // The returned value is the feature's new state, which the message shows as an on or off
    // label.
    boolean active = AutoSwapConfigStore.toggleFeature(feature);
    sendChat(
        LocalizedText.getTranslatable(
            "autoswap.message.toggled",
            LocalizedText.getTranslatable(feature.getTranslationKey()),
            class_5244.method_36134(active)));
    return 1;
  }

  private void sendChat(class_2561 message) {
    // Reads the player from the game singleton; when no player is in game, the feedback is dropped
    // without error.
    class_746 player = class_310.method_1551().field_1724;
    if (player != null) {
      mc.sendChat(player, message);
    }
  }
}
