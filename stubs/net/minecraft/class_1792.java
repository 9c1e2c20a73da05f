// Stand-in for the game's item: durability, tool tag and tier, worn slot and attack bonus. Mining
// speed and correct-for-drops come from the tool's tag and tier against the block's.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    private final Properties properties;

    public class_1792(Properties properties) {
        this.properties = properties;
    }

    public int getMaxDamage() {
        return properties.maxDamage;
    }

    public boolean hasTag(class_3489 tag) {
        // An item counts as in a tag here only when that tag was given to tool(); the game gives
        // items their tags from data files, often several at once.
        return tag == properties.toolTag;
    }

    public float getDestroySpeed(class_2680 state) {
        return state.isMineableWith(properties.toolTag) ? properties.tierSpeed : 1.0F;
    }

    public boolean isCorrectForDrops(class_2680 state) {
        return state.isMineableWith(properties.toolTag) && properties.tier >= state.getRequiredTier();
    }

    @SuppressWarnings("unchecked")
    public <T> T getComponent(class_9334<T> type) {
        return (T) properties.components.get(type);
    }

    public static final class Properties {
        private final Map<class_9334<?>, Object> components = new HashMap<>();
        private int maxDamage;
        private class_3489 toolTag;
        private int tier;
        private float tierSpeed = 1.0F;

        public Properties durability(int durability) {
            maxDamage = durability;
            return this;
        }

        public Properties tool(class_3489 tag, int toolTier, float speed, double attackDamageBonus) {
            toolTag = tag;
            tier = toolTier;
            tierSpeed = speed;
            components.put(class_9334.field_49636, new class_9285(attackDamageBonus));
            return this;
        }

        public Properties equippable(class_1304 slot) {
            components.put(class_9334.field_54196, new class_10192(slot));
            return this;
        }
    }
}
