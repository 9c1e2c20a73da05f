/*
 * UI tests that open the config screen through the command in a fresh TestGame, then click, drag,
 * scroll, type and press keys at fixed coordinates. They check the rendered text, which screen is
 * current and what the store saved. The coordinates follow the 427 x 240 layout and the scroll
 * position each test sets up, so moving anything in ScrollViewport, OffhandPickerGrid or
 * OffhandPickerLayout shifts them.
 */
package dev.welvotra.autoswap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.platform.client.ConfigurationScreenRegistry;
import dev.welvotra.autoswap.client.screen.AutoSwapConfigScreen;
import dev.welvotra.autoswap.client.screen.OffhandItemInputScreen;
import dev.welvotra.autoswap.client.screen.OffhandItemPickerScreen;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The screen is 427 x 240: the master row spans y 50-76, the rows scroll between y 86 and 204 from
 * x 33, and the footer buttons sit at y 212.
 */
class ConfigScreenTest {
    static final int ENTER = 257;
    static final int ESCAPE = 256;
    static final int BACKSPACE = 259;

    @TempDir
    Path gameFolder;

    TestGame game;

    /**
     * Every test begins on the config screen. The command alone does not open it, so a tick
     * follows, and shownLines then drains the startup output.
     */
    @BeforeEach
    void openTheConfigScreen() throws Exception {
        game = new TestGame(gameFolder);
        game.command("autoswap");
        game.tick();
        game.shownLines();
    }

    /**
     * Each call returns a fresh copy, so assertions cannot change the live config.
     */
    private AutoSwapConfig stored() {
        return AutoSwapConfigStore.createAndGetConfigSnapshot();
    }

    /**
     * Scrolls the offhand list into view: its first item at y 164-184, "add" below it.
     */
    private void scrollToOffhandList() {
        game.screen().method_25401(200, 150, 0, -3);
    }

    @Test
    void clicksFlipTogglesAndTheSliderAndDoneSaves() throws Exception {
        String frame = game.render();
        for (String part : List.of("AutoSwap Settings", "AutoSwap enabled", "Flight & Survival", "Elytra on double jump", "300 ms")) {
            assertTrue(frame.contains(part), part);
        }

        // y 60 falls in the master row and y 110 in the scrolling rows. These two clicks turn off
        // MOD_ENABLED and ELYTRA_DOUBLE_JUMP, as the final assertions expect.
        game.click(100, 60);
        game.click(100, 110);
        // Clicking the slider at x 339 moves the window from 300 to 500 ms. Dragging 239 px left
        // then lands on 120 ms.
        game.click(339, 135);
        assertTrue(game.render().contains("500 ms"));
        game.screen().method_25403(new class_11909(100, 135, 0), -239, 0);
        game.screen().method_25406(new class_11909(100, 135, 0));
        assertTrue(game.render().contains("120 ms"));
        // Scrolling down moves the first section's title out of the viewport, so the title is no
        // longer drawn.
        game.screen().method_25401(200, 150, 0, -3);
        assertFalse(game.render().contains("Flight & Survival"));

        // x 250 on the footer row is Done. It stores the edits, writes the file, reports on the
        // action bar and closes the screen.
        game.click(250, 220);

        assertFalse(AutoSwapFeature.MOD_ENABLED.isEnabledIn(stored()));
        assertFalse(AutoSwapFeature.ELYTRA_DOUBLE_JUMP.isEnabledIn(stored()));
        assertEquals(120, stored().doubleJumpWindowMs);
        assertTrue(Files.readString(game.configFile).contains("\"doubleJumpWindowMs\": 120"));
        assertEquals(List.of("[action bar] AutoSwap settings saved", "[screen] closed"), game.shownLines());
    }

    @Test
    void listItemsAreRemovedAndAddedThroughThePicker() {
        scrollToOffhandList();
        // After the scroll the first offhand entry sits at y 164-184, and x 370 removes it. The
        // click at (200, 170) then opens the picker.
        game.click(370, 170);
        game.click(200, 170);
        assertInstanceOf(OffhandItemPickerScreen.class, game.screen());

        // The grid's left edge is 213 - 90 = 123 and its top is 68, so (125, 70) lands at offset
        // (2, 2) in cell 0, the elytra drawn at 124,69. Done then saves the elytra alone.
        game.click(125, 70);
        game.click(250, 220);

        assertEquals(List.of("minecraft:elytra"), stored().offhandItems);
    }

