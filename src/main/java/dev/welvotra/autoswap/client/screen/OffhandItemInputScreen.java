/*
 * Shows a text field for typing an item id, and enables Confirm only while ItemIdNormalizer
 * accepts the text. Confirm or Enter passes the normalized id to onConfirm at most once and
 * returns to the parent screen. Cancel and closing return without calling it. Layout comes from
 * OffhandInputView, and each frame draws the background, then the view on the surface, then the
 * widgets.
 */
package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.picker.OffhandInputView;
import dev.welvotra.autoswap.config.ItemIdNormalizer;

import java.util.function.Consumer;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

import org.lwjgl.glfw.GLFW;

public final class OffhandItemInputScreen extends class_437
{
    private final class_437 parent;
    private final Consumer<String> onConfirm;
    private final OffhandInputView view;
    private final GuiGraphicsDrawSurface surface = new GuiGraphicsDrawSurface();

    /**
     * Created in method_25426, so null until the first init; updateConfirmButtonState checks both
     * widgets for that reason.
     */
    private class_342 itemIdField;
    private class_4185 confirmButton;
    /**
     * Set once the id has been handed over, so a second Enter or click before the screen switches
     * cannot call onConfirm again.
     */
    private boolean delivered;

    public OffhandItemInputScreen(class_437 parent, Consumer<String> onConfirm)
    {
        super(class_2561.method_43471("autoswap.config.offhand_items.input_title"));
        this.parent = parent;
        this.onConfirm = onConfirm;
        this.view = new OffhandInputView(method_25440());
    }

    @Override
    protected void method_25426()
    {
        view.updateLayout(field_22789, field_22790);

        itemIdField = new class_342(field_22793,
                view.getFieldX(), view.getFieldY(), OffhandInputView.FIELD_WIDTH, OffhandInputView.FIELD_HEIGHT,
                class_2561.method_43471("autoswap.config.offhand_items.input_title"));
        // Caps typed text at 128 characters.
        itemIdField.method_1880(128);
        // Every text change re-checks whether Confirm may be pressed.
        itemIdField.method_1863(value -> updateConfirmButtonState());
        itemIdField.method_1852("");
        method_37063(itemIdField);
        method_48265(itemIdField);

        confirmButton = class_4185.method_46430(class_5244.field_24334, button -> confirmTypedItemId())
                .method_46434(view.getConfirmButtonX(), view.getButtonsY(),
                        OffhandInputView.BUTTON_WIDTH, OffhandInputView.BUTTON_HEIGHT)
                .method_46431();
        method_37063(confirmButton);

        method_37063(class_4185.method_46430(class_5244.field_24335, button ->
                        field_22787.method_1507(parent))
                .method_46434(view.getCancelButtonX(), view.getButtonsY(),
                        OffhandInputView.BUTTON_WIDTH, OffhandInputView.BUTTON_HEIGHT)
                .method_46431());

        // Sets the starting button state now that both widgets exist.
        updateConfirmButtonState();
    }

    private void updateConfirmButtonState()
    {
        if (confirmButton != null && itemIdField != null)
        {
            // field_22763 follows whether normalization yields a non-null id, so Confirm is
            // pressable only for text that confirmTypedItemId would also accept.
            confirmButton.field_22763 = ItemIdNormalizer.getNormalizedItemIdOrNull(itemIdField.method_1882()) != null;
        }
    }

    private void confirmTypedItemId()
    {
        if (delivered)
        {
            return;
        }

        // Normalizes again instead of relying on the button state, because Enter reaches this
        // method without going through the button.
        String normalized = ItemIdNormalizer.getNormalizedItemIdOrNull(itemIdField.method_1882());

        if (normalized == null)
        {
            return;
        }

        delivered = true;
        onConfirm.accept(normalized);
        // The callback runs before the parent screen is shown again.
        field_22787.method_1507(parent);
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        // The background is drawn from method_25394 before the view.
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        super.method_25420(guiGraphics, mouseX, mouseY, partialTick);
        surface.beginFrame(guiGraphics, field_22793);
        view.render(surface, field_22789, field_22790);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean method_25404(class_11908 input)
    {
        int key = input.comp_4795();

        // Enter and keypad Enter confirm the typed id.
        if (key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER)
        {
            confirmTypedItemId();
            // Enter is consumed even when the id is rejected, so it never reaches the base screen.
            return true;
        }

        return super.method_25404(input);
    }

    @Override
    public void method_25419()
    {
        // Closing returns to the parent without calling onConfirm.
        field_22787.method_1507(parent);
    }
}
