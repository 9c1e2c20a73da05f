/*
 * Immutable result of resolving one item id: a stack, a display label, and whether the id matched
 * an item. Unknown ids carry the empty stack.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import lombok.Getter;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

@Getter
public final class ResolvedItem {
    private final class_1799 stack;
    private final class_2561 label;
    private final boolean known;

    ResolvedItem(class_1799 stack, class_2561 label, boolean known) {
        this.stack = stack;
        this.label = label;
        this.known = known;
    }
}
