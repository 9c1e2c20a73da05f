// Stand-in for the game's item list: the items the mod names, plus tools in two tiers, shears,
// the other breakable hand items, armour, elytra, totem, torches and a few blocks.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(properties()));
    public static final class_1792 field_8833 = register("elytra", new class_1792(properties().durability(432).equippable(class_1304.field_6174)));
    public static final class_1792 field_8810 = register("torch", new class_1747(properties()));
    public static final class_1792 field_22001 = register("soul_torch", new class_1747(properties()));
    public static final class_1792 field_8530 = register("redstone_torch", new class_1747(properties()));

    static {
        register("totem_of_undying", new class_1792(properties()));
        registerTools("wooden", 0, 2.0F, 59, 3.0D);
        registerTools("diamond", 3, 8.0F, 1561, 6.0D);
        register("shears", new class_1820(properties().durability(238)));
        register("bow", new class_1753(properties().durability(384)));
        register("crossbow", new class_1764(properties().durability(465)));
        register("trident", new class_1835(properties().durability(250)));
        register("fishing_rod", new class_1787(properties().durability(64)));
        register("shield", new class_1819(properties().durability(336)));
        register("flint_and_steel", new class_1786(properties().durability(64)));
        registerArmor("iron", 15);
        registerArmor("diamond", 33);
        for (String block : new String[] {"stone", "cobblestone", "dirt", "oak_log", "oak_planks"}) {
            register(block, new class_1747(properties()));
        }
    }

    private class_1802() {
    }

    /**
     * Loading this class is what registers the items.
     */
    static void bootstrap() {
    }

    private static class_1792.Properties properties() {
        return new class_1792.Properties();
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_7923.field_41178.register(id, item);
    }

    private static void registerTools(String tier, int level, float speed, int durability, double swordBonus) {
        register(tier + "_pickaxe", new class_1792(properties().durability(durability).tool(class_3489.field_42614, level, speed, 1.0D)));
        register(tier + "_axe", new class_1792(properties().durability(durability).tool(class_3489.field_42612, level, speed, swordBonus + 1.0D)));
        register(tier + "_shovel", new class_1792(properties().durability(durability).tool(class_3489.field_42615, level, speed, 1.5D)));
        register(tier + "_hoe", new class_1792(properties().durability(durability).tool(class_3489.field_42613, level, speed, 0.0D)));
        // Swords get speed 1.0 on every block here, while the game's swords cut cobweb at 15 and a
        // tagged set of other blocks at 1.5.
        register(tier + "_sword", new class_1792(properties().durability(durability).tool(class_3489.field_42611, level, 1.0F, swordBonus)));
    }

    private static void registerArmor(String tier, int durabilityFactor) {
        register(tier + "_helmet", new class_1792(properties().durability(11 * durabilityFactor).equippable(class_1304.field_6169)));
        register(tier + "_chestplate", new class_1792(properties().durability(16 * durabilityFactor).equippable(class_1304.field_6174)));
        register(tier + "_leggings", new class_1792(properties().durability(15 * durabilityFactor).equippable(class_1304.field_6172)));
        register(tier + "_boots", new class_1792(properties().durability(13 * durabilityFactor).equippable(class_1304.field_6166)));
    }
}
