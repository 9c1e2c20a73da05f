// Stand-in for the game's equippable data component: the slot an item is worn in.
package net.minecraft;

public record class_10192(class_1304 comp_3174) {
}
