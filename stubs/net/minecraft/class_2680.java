// Stand-in for the game's block states: which tool tag mines a block, the tier it needs to drop,
// and how fast shears cut it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
    /**
     * One state per block id, where the game has a state for each property combination, such as a
     * log's axis.
     */
    private static final Map<String, class_2680> BY_ID = new LinkedHashMap<>();

    public static final class_2680 AIR = register("air", null, 0, 1.0F);

    static {
        register("stone", class_3489.field_42614, 0, 1.0F);
        register("obsidian", class_3489.field_42614, 3, 1.0F);
        register("cobblestone", class_3489.field_42614, 0, 1.0F);
        register("dirt", class_3489.field_42615, 0, 1.0F);
        register("oak_log", class_3489.field_42612, 0, 1.0F);
        register("oak_leaves", class_3489.field_42613, 0, 15.0F);
    }

    private final class_3489 mineableWith;
    private final int requiredTier;
    private final float shearsSpeed;

    private class_2680(class_3489 mineableWith, int requiredTier, float shearsSpeed) {
        this.mineableWith = mineableWith;
        this.requiredTier = requiredTier;
        this.shearsSpeed = shearsSpeed;
    }

    private static class_2680 register(String id, class_3489 mineableWith, int requiredTier, float shearsSpeed) {
        class_2680 state = new class_2680(mineableWith, requiredTier, shearsSpeed);
        BY_ID.put(id, state);
        return state;
    }

    public static class_2680 byId(String id) {
        return BY_ID.get(id.startsWith("minecraft:") ? id.substring("minecraft:".length()) : id);
    }

    public boolean isMineableWith(class_3489 toolTag) {
        // Compares the tool's item tag directly, where the game checks block tags such as
        // mineable/pickaxe.
        return toolTag != null && toolTag == mineableWith;
    }

    public int getRequiredTier() {
        return requiredTier;
    }

    public float getShearsSpeed() {
        return shearsSpeed;
    }
}
