/*
 * Adapts the DrawSurface interface used by the view classes to the game's class_332 graphics,
 * passing each call straight through. beginFrame must be called each frame before any draw method,
 * because every method uses the stored graphics and font, and both are null until the first call.
 */
package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.DrawSurface;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

@NoArgsConstructor(access = AccessLevel.PUBLIC)
public final class GuiGraphicsDrawSurface implements DrawSurface
{
    /**
     * Replaced on every beginFrame; the previous frame's object stays here until the next call.
     */
    private class_332 graphics;
    private class_327 font;

    public void beginFrame(class_332 frameGraphics, class_327 frameFont)
    {
        this.graphics = frameGraphics;
        this.font = frameFont;
    }

    @Override
    public void fill(int x1, int y1, int x2, int y2, int argb)
    {
        graphics.method_25294(x1, y1, x2, y2, argb);
    }

    @Override
    public void drawText(class_2561 text, int x, int y, int color)
    {
        // Every drawText passes false as the last argument, while drawCenteredText uses the
        // overload without it.
        graphics.method_51439(font, text, x, y, color, false);
    }

    @Override
    public void drawCenteredText(class_2561 text, int centerX, int y, int color)
    {
        graphics.method_27534(font, text, centerX, y, color);
    }

    @Override
    public void drawItem(class_1799 stack, int x, int y)
    {
        graphics.method_51427(stack, x, y);
    }

    @Override
    public void beginClip(int x1, int y1, int x2, int y2)
    {
        graphics.method_44379(x1, y1, x2, y2);
    }

    @Override
    public void endClip()
    {
        graphics.method_44380();
    }

    @Override
    public void queueItemTooltip(class_1799 stack, int mouseX, int mouseY)
    {
        graphics.method_51446(font, stack, mouseX, mouseY);
    }

    @Override
    public void queueTextTooltip(class_2561 text, int mouseX, int mouseY)
    {
        graphics.method_51438(font, text, mouseX, mouseY);
    }
}
