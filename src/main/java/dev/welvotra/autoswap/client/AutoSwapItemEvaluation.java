/*
 * Turns game item stacks into the plain values that ItemScores and ItemRules take, such as mining
 * speed, suitability, tag membership, attack damage and durability counts, so those rules work
 * without game types. Each method reads the stack, passes primitives or keys on, and returns the
 * logic's answer unchanged. Family matching is the one place that derives its own value, a key
 * built from tags or from the item class.
 */
package dev.welvotra.autoswap.client;

import dev.welvotra.autoswap.logic.ItemRules;
import dev.welvotra.autoswap.logic.ItemScores;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1304;
import net.minecraft.class_1747;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1786;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_1820;
import net.minecraft.class_1835;
import net.minecraft.class_2680;
import net.minecraft.class_3489;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

@UtilityClass
public class AutoSwapItemEvaluation {
  public static float getToolScore(class_1799 stack, class_2680 blockState) {
    return ItemScores.getToolScore(
        stack.method_7924(blockState),
        stack.method_7909() instanceof class_1820,
        stack.method_7951(blockState),
        getRemainingDurabilityRatio(stack));
  }

  /**
   * Only stacks with the sword tag are scored by damage; every other stack, including an empty
   * one, is passed on with damage 0. The damage comes from the stack's attribute modifier
   * component, evaluated with a base of 1.0 for one equipment slot.
   */
  public static float getWeaponScore(class_1799 stack) {
    boolean isSword = !stack.method_7960() && stack.method_31573(class_3489.field_42611);
    float attackDamage =
        isSword
            ? (float)
                stack
                    .method_58695(class_9334.field_49636, class_9285.field_49326)
                    .method_57481(class_5134.field_23721, 1.0, class_1304.field_6173)
            : 0.0F;
    return ItemScores.getWeaponScore(isSword, attackDamage);
  }

  /**
   * Two stacks match when their family keys match. The candidate's emptiness is passed separately,
   * so the rule can decide how empty stacks count.
   */
  public static boolean isSameFamily(class_1799 previous, class_1799 candidate) {
    return ItemRules.isSameFamily(getFamilyKey(previous), getFamilyKey(candidate), candidate.method_7960());
  }

  public static boolean isUsableElytra(class_1799 stack) {
    return ItemRules.isUsableElytra(stack.method_31574(class_1802.field_8833), stack.method_7919(), stack.method_7936());
  }

  public static boolean isTorch(class_1799 stack) {
    return stack.method_31574(class_1802.field_8810) || stack.method_31574(class_1802.field_22001) || stack.method_31574(class_1802.field_8530);
  }

  public static boolean isRefillBlock(class_1799 stack) {
    return ItemRules.isRefillBlock(stack.method_7909() instanceof class_1747, isTorch(stack));
  }

  /**
   * Each item-type check becomes one boolean flag, and whether the stack is damageable is passed
   * last; ItemRules makes the decision.
   */
  public static boolean isReplaceableMainhand(class_1799 stack) {
    class_1792 item = stack.method_7909();
    return ItemRules.isReplaceableMainhand(
        item instanceof class_1753,
        item instanceof class_1764,
        item instanceof class_1835,
        item instanceof class_1787,
        item instanceof class_1819,
        item instanceof class_1820,
        item instanceof class_1786,
        stack.method_7963());
  }

  public static double getRemainingDurabilityRatio(class_1799 stack) {
    return ItemScores.getRemainingDurabilityRatio(
        stack.method_7963(), stack.method_7919(), stack.method_7936());
  }

  /**
   * The four tags are checked before the sword tag, so a stack in both groups is keyed as digger.
   * A String key never equals a Class key, so a tagged stack never matches an untagged one.
   */
  private static Object getFamilyKey(class_1799 stack) {
    if (stack.method_31573(class_3489.field_42614)
        || stack.method_31573(class_3489.field_42615)
        || stack.method_31573(class_3489.field_42612)
        || stack.method_31573(class_3489.field_42613)) {
      return "autoswap:digger";
    }
    if (stack.method_31573(class_3489.field_42611)) {
      return "autoswap:sword";
    }
    // Untagged items fall back to their concrete item class, so two different items of the same
    // class count as one family.
    return stack.method_7909().getClass();
  }
}
