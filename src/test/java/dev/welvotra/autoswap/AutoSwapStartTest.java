package dev.welvotra.autoswap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoSwapStartTest {
    @TempDir
    Path gameFolder;

    @Test
    void startWritesDefaultsRegistersKeysAndTogglesByCommand() throws Exception {
        TestGame game = new TestGame(gameFolder);

        String written = Files.readString(game.configFile);
        assertTrue(written.contains("\"refillTorch\": true"));
        assertTrue(written.contains("\"doubleJumpWindowMs\": 300"));
        assertTrue(written.contains("minecraft:totem_of_undying"));
        // attack and jump belong to the game; the mod adds its 13
        assertEquals(13, game.minecraft.field_1690.keyMappings.stream().filter(mapping -> mapping.getName().startsWith("autoswap.key.")).count());

        game.command("autoswap toggle refill_torch");

        assertFalse(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH));
        assertEquals(List.of("[chat] Refill torches: OFF"), game.shownLines());
        assertTrue(Files.readString(game.configFile).contains("\"refillTorch\": false"));
    }
}
