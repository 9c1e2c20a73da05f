// Stand-in for Architectury's platform helper: the game folder (settable, so tests use a temporary
// one) and the mods that a fabric.mod.json on the classpath declares.
package dev.architectury.platform;

import java.nio.file.Path;

import net.fabricmc.loader.ModFiles;

public final class Platform {
    private static Path gameFolder = Path.of("run");

    private Platform() {
    }

    public static void setGameFolder(Path folder) {
        gameFolder = folder;
    }

    public static Path getConfigFolder() {
        return gameFolder.resolve("config");
    }

    public static Mod getMod(String id) {
        boolean declared = ModFiles.readAll().stream().anyMatch(mod -> id.equals(mod.get("id").getAsString()));
        if (!declared) {
            throw new IllegalArgumentException("No mod with id " + id);
        }
        return new Mod(id);
    }
}
