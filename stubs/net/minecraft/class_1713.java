// Stand-in for the game's click types; only PICKUP is used.
package net.minecraft;

public enum class_1713 {
    field_7790
}
