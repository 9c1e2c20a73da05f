/*
 * Infers from a stored InventorySnapshot whether the player changed their inventory by hand since
 * it was captured. Each of the three swap and equip checks returns false as soon as the selected
 * hotbar index differs from the snapshot. It then looks for an item that has left one place and
 * the same item turning up in a hand or worn slot. The two count checks total every stack that
 * mc.isSameItem matches, in the snapshot and in the live inventory, and let
 * ItemRules.hasCountDecreased compare the totals.
 */
package dev.welvotra.autoswap.client.inventory;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.logic.ItemRules;

import java.util.function.IntFunction;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_746;

@RequiredArgsConstructor(access = AccessLevel.PUBLIC)
public final class PlayerManualActionDetector
{
    private final McAccess mc;

    private final InventorySnapshot snapshot;

    public boolean hasPlayerSwappedToMainHand(class_746 player)
    {
        if (hasPlayerChangedSelectedSlot(player))
        {
            return false;
        }

        // True only when the snapshot's offhand held something, the live offhand now reports
        // method_7960, and the main hand holds an item matching the old offhand.
        return !snapshot.getOffHand().method_7960()
                && player.method_6079().method_7960()
                && mc.isSameItem(snapshot.getOffHand(), player.method_6047());
    }

    public boolean hasPlayerSwappedToOffHand(class_746 player)
    {
        if (hasPlayerChangedSelectedSlot(player))
        {
            return false;
        }

        return !snapshot.getSelectedStack().method_7960()
                && player.method_6047().method_7960()
                && mc.isSameItem(snapshot.getSelectedStack(), player.method_6079());
    }

    public boolean hasPlayerEquippedArmorFromMainHand(class_746 player)
    {
        if (hasPlayerChangedSelectedSlot(player))
        {
            return false;
        }

        class_1799 selectedStack = snapshot.getSelectedStack();

        if (!player.method_6047().method_7960() || selectedStack.method_7960())
        {
            return false;
        }

        class_1304 equippedSlot = mc.getEquipmentSlot(selectedStack);

        // A null slot or either of field_6173 and field_6171 ends the check with false, so only
        // the remaining equipment slots are compared against the selected stack.
        if (equippedSlot == null || equippedSlot == class_1304.field_6173 || equippedSlot == class_1304.field_6171)
        {
            return false;
        }

        class_1799 equippedNow = player.method_6118(equippedSlot);
        return !equippedNow.method_7960() && mc.isSameItem(equippedNow, selectedStack);
    }

    // Compares matching items in the main inventory plus the offhand stack before and after.
    public boolean hasOffhandItemCountDecreased(
            class_1661 playerInventory,
            class_1799 previousStack,
            class_1799 currentOffhand)
    {
        if (previousStack.method_7960())
        {
            return false;
        }

        // previousStack's own count is added to the 36 snapshot slots, so 10 matching items there
        // and a previousStack of 16 give 26; the live side adds the current offhand below only
        // when it holds the same item.
        int previousCount = getMatchingItemCount(snapshot::getStackAt, previousStack, 36) + previousStack.method_7947();
        int currentCount = getMatchingItemCount(playerInventory::method_5438, previousStack, 36);

        if (!currentOffhand.method_7960() && mc.isSameItem(previousStack, currentOffhand))
        {
            currentCount += currentOffhand.method_7947();
        }

        return ItemRules.hasCountDecreased(previousCount, currentCount);
    }

    public boolean hasHeldItemCountDecreased(class_746 player, class_1799 previousStack)
    {
        if (previousStack.method_7960())
        {
            return false;
        }

        // 41 covers raw slots 0-40, so armor and offhand are included, through getStackAt on the
        // snapshot side and method_5438 on the live side.
        int previousCount = getMatchingItemCount(snapshot::getStackAt, previousStack, 41);
        int currentCount = getMatchingItemCount(player.method_31548()::method_5438, previousStack, 41);
        return ItemRules.hasCountDecreased(previousCount, currentCount);
    }

    private boolean hasPlayerChangedSelectedSlot(class_746 player)
    {
        return snapshot.getSelectedSlot() != mc.getSelectedSlot(player.method_31548());
    }

    private int getMatchingItemCount(
            IntFunction<class_1799> getStackAtRawSlot,
            class_1799 target,
            int rawSlotCount)
    {
        // Sums method_7947 of each matching stack; with a rawSlotCount of 36 only the main
        // inventory is read.
        int count = 0;

        for (int rawSlot = 0; rawSlot < rawSlotCount; rawSlot++)
        {
            class_1799 stack = getStackAtRawSlot.apply(rawSlot);

            if (!stack.method_7960() && mc.isSameItem(stack, target))
            {
                count += stack.method_7947();
            }
        }

        return count;
    }
}
