/*
 * Checks item id normalisation, how AutoSwapConfigStore fills a partial JSON file, and that
 * snapshots and copies keep lists separate from the store and from each other. The store is
 * reached through static calls and is initialized in each test from a file in that test's
 * temporary folder.
 */
package dev.welvotra.autoswap.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;

class ConfigRulesTest {
    @TempDir
    Path folder;

    @Test
    void itemIdsAreNormalisedOrRefused() {
        // Ids are trimmed and lower-cased, and the minecraft namespace is added when none is
        // given. The path may contain / and ., but a namespace containing / is refused, and blank
        // or null input gives null.
        assertEquals("minecraft:totem_of_undying", ItemIdNormalizer.getNormalizedItemIdOrNull(" Totem_Of_Undying "));
        assertEquals("mymod:tools/big.hammer", ItemIdNormalizer.getNormalizedItemIdOrNull("MyMod:tools/big.hammer"));
        assertNull(ItemIdNormalizer.getNormalizedItemIdOrNull("bad id!"));
        assertNull(ItemIdNormalizer.getNormalizedItemIdOrNull("a/b:c"));
        assertNull(ItemIdNormalizer.getNormalizedItemIdOrNull("   "));
        assertNull(ItemIdNormalizer.getNormalizedItemIdOrNull(null));
    }

    @Test
    void storeFillsGapsInTheFileWithDefaults() throws Exception {
        Path file = folder.resolve("autoswap.json");
        // refillTorch is false, offhandItems is an explicit null, and the blacklist lists shears;
        // every other key is missing.
        Files.writeString(file, "{\"refillTorch\": false, \"offhandItems\": null, \"toolSwitchBlacklist\": [\"minecraft:shears\"]}");

        AutoSwapConfigStore.initialize(file, LoggerFactory.getLogger(ConfigRulesTest.class));

        // Missing keys take their defaults, with block refill on and a 300 double-jump window. The
        // explicit null offhand list becomes empty rather than the default.
        assertFalse(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH));
        assertTrue(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_BLOCKS));
        assertEquals(300, AutoSwapConfigStore.createAndGetConfigSnapshot().doubleJumpWindowMs);
        assertEquals(Set.of(), AutoSwapConfigStore.getOffhandItemIds());
        assertTrue(AutoSwapConfigStore.isToolSwitchBlocked("minecraft:shears"));
        // A null id is not blocked.
        assertFalse(AutoSwapConfigStore.isToolSwitchBlocked(null));
    }

    @Test
    void snapshotsAndCopiesNeverShareTheirLists() {
        // No file exists in this fresh folder, so the defaults apply, and the offhand list holds
        // only the totem.
        AutoSwapConfigStore.initialize(folder.resolve("autoswap.json"), LoggerFactory.getLogger(ConfigRulesTest.class));
        AutoSwapConfig snapshot = AutoSwapConfigStore.createAndGetConfigSnapshot();
        snapshot.offhandItems.add("minecraft:shield");
        AutoSwapConfig copy = snapshot.createAndGetCopy();
        copy.toolSwitchBlacklist.add("minecraft:shears");
        AutoSwapFeature.KEEP_SAME_TOOL_TYPE.setEnabledIn(copy, false);

        // The shield added to the snapshot does not reach the store, and the shears and disabled
        // feature in the copy do not reach the snapshot.
        assertEquals(Set.of("minecraft:totem_of_undying"), AutoSwapConfigStore.getOffhandItemIds());
        assertEquals(List.of(), snapshot.toolSwitchBlacklist);
        assertTrue(AutoSwapFeature.KEEP_SAME_TOOL_TYPE.isEnabledIn(snapshot));
        assertEquals("autoswap.feature.keep_same_tool_type", AutoSwapFeature.KEEP_SAME_TOOL_TYPE.getTranslationKey());
    }
}
