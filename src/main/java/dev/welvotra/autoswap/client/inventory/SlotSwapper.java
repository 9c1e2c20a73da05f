/*
 * Moves stacks between raw inventory slots by clicking through the player's own inventory menu.
 * swap turns each raw slot into its index in that menu's slot list, then issues three clicks
 * through mc.clickSlot: source, target, source. The getFirstMatching methods scan raw slots 0-35
 * for a non-empty stack that a predicate accepts, and so supply the source slot for a swap.
 */
package dev.welvotra.autoswap.client.inventory;

import dev.welvotra.autoswap.client.McAccess;

import java.util.function.Predicate;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_746;

@RequiredArgsConstructor(access = AccessLevel.PUBLIC)
public final class SlotSwapper
{
    public static final int NO_EXCLUDED_SLOT = -1;

    private final McAccess mc;

    // True only while the player's own inventory menu is the open menu and nothing is held on the cursor.
    public static boolean isSlotClickingSafe(class_746 player)
    {
        return player.field_7512 == player.field_7498
                && player.field_7498.method_34255().method_7960();
    }

    public boolean swap(class_746 player, int sourceRawSlot, int targetRawSlot)
    {
        // A negative source, including the -1 the search methods return when nothing matches, or a
        // slot swapped with itself returns false before any click.
        if (sourceRawSlot < 0 || sourceRawSlot == targetRawSlot)
        {
            return false;
        }

        class_1703 menu = player.field_7498;
        class_636 gameMode = class_310.method_1551().field_1761;

        // Nothing is clicked when field_1761 is null or the menu's method_34255 stack is not
        // empty.
        if (gameMode == null || !menu.method_34255().method_7960())
        {
            return false;
        }

        int sourceMenuSlot = getMenuSlotIndex(menu, player.method_31548(), sourceRawSlot);
        int targetMenuSlot = getMenuSlotIndex(menu, player.method_31548(), targetRawSlot);

        if (sourceMenuSlot < 0 || targetMenuSlot < 0)
        {
            return false;
        }

        // All three clicks use the menu's field_7763; the third goes back to the source slot.
        mc.clickSlot(gameMode, menu.field_7763, sourceMenuSlot, player);
        mc.clickSlot(gameMode, menu.field_7763, targetMenuSlot, player);
        mc.clickSlot(gameMode, menu.field_7763, sourceMenuSlot, player);
        return true;
    }

    public int getFirstMatchingRawSlot(class_1661 inventory, Predicate<class_1799> predicate)
    {
        return getFirstMatchingRawSlotExcluding(inventory, NO_EXCLUDED_SLOT, predicate);
    }

    /**
     * excludedRawSlot is skipped; NO_EXCLUDED_SLOT (-1) never equals a scanned index, so it skips
     * nothing. Returns -1 when no stack passes.
     */
    public int getFirstMatchingRawSlotExcluding(
            class_1661 inventory,
            int excludedRawSlot,
            Predicate<class_1799> predicate)
    {
        for (int rawSlot = 0; rawSlot < 36; rawSlot++)
        {
            if (rawSlot == excludedRawSlot)
            {
                continue;
            }

            class_1799 stack = inventory.method_5438(rawSlot);

            if (!stack.method_7960() && predicate.test(stack))
            {
                return rawSlot;
            }
        }

        return -1;
    }

    /**
     * Linear scan for the menu slot backed by this inventory whose method_34266 index equals
     * rawSlot; -1 when none matches, which makes swap give up.
     */
    private int getMenuSlotIndex(class_1703 menu, class_1661 inventory, int rawSlot)
    {
        for (int slotIndex = 0; slotIndex < menu.field_7761.size(); slotIndex++)
        {
            class_1735 slot = menu.field_7761.get(slotIndex);

            if (slot.field_7871 == inventory && slot.method_34266() == rawSlot)
            {
                return slotIndex;
            }
        }

        return -1;
    }
}
