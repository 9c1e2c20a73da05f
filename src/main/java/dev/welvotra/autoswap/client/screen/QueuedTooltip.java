/*
 * Holds at most one pending tooltip, either an item stack or a text, together with the mouse
 * position, and each setter nulls the other kind. Getters come from Lombok, and only this package
 * can construct it.
 */
package dev.welvotra.autoswap.client.screen;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

@Getter
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public final class QueuedTooltip {

    private class_1799 itemStack;
    private class_2561 text;
    private int mouseX;
    private int mouseY;

    /**
     * Leaves mouseX and mouseY as they were.
     */
    public void clearQueuedTooltip() {
        this.itemStack = null;
        this.text = null;
    }

    public void setItemTooltip(class_1799 itemStack, int mouseX, int mouseY) {
        this.itemStack = itemStack;
        this.text = null;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }

    public void setTextTooltip(class_2561 text, int mouseX, int mouseY) {
        this.text = text;
        this.itemStack = null;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }

}
