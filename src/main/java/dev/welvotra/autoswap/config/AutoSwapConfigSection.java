package dev.welvotra.autoswap.config;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * One titled group of features on the config screen.
 */
@Getter
@RequiredArgsConstructor
public final class AutoSwapConfigSection {
	/**
	 * The feature list is stored as passed in, not copied.
	 */
	private final String translationKey;
	private final List<AutoSwapFeature> features;
}
