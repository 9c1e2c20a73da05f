/*
 * Turns an item list into an unmodifiable list of picker entries. Each entry holds a stack, its
 * id, and lowercase forms of the id and display name for case-insensitive search.
 */
package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.picker.OffhandItemEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

@UtilityClass
public final class OffhandItemIndex
{
    public static List<OffhandItemEntry> createAndGetPickerEntries(
            Iterable<class_1792> items,
            Function<class_1792, String> getItemId)
    {
        List<OffhandItemEntry> entries = new ArrayList<>();

        for (class_1792 item : items)
        {
            // Air is never offered as a pickable item.
            if (item == class_1802.field_8162)
            {
                continue;
            }

            String id = getItemId.apply(item);

            if (id == null)
            {
                // An item with no id from getItemId is left out instead of failing the whole list.
                continue;
            }

            class_1799 stack = new class_1799(item);
            entries.add(new OffhandItemEntry(
                    stack,
                    id,
                    id.toLowerCase(Locale.ROOT),
                    stack.method_7964().getString().toLowerCase(Locale.ROOT)));
        }

        return List.copyOf(entries);
    }
}
