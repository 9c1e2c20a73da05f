// Stand-in for the game's attribute modifiers component, holding an item's main-hand attack
// damage bonus.
package net.minecraft;

public record class_9285(double mainHandAttackDamage) {
    public static final class_9285 field_49326 = new class_9285(0.0D);

    public double method_57481(class_5134 attribute, double base, class_1304 slot) {
        return attribute == class_5134.field_23721 && slot == class_1304.field_6173 ? base + mainHandAttackDamage : base;
    }
}
