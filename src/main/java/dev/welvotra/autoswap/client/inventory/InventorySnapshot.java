/*
 * Holds one captured view of the player's inventory: the 36 main slots, both hands, four armor
 * slots, the selected hotbar index and the stack at that index. capture fills every field from the
 * live player, and resetToEmpty puts every stack back to class_1799.field_8037 and the index back
 * to -1. getStackAt reads the stored stacks back by raw slot number, so a past state can be
 * compared slot by slot with the live inventory.
 */
package dev.welvotra.autoswap.client.inventory;

import dev.welvotra.autoswap.client.McAccess;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_746;

@RequiredArgsConstructor(access = AccessLevel.PUBLIC)
public final class InventorySnapshot
{
    private final McAccess mc;

    /**
     * Always 36 entries indexed by raw slot 0-35; resetToEmpty swaps in a fresh array rather than
     * clearing this one.
     */
    private class_1799[] mainInventory = createAndGetEmptyInventory();
    @Getter private class_1799 mainHand = class_1799.field_8037;
    @Getter private class_1799 offHand = class_1799.field_8037;
    @Getter private class_1799 chest = class_1799.field_8037;
    @Getter private class_1799 head = class_1799.field_8037;
    @Getter private class_1799 legs = class_1799.field_8037;
    @Getter private class_1799 feet = class_1799.field_8037;
    @Getter private class_1799 selectedStack = class_1799.field_8037;
    /**
     * -1 until the first capture and again after each resetToEmpty, with selectedStack left at the
     * default stack.
     */
    @Getter private int selectedSlot = -1;

    // Raw slots 36-39 are the armor slots (feet to head), 40 is the offhand, the rest is the main inventory.
    public class_1799 getStackAt(int rawSlot)
    {
        return switch (rawSlot)
        {
            case 36 -> feet;
            case 37 -> legs;
            case 38 -> chest;
            case 39 -> head;
            case 40 -> offHand;
            // Any other number, such as -1 or 41, lands here and throws
            // ArrayIndexOutOfBoundsException.
            default -> mainInventory[rawSlot];
        };
    }

    public void capture(class_746 player)
    {
        class_1661 playerInventory = player.method_31548();

        for (int rawSlot = 0; rawSlot < 36; rawSlot++)
        {
            mainInventory[rawSlot] = playerInventory.method_5438(rawSlot).method_7972();
        }

        mainHand = player.method_6047().method_7972();
        offHand = player.method_6079().method_7972();
        chest = player.method_6118(class_1304.field_6174).method_7972();
        head = player.method_6118(class_1304.field_6169).method_7972();
        legs = player.method_6118(class_1304.field_6172).method_7972();
        feet = player.method_6118(class_1304.field_6166).method_7972();
        // The index must be read before selectedStack, which is taken from the inventory at
        // exactly this index.
        selectedSlot = mc.getSelectedSlot(playerInventory);
        selectedStack = playerInventory.method_5438(selectedSlot).method_7972();
    }

    public void resetToEmpty()
    {
        mainHand = class_1799.field_8037;
        offHand = class_1799.field_8037;
        chest = class_1799.field_8037;
        head = class_1799.field_8037;
        legs = class_1799.field_8037;
        feet = class_1799.field_8037;
        selectedStack = class_1799.field_8037;
        mainInventory = createAndGetEmptyInventory();
        selectedSlot = -1;
    }

    private static class_1799[] createAndGetEmptyInventory()
    {
        class_1799[] stacks = new class_1799[36];

        for (int rawSlot = 0; rawSlot < stacks.length; rawSlot++)
        {
            stacks[rawSlot] = class_1799.field_8037;
        }

        return stacks;
    }
}
