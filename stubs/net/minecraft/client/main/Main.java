// Stand-in for the game client's start. It loads each mod from its fabric.mod.json as the Fabric
// loader does, puts a player with an empty inventory into a world, and then turns typed lines into
// game input, one input a line (see the README), printing what the game would show.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.platform.client.ConfigurationScreenRegistry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.ModFiles;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

/**
 * Unlike the game's entry point, which reads launch options and opens a window, this opens no
 * window and drives the client from lines read on standard input.
 */
public final class Main {
    private static final class_2338 TARGET_POS = new class_2338(0, 64, 0);
    private static final Map<String, Integer> KEY_CODES = Map.of("enter", 257, "escape", 256, "backspace", 259);

    private final class_310 minecraft = class_310.method_1551();
    private final CommandDispatcher<Object> dispatcher = new CommandDispatcher<>();
    private final class_746 player = new class_746();
    private final class_638 level = new class_638();
    private int mouseX = -1;
    private int mouseY = -1;

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        game.start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String command = line.replaceAll("#.*", "").trim();
            if (command.isEmpty()) {
                continue;
            }
            System.out.println("> " + command);
            try {
                game.run(command);
            } catch (IllegalArgumentException | IndexOutOfBoundsException exception) {
                System.out.println("error: " + exception.getMessage());
            }
            game.minecraft.takeShownLines().forEach(System.out::println);
        }
    }

    private void start() throws ReflectiveOperationException {
        for (JsonObject mod : ModFiles.readAll()) {
            // Only each mod's client entrypoints run here; the Fabric loader also runs the main
            // entrypoints before them.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                Class<?> type = Class.forName(entrypoint.getAsString());
                ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
        ClientCommandRegistrationEvent.EVENT.forEachListener(listener -> listener.register(dispatcher, null));
        join();
        minecraft.takeShownLines().forEach(System.out::println);
        System.out.println("[game] player joined a world with an empty inventory; type lines, one input a line");
    }

    private void run(String command) {
        if (command.startsWith("/")) {
            runChatCommand(command.substring(1));
            return;
        }
        String[] words = command.split("\\s+");
        switch (words[0]) {
            case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "give" -> player.method_31548().setItem(Integer.parseInt(words[1]), createStack(words));
            case "clear" -> player.method_31548().setItem(Integer.parseInt(words[1]), class_1799.field_8037);
            case "select" -> player.method_31548().method_61496(Integer.parseInt(words[1]));
            case "look" -> look(words);
            case "hold", "release" -> setHeld(words[1], words[0].equals("hold"));
            case "set" -> setState(words[1], words[2].equals("on"));
            case "press" -> getKeyMapping(words[1]).click();
            case "mods" -> minecraft.method_1507(ConfigurationScreenRegistry.getScreenFactory("autoswap").create(minecraft.field_1755));
            case "screen" -> printScreen();
            case "click", "drag", "unclick", "scroll" -> useMouse(words);
            case "type" -> getScreen().typeText(command.substring("type ".length()));
            case "key" -> getScreen().method_25404(new class_11908(getKeyCode(words[1])));
            case "cursor" -> player.field_7498.setCarried(words[1].equals("empty") ? class_1799.field_8037 : createStack(words));
            case "leave" -> {
                minecraft.field_1724 = null;
                minecraft.field_1687 = null;
            }
            case "join" -> join();
            case "inv" -> printInventory();
            default -> throw new IllegalArgumentException("unknown input: " + command);
        }
    }

    private void runChatCommand(String command) {
        try {
            dispatcher.execute(command, minecraft);
        } catch (CommandSyntaxException exception) {
            minecraft.show("[chat] " + exception.getMessage());
        }
    }

    private void tick(int count) {
        for (int tick = 0; tick < count; tick++) {
            int selectedBefore = player.method_31548().method_67532();
            // A tick only fires the post-tick listeners, with no pre-tick event and no world or
            // player update as in the game's client tick, so player state changes only through
            // input lines.
            ClientTickEvent.CLIENT_POST.forEachListener(listener -> listener.tick(minecraft));
            if (player.method_31548().method_67532() != selectedBefore) {
                minecraft.show("[hotbar] selected slot " + player.method_31548().method_67532());
            }
        }
    }

    private void join() {
        // The same player and world objects come back on every join, so the inventory and flags
        // last across leave and join, whereas the game makes a new player on joining a world.
        minecraft.field_1724 = player;
        minecraft.field_1687 = level;
    }

    /**
     * Reads "give slot id [count] [damage]" or "cursor id [count] [damage]".
     */
    private class_1799 createStack(String[] words) {
        int idIndex = words[0].equals("give") ? 2 : 1;
        String id = words[idIndex];
        class_2960 key = class_2960.method_12829(id);
        var item = key == null ? null : class_7923.field_41178.method_17966(key).orElse(null);
        if (item == null) {
            throw new IllegalArgumentException("unknown item: " + id);
        }
        int count = words.length > idIndex + 1 ? Integer.parseInt(words[idIndex + 1]) : 1;
        int damage = words.length > idIndex + 2 ? Integer.parseInt(words[idIndex + 2]) : 0;
        return new class_1799(item, count, damage);
    }

    private void look(String[] words) {
        minecraft.field_1765 = null;
        minecraft.field_1692 = null;
        if (words[1].equals("block")) {
            class_2680 state = class_2680.byId(words[2]);
            if (state == null) {
                throw new IllegalArgumentException("unknown block: " + words[2]);
            }
            level.setBlock(TARGET_POS, state);
            // The target stays set until the next look line, while the game recomputes its
            // crosshair target from a raycast each frame.
            minecraft.field_1765 = new class_3965(TARGET_POS);
        } else if (words[1].equals("entity")) {
            minecraft.field_1692 = new class_1297();
            // This entity hit carries no entity, unlike the game's, which names the entity it hit.
            minecraft.field_1765 = new class_3966();
        }
    }

    private void setHeld(String what, boolean held) {
        switch (what) {
            case "attack" -> minecraft.field_1690.field_1886.setDown(held);
            case "jump" -> minecraft.field_1690.field_1903.setDown(held);
            case "sneak" -> player.sneaking = held;
            case "use" -> player.usingItem = held;
            default -> throw new IllegalArgumentException("unknown key or action: " + what);
        }
    }

    private void setState(String what, boolean on) {
        switch (what) {
            case "ground" -> {
                player.onGround = on;
                // Landing ends a glide, as it does in the game.
                player.fallFlying = player.fallFlying && !on;
            }
            case "water" -> player.inWater = on;
            case "flying" -> player.method_31549().field_7479 = on;
            case "ladder" -> player.onLadder = on;
            case "riding" -> player.riding = on;
            case "gliding" -> player.fallFlying = on;
            default -> throw new IllegalArgumentException("unknown state: " + what);
        }
    }

    private class_304 getKeyMapping(String name) {
        return minecraft.field_1690.keyMappings.stream().filter(mapping -> mapping.getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown key mapping: " + name));
    }

    private int getKeyCode(String name) {
        Integer code = KEY_CODES.get(name);
        if (code == null) {
            throw new IllegalArgumentException("unknown key: " + name);
        }
        return code;
    }

    private class_437 getScreen() {
        if (minecraft.field_1755 == null) {
            throw new IllegalArgumentException("no screen is open");
        }
        return minecraft.field_1755;
    }

    private void useMouse(String[] words) {
        class_437 screen = getScreen();
        int x = Integer.parseInt(words[1]);
        int y = Integer.parseInt(words[2]);
        class_11909 event = new class_11909(x, y, words[0].equals("click") && words.length > 3 ? Integer.parseInt(words[3]) : 0);
        switch (words[0]) {
            case "click" -> screen.method_25402(event, false);
            case "drag" -> screen.method_25403(event, x - mouseX, y - mouseY);
            case "unclick" -> screen.method_25406(event);
            default -> screen.method_25401(x, y, 0.0D, Double.parseDouble(words[3]));
        }
        mouseX = x;
        mouseY = y;
    }

    private void printScreen() {
        class_332 graphics = new class_332();
        getScreen().method_25394(graphics, mouseX, mouseY, 0.0F);
        graphics.getDrawnLines().forEach(line -> System.out.println("  " + line));
    }

    private void printInventory() {
        var inventory = player.method_31548();
        for (int rawSlot = 0; rawSlot < 41; rawSlot++) {
            if (!inventory.method_5438(rawSlot).method_7960()) {
                System.out.println("  slot " + rawSlot + ": " + inventory.method_5438(rawSlot));
            }
        }
        System.out.println("  other slots empty; selected " + inventory.method_67532() + ", cursor " + player.field_7498.method_34255());
    }
}
