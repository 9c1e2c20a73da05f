// Stand-in for the game's text: literal or translatable. A translatable text resolves from the
// assets/<mod id>/lang/en_us.json files on the classpath, filling in %s arguments, and falls back
// to its key.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.ModFiles;

public final class class_2561 {
    private static Map<String, String> language;

    private final String literal;
    private final String key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null, new Object[0]);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    public String getString() {
        if (key == null) {
            return literal;
        }
        String pattern = getLanguage().getOrDefault(key, key);
        StringBuilder text = new StringBuilder();
        int argIndex = 0;
        int start = 0;
        // Only plain %s is filled in, in order; the game also reads positional %1$s and the %%
        // escape, which pass through here as written.
        for (int at = pattern.indexOf("%s"); at >= 0; at = pattern.indexOf("%s", start)) {
            text.append(pattern, start, at);
            Object arg = argIndex < args.length ? args[argIndex++] : "";
            text.append(arg instanceof class_2561 nested ? nested.getString() : String.valueOf(arg));
            start = at + 2;
        }
        return text.append(pattern.substring(start)).toString();
    }

    private static Map<String, String> getLanguage() {
        if (language == null) {
            Map<String, String> entries = new HashMap<>();
            ModFiles.readAll().forEach(mod -> readLanguageFile(mod.get("id").getAsString(), entries));
            language = entries;
        }
        return language;
    }

    private static void readLanguageFile(String modId, Map<String, String> entries) {
        // Only English is loaded, whereas the game uses the player's chosen language and falls
        // back to English.
        String path = "assets/" + modId + "/lang/en_us.json";
        try (InputStream stream = class_2561.class.getClassLoader().getResourceAsStream(path)) {
            if (stream != null) {
                JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
