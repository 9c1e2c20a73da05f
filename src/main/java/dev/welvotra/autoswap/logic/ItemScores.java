package dev.welvotra.autoswap.logic;

import lombok.experimental.UtilityClass;

/**
 * Scores used to rank stacks; plain numbers only, so the rules hold without the game.
 */
@UtilityClass
public class ItemScores {
    /**
     * A tool that does not help scores 0, and so do shears that are not the correct tool, since
     * mining leaves with shears would change the drops.
     */
    public static float getToolScore(float destroySpeed, boolean isShears, boolean isCorrectToolForDrops, double remainingRatio) {
        // A speed of 1 or less means the tool does not help, unless it is the correct tool.
        if ((destroySpeed <= 1.0F && !isCorrectToolForDrops) || (isShears && !isCorrectToolForDrops)) {
            return 0.0F;
        }
        // Speed 8, correct tool and half durability give 8 + 1 + 0.25 = 9.25, so durability only
        // separates tools of near-equal speed.
        return (float) (destroySpeed + (isCorrectToolForDrops ? 1.0F : 0.0F) + 0.5D * remainingRatio);
    }

    public static float getWeaponScore(boolean isSword, float attackDamage) {
        return isSword ? attackDamage : 0.0F;
    }

    public static double getRemainingDurabilityRatio(boolean damageable, int damage, int maxDamage) {
        // Non-damageable items and a max of zero count as fully intact, 1.0.
        if (!damageable || maxDamage <= 0) {
            return 1.0D;
        }
        // Damage 25 of 100 gives 0.75.
        return (double) (maxDamage - damage) / maxDamage;
    }

    /**
     * The highest score strictly above the current one wins, the lowest index on ties; -1 when
     * nothing beats the current score.
     */
    public static int getBestSlot(float[] scores, float currentScore) {
        int bestSlot = -1;
        float bestScore = currentScore;
        for (int slot = 0; slot < scores.length; slot++) {
            // Strict >, so a later equal score never replaces an earlier one, and a score equal to
            // the current one gives -1.
            if (scores[slot] > bestScore) {
                bestScore = scores[slot];
                bestSlot = slot;
            }
        }
        return bestSlot;
    }

    public static double getArmorScore(double remainingRatio, int maxDamage) {
        // This is the remaining points: 0.5 x 400 = 200.
        return remainingRatio * maxDamage;
    }
}
