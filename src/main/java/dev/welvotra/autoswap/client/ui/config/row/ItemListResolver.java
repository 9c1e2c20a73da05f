/*
 * Turns item id strings into ResolvedItem values through the config screen host and memoises each
 * result by id.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.config.ConfigScreenHost;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import net.minecraft.class_1799;

@RequiredArgsConstructor
public final class ItemListResolver {
    private final ConfigScreenHost host;
    /**
     * Entries last as long as the resolver and nothing here removes them, so a later change in the
     * host's answer for an id is not seen.
     */
    private final Map<String, ResolvedItem> resolvedItems = new HashMap<>();

    public ResolvedItem getResolvedItem(String itemId) {
        return resolvedItems.computeIfAbsent(itemId, this::resolveItem);
    }

    private ResolvedItem resolveItem(String itemId) {
        // Null or empty ids become an unknown item with an empty label.
        if (itemId == null || itemId.isEmpty()) {
            return new ResolvedItem(class_1799.field_8037, LocalizedText.getLiteral(""), false);
        }

        class_1799 stack = host.getResolvedStack(itemId);
        // An empty or missing stack from the host is also unknown, labelled with the raw id.
        if (stack == null || stack.method_7960()) {
            return new ResolvedItem(class_1799.field_8037, LocalizedText.getLiteral(itemId), false);
        }

        return new ResolvedItem(stack, stack.method_7964(), true);
    }
}
