/*
 * Each instance clears the tick and command listeners left by earlier instances, then points the
 * game folder at the given directory. It runs the mod's client initializer and collects the
 * commands it registers into a private dispatcher. Tests then act by writing inventory slots, key
 * states and the crosshair target directly, then calling tick, which hands the class_310 instance
 * to each post-tick listener. Slots are addressed by raw index into method_31548's storage.
 */
package dev.welvotra.autoswap;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.platform.Platform;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

/**
 * Boots the mod as the game does, into a fresh client with a player in a world and the game
 * folder in a temporary directory, and plays the game's part around it.
 */
public final class TestGame {
    public final class_310 minecraft = class_310.createFreshInstance();
    public final class_746 player = new class_746();
    public final class_638 level = new class_638();
    /**
     * Resolved as config/autoswap.json under the game folder; the constructor only computes the
     * path.
     */
    public final Path configFile;
    /**
     * Its source type is Object, so command can pass the class_310 instance as the source.
     */
    private final CommandDispatcher<Object> dispatcher = new CommandDispatcher<>();

    public TestGame(Path gameFolder) {
        // These listener lists are static event state, so without this step a tick would also run
        // listeners registered by earlier tests.
        ClientTickEvent.CLIENT_POST.clearListeners();
        ClientCommandRegistrationEvent.EVENT.clearListeners();
        Platform.setGameFolder(gameFolder);
        configFile = gameFolder.resolve("config").resolve("autoswap.json");
        // Runs after setGameFolder, so anything the initializer resolves from the game folder sees
        // the temporary directory. It runs before the registration pass, which only sees listeners
        // added by this point.
        new AutoSwapFabricClient().onInitializeClient();
        ClientCommandRegistrationEvent.EVENT.forEachListener(listener -> listener.register(dispatcher, null));
        // player and level are attached only after initialization, so the initializer runs without
        // them.
        minecraft.field_1724 = player;
        minecraft.field_1687 = level;
    }

    public void tick() {
        // One call is one tick. Nothing else advances between calls, so the slots and key states
        // set in between are all the mod sees.
        ClientTickEvent.CLIENT_POST.forEachListener(listener -> listener.tick(minecraft));
    }

    public void command(String command) throws CommandSyntaxException {
        // The dispatcher walks registered literals word by word and throws CommandSyntaxException
        // for an unknown or incomplete command.
        dispatcher.execute(command, minecraft);
    }

    public List<String> shownLines() {
        // Each call returns the lines gathered since the previous one; ElytraAndSafetyTest relies
        // on this to discard earlier output.
        return minecraft.takeShownLines();
    }

    public void give(int rawSlot, String itemId, int count, int damage) {
        // An id not found in class_7923.field_41178 makes orElseThrow throw NoSuchElementException
        // instead of leaving the slot empty.
        player.method_31548().setItem(rawSlot, new class_1799(class_7923.field_41178.method_17966(class_2960.method_12829(itemId)).orElseThrow(), count, damage));
    }

    public void give(int rawSlot, String itemId) {
        give(rawSlot, itemId, 1, 0);
    }

    public void clear(int rawSlot) {
        player.method_31548().setItem(rawSlot, class_1799.field_8037);
    }

    /**
     * The item id in the slot with its count, e.g. "minecraft:torch x3", or "empty".
     */
    public String slot(int rawSlot) {
        class_1799 stack = player.method_31548().method_5438(rawSlot);
        return stack.method_7960() ? "empty" : class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947();
    }

    public int selectedSlot() {
        return player.method_31548().method_67532();
    }

    public void select(int slot) {
        player.method_31548().method_61496(slot);
    }

    public void lookAtBlock(String blockId) {
        // Always the same position, so a second call replaces the block there and targets the same
        // spot again.
        class_2338 pos = new class_2338(0, 64, 0);
        level.setBlock(pos, class_2680.byId(blockId));
        minecraft.field_1765 = new class_3965(pos);
    }

    public void holdAttack(boolean held) {
        minecraft.field_1690.field_1886.setDown(held);
    }

    public void holdJump(boolean held) {
        minecraft.field_1690.field_1903.setDown(held);
    }

    public class_304 keyMapping(String name) {
        // Throws NoSuchElementException when no mapping has that name.
        return minecraft.field_1690.keyMappings.stream().filter(mapping -> mapping.getName().equals(name)).findFirst().orElseThrow();
    }

    public class_437 screen() {
        return minecraft.field_1755;
    }

    public void click(int x, int y) {
        // With no screen open, screen() returns null and this call throws a NullPointerException,
        // as does pressKey.
        screen().method_25402(new class_11909(x, y, 0), false);
    }

    public void pressKey(int keyCode) {
        screen().method_25404(new class_11908(keyCode));
    }

    /**
     * One frame of the open screen, its draw calls one a line.
     */
    public String render() {
        class_332 graphics = new class_332();
        screen().method_25394(graphics, -1, -1, 0.0F);
        return String.join("\n", graphics.getDrawnLines());
    }
}
