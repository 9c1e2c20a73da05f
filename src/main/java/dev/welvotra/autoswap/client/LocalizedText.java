/*
 * Small helpers that build game text components, either from a literal string or from a
 * translation key with format arguments.
 */
package dev.welvotra.autoswap.client;

import lombok.experimental.UtilityClass;

import net.minecraft.class_2561;

@UtilityClass
public class LocalizedText {
  public static class_2561 getLiteral(String text) {
    return class_2561.method_43470(text);
  }

  public static class_2561 getTranslatable(String key, Object... args) {
    return class_2561.method_43469(key, args);
  }
}
