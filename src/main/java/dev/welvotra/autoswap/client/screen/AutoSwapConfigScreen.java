/*
 * Hosts ConfigScreenView as a game screen and wires it to the game's input, drawing and
 * navigation. Each mouse event is offered to the view first and reaches the base screen only when
 * the view does not consume it. Each frame draws the base background, points the
 * GuiGraphicsDrawSurface at that frame's graphics, lets the view draw, then draws the widgets. The
 * footer has three buttons: Reset reopens this screen with a default config, Save stores
 * view.getConfig() through AutoSwapConfigStore and returns to the parent, and Cancel returns
 * without saving.
 */
package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.config.ConfigScreenHost;
import dev.welvotra.autoswap.client.ui.config.ConfigScreenView;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_11909;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_7923;

public final class AutoSwapConfigScreen extends class_437 implements ConfigScreenHost
{
    private final class_437 parent;
    /**
     * Holds createAndGetCopy of the config passed in, or null when none was given; it is handed to
     * initializeConfigIfAbsent on each init.
     */
    private final AutoSwapConfig initialConfig;
    private final ConfigScreenView view;
    private final GuiGraphicsDrawSurface surface = new GuiGraphicsDrawSurface();

    public AutoSwapConfigScreen(class_437 parent)
    {
        this(parent, null);
    }

    public AutoSwapConfigScreen(class_437 parent, AutoSwapConfig currentConfig)
    {
        super(class_2561.method_43471("autoswap.config.title"));
        this.parent = parent;
        this.initialConfig = currentConfig == null ? null : currentConfig.createAndGetCopy();
        this.view = new ConfigScreenView(this, method_25440());
    }

    @Override
    protected void method_25426()
    {
        view.initializeConfigIfAbsent(initialConfig);
        // The layout must be updated before the footer positions below are read from the view.
        view.updateLayout(field_22789, field_22790, field_22793);

        int buttonY = view.getFooterButtonY(field_22790);
        int left = view.getViewportLeft();
        int right = view.getViewportRight();

        // Reset builds a new screen with the default config and the same parent; nothing is stored
        // until Save is pressed on that screen.
        method_37063(class_4185.method_46430(class_2561.method_43471("autoswap.config.reset"), button ->
                        field_22787.method_1507(new AutoSwapConfigScreen(parent, AutoSwapConfig.createAndGetDefaultConfig())))
                .method_46434(left, buttonY,
                        ConfigScreenView.FOOTER_BUTTON_WIDTH, ConfigScreenView.FOOTER_BUTTON_HEIGHT)
                .method_46431());

        // Cancel is right-aligned at the viewport's right edge, and Save sits one button width
        // plus the gap to its left; with right 400, width 100 and gap 4, Save starts at 196 and
        // Cancel at 300.
        method_37063(class_4185.method_46430(class_5244.field_24334, button ->
                {
                    AutoSwapConfigStore.saveConfig(view.getConfig());

                    // The saved message is skipped when field_1724 is null, but the config is
                    // still stored and the parent reopened.
                    if (field_22787.field_1724 != null)
                    {
                        field_22787.field_1724.method_7353(class_2561.method_43471("autoswap.message.saved"), true);
                    }

                    field_22787.method_1507(parent);
                })
                .method_46434(right - 2 * ConfigScreenView.FOOTER_BUTTON_WIDTH - ConfigScreenView.FOOTER_BUTTON_GAP, buttonY,
                        ConfigScreenView.FOOTER_BUTTON_WIDTH, ConfigScreenView.FOOTER_BUTTON_HEIGHT)
                .method_46431());

        method_37063(class_4185.method_46430(class_5244.field_24335, button ->
                        field_22787.method_1507(parent))
                .method_46434(right - ConfigScreenView.FOOTER_BUTTON_WIDTH, buttonY,
                        ConfigScreenView.FOOTER_BUTTON_WIDTH, ConfigScreenView.FOOTER_BUTTON_HEIGHT)
                .method_46431());
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        // The background is drawn from method_25394 before the view.
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        // The background is drawn here, under the view, and method_25420 is left empty;
        // super.method_25394 then draws the added buttons over the view.
        super.method_25420(guiGraphics, mouseX, mouseY, partialTick);
        // beginFrame must run before render, because every surface call uses the graphics and font
        // stored here.
        surface.beginFrame(guiGraphics, field_22793);
        view.render(surface, field_22793, field_22789, field_22790, mouseX, mouseY);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled)
    {
        // A true result from the view stops the click from reaching the footer buttons.
        if (view.consumeMouseClick(click.comp_4798(), click.comp_4799(), click.method_74245()))
        {
            return true;
        }

        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY)
    {
        if (view.consumeMouseDrag(click.comp_4798(), click.method_74245()))
        {
            return true;
        }

        return super.method_25403(click, offsetX, offsetY);
    }

    @Override
    public boolean method_25406(class_11909 click)
    {
        if (view.consumeMouseRelease(click.method_74245()))
        {
            return true;
        }

        return super.method_25406(click);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount)
    {
        // Only the vertical amount is passed to the view; horizontal scrolling goes to the base
        // screen.
        if (view.consumeMouseScroll(mouseY, verticalAmount))
        {
            return true;
        }

        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public void method_25419()
    {
        // Closing returns to the parent without saving.
        field_22787.method_1507(parent);
    }

    @Override
    public void openItemPicker(Consumer<String> onPicked)
    {
        // The picker gets this screen as its parent, plus the callback to call with the chosen id.
        field_22787.method_1507(new OffhandItemPickerScreen(this, onPicked));
    }

    @Override
    public class_1799 getResolvedStack(String itemId)
    {
        // Ids that fail to parse (null here) and ids missing from the registry both fall back to
        // class_1799.field_8037, so the result is never null.
        class_2960 identifier = class_2960.method_12829(itemId);

        if (identifier != null)
        {
            Optional<class_1792> item = class_7923.field_41178.method_17966(identifier);

            if (item.isPresent())
            {
                return new class_1799(item.get());
            }
        }

        return class_1799.field_8037;
    }
}