    @Test
    void resetGivesTheDefaultsAndCancelOrEscapeSaveNothing() throws Exception {
        game.command("autoswap toggle refill_torch");
        class_437 screen = game.screen();
        // x 40 on the footer row resets to the defaults, and the screen instance changes. Done at
        // x 250 then stores refillTorch as true again.
        game.click(40, 220);
        assertNotSame(screen, game.screen());
        game.click(250, 220);
        assertTrue(stored().refillTorch);

        game.command("autoswap");
        game.tick();
        game.click(100, 60);
        // x 330 cancels. Cancel and Escape both leave modEnabled stored as true, even after the
        // master toggle was clicked.
        game.click(330, 220);
        game.command("autoswap");
        game.tick();
        game.click(100, 60);
        game.pressKey(ESCAPE);

        assertNull(game.screen());
        assertTrue(stored().modEnabled);
    }

    @Test
    void modsListOpensTheScreenOverTheCurrentOne() {
        class_437 modsList = new class_437(class_2561.method_43470("Mods")) { };
        game.minecraft.method_1507(modsList);

        // The factory registered under autoswap takes the current screen as parent. Cancel returns
        // to that same instance.
        game.minecraft.method_1507(ConfigurationScreenRegistry.getScreenFactory("autoswap").create(modsList));
        assertInstanceOf(AutoSwapConfigScreen.class, game.screen());
        game.click(330, 220);

        assertSame(modsList, game.screen());
    }

    @Test
    void pickerOffersEveryItemFiltersAndPicksTheOnlyMatch() {
        scrollToOffhandList();
        // y 195 is the add row under the first item, and it opens the picker. The grid must never
        // offer air.
        game.click(200, 195);
        String grid = game.render();
        assertTrue(grid.contains("item minecraft:elytra at 124,69"));
        assertFalse(grid.contains("minecraft:air"));

        // "zzz" matches nothing, and three backspaces clear it. Enter with "bow" keeps the picker
        // open, while "SHIE", which the search lower-cases, confirms the shield and returns.
        game.screen().typeText("zzz");
        assertTrue(game.render().contains("No matching items"));
        game.pressKey(BACKSPACE);
        game.pressKey(BACKSPACE);
        game.pressKey(BACKSPACE);
        game.screen().typeText("bow");
        game.pressKey(ENTER);
        assertInstanceOf(OffhandItemPickerScreen.class, game.screen());
        game.pressKey(BACKSPACE);
        game.pressKey(BACKSPACE);
        game.pressKey(BACKSPACE);
        game.screen().typeText("SHIE");
        game.pressKey(ENTER);
        assertInstanceOf(AutoSwapConfigScreen.class, game.screen());

        // One notch further down brings the add row to y 190. In the picker, x 150 falls in the
        // type-id button's span of 99-209, which opens the id input.
        game.screen().method_25401(200, 150, 0, -1);
        game.click(200, 190);
        game.click(150, 220);
        assertInstanceOf(OffhandItemInputScreen.class, game.screen());
        // (250, 150) lies right of the input's Done button at x 129-209, and the test expects a
        // return to the config screen with no extra id added.
        game.click(250, 150);
        assertInstanceOf(AutoSwapConfigScreen.class, game.screen());
        game.click(250, 220);
        assertEquals(List.of("minecraft:totem_of_undying", "minecraft:shield"), stored().offhandItems);
    }

    @Test
    void idInputNormalisesAndDeliversAValidIdOnce() {
        List<String> delivered = new ArrayList<>();
        class_437 parent = game.screen();
        game.minecraft.method_1507(new OffhandItemInputScreen(parent, delivered::add));

        // "bad id!" becomes "minecraft:bad id!", which fails the id pattern because of the space
        // and "!". So Done is drawn inactive and Enter delivers nothing.
        game.screen().typeText("bad id!");
        assertTrue(game.render().contains("button \"Done\" at 129,142 size 80x20 (inactive)"));
        game.pressKey(ENTER);
        assertEquals(List.of(), delivered);

        // Seven backspaces clear the seven characters of "bad id!".
        for (int character = 0; character < 7; character++) {
            game.pressKey(BACKSPACE);
        }
        // The text is trimmed and lower-cased, then given the minecraft: namespace. Enter delivers
        // it and returns to the parent, and the later click sent to the old input screen must not
        // deliver it again.
        game.screen().typeText(" Totem_Of_Undying");
        class_437 input = game.screen();
        input.method_25404(new class_11908(ENTER));
        input.method_25402(new class_11909(150, 150, 0), false);

        assertEquals(List.of("minecraft:totem_of_undying"), delivered);
        assertSame(parent, game.screen());
        game.minecraft.method_1507(new OffhandItemInputScreen(parent, delivered::add));
        // Escape on a fresh input screen returns to the parent without delivering anything.
        game.pressKey(ESCAPE);
        assertSame(parent, game.screen());
    }
}
