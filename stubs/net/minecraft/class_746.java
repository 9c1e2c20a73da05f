// Stand-in for the local player: hands and worn slots read from its inventory, the state flags
// the mod reads, its inventory menu, its connection, and its chat and action-bar lines.
package net.minecraft;

public class class_746 extends class_1297 {
    private static final int[] MENU_ORDER = createMenuOrder();

    public final class_1703 field_7498 = new class_1703(0);
    public class_1703 field_7512 = field_7498;
    public final class_634 field_3944 = new class_634();
    public boolean onGround = true;
    public boolean inWater;
    public boolean sneaking;
    public boolean usingItem;
    public boolean fallFlying;
    public boolean onLadder;
    public boolean riding;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    public class_746() {
        // Menu slots are not in raw slot order: armour, main inventory, hotbar, offhand.
        for (int rawSlot : MENU_ORDER) {
            field_7498.field_7761.add(new class_1735(inventory, rawSlot));
        }
    }

    /**
     * Without the crafting result and grid slots, each menu index is five less than in the game's
     * player menu, whose armour starts at 5.
     */
    private static int[] createMenuOrder() {
        int[] order = new int[41];
        int index = 0;
        for (int rawSlot = 39; rawSlot >= 36; rawSlot--) {
            order[index++] = rawSlot;
        }
        for (int rawSlot = 9; rawSlot < 36; rawSlot++) {
            order[index++] = rawSlot;
        }
        for (int rawSlot = 0; rawSlot < 9; rawSlot++) {
            order[index++] = rawSlot;
        }
        order[index] = 40;
        return order;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> method_6047();
            case field_6171 -> inventory.method_5438(40);
            case field_6166 -> inventory.method_5438(36);
            case field_6172 -> inventory.method_5438(37);
            case field_6174 -> inventory.method_5438(38);
            case field_6169 -> inventory.method_5438(39);
        };
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.method_67532());
    }

    public class_1799 method_6079() {
        return inventory.method_5438(40);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_6115() {
        return usingItem;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5799() {
        return inWater;
    }

    public boolean method_6128() {
        return fallFlying;
    }

    public boolean method_6101() {
        return onLadder;
    }

    public boolean method_5765() {
        return riding;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    /**
     * Starts gliding when airborne, out of water, not gliding yet, with an unbroken elytra worn.
     */
    public boolean method_23668() {
        class_1799 chest = method_6118(class_1304.field_6174);
        boolean elytraWorks = chest.method_31574(class_1802.field_8833) && chest.method_7919() < chest.method_7936() - 1;
        // Status effects are ignored; the game also refuses to start a glide under levitation.
        if (onGround || inWater || fallFlying || !elytraWorks) {
            return false;
        }
        fallFlying = true;
        return true;
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        // Prints a line instead of showing it in chat or the action bar.
        class_310.method_1551().show((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
