/*
 * End-to-end tests that start a TestGame in a temporary folder and drive the mod through commands,
 * key mappings and ticks. They check the written autoswap.json, the live store state and the lines
 * the game shows. Each test builds its own TestGame, so no toggle carries over between tests.
 */
package dev.welvotra.autoswap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.welvotra.autoswap.client.screen.AutoSwapConfigScreen;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoSwapStartTest {
    @TempDir
    Path gameFolder;

    @Test
    void startWritesDefaultsRegistersKeysAndTogglesByCommand() throws Exception {
        TestGame game = new TestGame(gameFolder);

        // On the first start there is no file, so the store writes the defaults. Gson's pretty
        // printing puts ": " after each key, which these substring checks depend on.
        String written = Files.readString(game.configFile);
        assertTrue(written.contains("\"refillTorch\": true"));
        assertTrue(written.contains("\"doubleJumpWindowMs\": 300"));
        assertTrue(written.contains("minecraft:totem_of_undying"));
        // attack and jump belong to the game; the mod adds its 13
        assertEquals(13, game.minecraft.field_1690.keyMappings.stream().filter(mapping -> mapping.getName().startsWith("autoswap.key.")).count());

        // The feature word is the lower-cased constant name. The toggle updates the live config,
        // rewrites the file and reports in chat.
        game.command("autoswap toggle refill_torch");

        assertFalse(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH));
        assertEquals(List.of("[chat] Refill torches: OFF"), game.shownLines());
        assertTrue(Files.readString(game.configFile).contains("\"refillTorch\": false"));
    }

    @Test
    void openCommandWaitsForTheNextTickAndForOtherScreensToClose() throws Exception {
        TestGame game = new TestGame(gameFolder);
        // An anonymous screen titled Chat is opened first, so the test can check that the config
        // screen waits for it.
        class_437 chat = new class_437(class_2561.method_43470("Chat")) { };
        game.minecraft.method_1507(chat);

        game.command("autoswap");
        // While the other screen stays current, a tick leaves it in place. The config screen
        // appears only after method_1507 receives null and another tick runs.
        game.tick();
        assertEquals(chat, game.screen());

        game.minecraft.method_1507(null);
        game.tick();
        assertInstanceOf(AutoSwapConfigScreen.class, game.screen());
    }

    @Test
    void reloadCommandReadsAnOutsideEdit() throws Exception {
        TestGame game = new TestGame(gameFolder);
        // Only refillBlocks is written. On reload Gson leaves every other field at its default,
        // and the result replaces the live config.
        Files.writeString(game.configFile, "{\"refillBlocks\": false}");
        game.shownLines();

        game.command("autoswap reload");

        assertFalse(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_BLOCKS));
        assertEquals(List.of("[chat] AutoSwap config reloaded"), game.shownLines());
    }

    @Test
    void toggleCommandFlipsBackAndRefusesAnUnknownFeature() throws Exception {
        TestGame game = new TestGame(gameFolder);

        game.command("autoswap toggle auto_select_tool");
        // Two toggles bring the feature back on. Each shows its own chat line, and the file ends
        // with true.
        game.command("autoswap toggle auto_select_tool");

        assertEquals(List.of("[chat] Auto select tool: OFF", "[chat] Auto select tool: ON"), game.shownLines());
        assertTrue(Files.readString(game.configFile).contains("\"autoSelectTool\": true"));
        // No literal in the tree matches "flying", so dispatch throws a syntax exception instead
        // of showing a message.
        assertThrows(CommandSyntaxException.class, () -> game.command("autoswap toggle flying"));
    }

    @Test
    void keysOpenTheScreenAndToggleFeaturesOncePerClick() {
        TestGame game = new TestGame(gameFolder);

        // Toggles from keys report on the action bar, while toggles from commands report in chat.
        game.keyMapping("autoswap.key.toggle_refill_blocks").click();
        game.tick();
        assertEquals(List.of("[action bar] Refill blocks: OFF"), game.shownLines());

        game.keyMapping("autoswap.key.toggle_mod").click();
        // Two clicks before a single tick still give two toggles, so the mod ends enabled and both
        // lines are shown.
        game.keyMapping("autoswap.key.toggle_mod").click();
        game.tick();
        assertTrue(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.MOD_ENABLED));
        assertEquals(List.of("[action bar] AutoSwap enabled: OFF", "[action bar] AutoSwap enabled: ON"), game.shownLines());

        game.keyMapping("autoswap.key.open_config").click();
        // Two ticks pass here before the check for the config screen.
        game.tick();
        game.tick();
        assertInstanceOf(AutoSwapConfigScreen.class, game.screen());
    }

    @Test
    void brokenConfigFileLeavesTheDefaultsInForce() throws Exception {
        TestGame game = new TestGame(gameFolder);
        game.command("autoswap toggle refill_torch");
        // The trailing comma makes the JSON invalid. reloadConfig has already reset the config to
        // defaults before parsing, so refillTorch is back to true despite the toggle, and the
        // broken file is left exactly as written.
        Files.writeString(game.configFile, "{\"refillTorch\": false,");

        game.command("autoswap reload");

        assertTrue(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH));
        assertEquals("{\"refillTorch\": false,", Files.readString(game.configFile));
    }

    @Test
    void leavingTheWorldDropsThePendingScreenAndAThrowingTickIsSurvived() throws Exception {
        TestGame game = new TestGame(gameFolder);
        game.command("autoswap");
        // field_1724 is null for one tick, then restored. The queued screen is expected to be
        // dropped rather than opened on the next tick.
        game.minecraft.field_1724 = null;
        game.tick();
        game.minecraft.field_1724 = game.player;
        game.tick();
        assertNull(game.screen());

        var options = game.minecraft.field_1690;
        // field_1690 is null for one tick. A later command must still open the screen, so the
        // failing tick cannot leave the mod stuck.
        game.minecraft.field_1690 = null;
        game.tick();
        game.minecraft.field_1690 = options;
        game.command("autoswap");
        game.tick();
        assertInstanceOf(AutoSwapConfigScreen.class, game.screen());
    }
}
