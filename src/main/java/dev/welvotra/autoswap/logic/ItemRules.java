/*
 * Pure checks on item facts passed in as plain booleans and ints, so each rule can be tested
 * without game objects.
 */
package dev.welvotra.autoswap.logic;

import java.util.Objects;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ItemRules {
    /**
     * An empty candidate never matches. Otherwise the keys are compared with Objects.equals, so
     * two null keys count as the same family.
     */
    public static boolean isSameFamily(Object previousKey, Object candidateKey, boolean candidateEmpty) {
        return !candidateEmpty && Objects.equals(previousKey, candidateKey);
    }

    /**
     * An elytra with one point of durability left cannot fly any more.
     */
    public static boolean isUsableElytra(boolean isElytra, int damage, int maxDamage) {
        // With maxDamage 432, damage 430 passes and 431 fails.
        return isElytra && damage < maxDamage - 1;
    }

    /**
     * Torches are block items too, but they have their own refill.
     */
    public static boolean isRefillBlock(boolean isBlockItem, boolean isTorch) {
        return isBlockItem && !isTorch;
    }

    public static boolean isReplaceableMainhand(boolean bow, boolean crossbow, boolean trident, boolean fishingRod,
                                                boolean shield, boolean shears, boolean flintAndSteel, boolean damageable) {
        // Every listed kind also has to be damageable, so a bow that cannot take damage is not
        // replaceable.
        return damageable && (bow || crossbow || trident || fishingRod || shield || shears || flintAndSteel);
    }

    public static boolean shouldKeepCurrentTool(boolean keepWhileSneakingEnabled, boolean sneaking) {
        return keepWhileSneakingEnabled && sneaking;
    }

    /**
     * The comparison is strict: an equal or higher count gives false.
     */
    public static boolean hasCountDecreased(int previous, int current) {
        return current < previous;
    }
}
