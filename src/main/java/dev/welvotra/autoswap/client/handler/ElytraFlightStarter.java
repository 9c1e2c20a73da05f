/*
 * Sends a class_2848 built with field_12982 through player.field_3944, but only when method_23668
 * holds, and returns whether it was sent.
 */
package dev.welvotra.autoswap.client.handler;

import lombok.experimental.UtilityClass;

import net.minecraft.class_2848;
import net.minecraft.class_746;

@UtilityClass
public final class ElytraFlightStarter {
    public static boolean startFallFlyingOnClientAndServer(class_746 player) {
        if (!player.method_23668()) return false;

        player.field_3944.method_52787(new class_2848(player, class_2848.class_2849.field_12982));
        return true;
    }
}
