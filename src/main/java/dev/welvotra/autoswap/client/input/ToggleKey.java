/*
 * Pairs a key mapping with the feature it toggles; only its own package can create one.
 */
package dev.welvotra.autoswap.client.input;

import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.class_304;

@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public final class ToggleKey {
    private final class_304 mapping;
    private final AutoSwapFeature feature;
}
