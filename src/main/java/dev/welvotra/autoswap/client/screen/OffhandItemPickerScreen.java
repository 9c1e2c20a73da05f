/*
 * Lets the user pick an item id and hands it to the caller's consumer. An OffhandPickerView, given
 * this screen as host, lays out, draws and hit-tests the list, and calls back for the entries, for
 * a confirmed id or for a switch to typed input. The screen adds a search field and two footer
 * buttons, placed from the view's layout. Clicks, scrolls and Enter reach the view first and fall
 * through only when it declines them.
 */
package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.picker.OffhandItemEntry;
import dev.welvotra.autoswap.client.ui.picker.OffhandPickerHost;
import dev.welvotra.autoswap.client.ui.picker.OffhandPickerLayout;
import dev.welvotra.autoswap.client.ui.picker.OffhandPickerView;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

public final class OffhandItemPickerScreen extends class_437 implements OffhandPickerHost {

    /**
     * Null until the first getAllPickableItems call; after that every picker reuses the same list
     * instead of rebuilding it.
     */
    static List<OffhandItemEntry> cachedItems;

    private final class_437 parent;
    private final Consumer<String> onConfirm;
    private final OffhandPickerView view;
    private final GuiGraphicsDrawSurface surface = new GuiGraphicsDrawSurface();

    private class_342 searchField;
    /**
     * Set on the first confirmPickedItem so that onConfirm runs at most once per screen.
     */
    private boolean delivered;

    public OffhandItemPickerScreen(class_437 parent, Consumer<String> onConfirm) {
        super(class_2561.method_43471("autoswap.config.offhand_items.picker_title"));
        this.parent = parent;
        this.onConfirm = onConfirm;
        this.view = new OffhandPickerView(this, this.method_25440());
    }

    @Override
    protected void method_25426() {
        // Must run first, because every widget position below is read from the layout this
        // computes from field_22789 and field_22790.
        view.updateLayout(this.field_22789, this.field_22790);

        // The search box is placed from the view's layout; the list itself is drawn and hit-tested by the view.
        this.searchField = new class_342(
            this.field_22793,
            view.getLayout().getSearchX(),
            view.getLayout().getSearchY(),
            OffhandPickerLayout.SEARCH_WIDTH,
            20,
            class_2561.method_43471("autoswap.config.offhand_items.picker_search_hint")
        );
        this.searchField.method_1880(64);
        this.searchField.method_47404(class_2561.method_43471("autoswap.config.offhand_items.picker_search_hint"));
        this.searchField.method_1863(view::applySearchQuery);
        this.searchField.method_1852("");
        this.method_37063(this.searchField);
        this.method_48265(this.searchField);

        // Replaces this picker with the typed-id screen and passes parent and onConfirm along, so
        // that screen can deliver to the same consumer and return past this picker.
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("autoswap.config.offhand_items.picker_type_id"),
                btn -> openItemIdInput())
            .method_46434(
                view.getLayout().getTypeIdButtonX(),
                view.getLayout().getFooterButtonY(),
                OffhandPickerLayout.BUTTON_WIDTH,
                20)
            .method_46431());

        this.method_37063(class_4185.method_46430(class_5244.field_24335,
                btn -> this.field_22787.method_1507(this.parent))
            .method_46434(
                view.getLayout().getCancelButtonX(),
                view.getLayout().getFooterButtonY(),
                OffhandPickerLayout.BUTTON_WIDTH,
                20)
            .method_46431());
    }

    /**
     * Left empty because the background is drawn by the explicit super call at the start of
     * method_25394, before the view paints over it.
     */
    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25420(guiGraphics, mouseX, mouseY, partialTick);
        // Order matters: backdrop first, then the view drawing through the surface bound to this
        // frame's graphics, then the inherited pass so the search field and buttons sit on top.
        surface.beginFrame(guiGraphics, this.field_22793);
        view.render(surface, this.field_22793, this.field_22789, this.field_22790, mouseX, mouseY);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        if (view.consumeMouseClick(event.comp_4798(), event.comp_4799(), event.method_74245())) {
            return true;
        }
        return super.method_25402(event, doubleClick);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Only vertical scroll and mouseY go to the view; horizontal scroll is not passed on.
        if (view.consumeMouseScroll(mouseY, scrollY)) {
            return true;
        }
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean method_25404(class_11908 event) {
        int key = event.comp_4795();
        // Both Enter keys are offered to the view; other keys, and an Enter the view declines, go
        // to the inherited handler.
        if (key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER) {
            if (view.consumeConfirmKey()) {
                return true;
            }
        }
        return super.method_25404(event);
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public List<OffhandItemEntry> getAllPickableItems() {
        if (cachedItems == null) {
            cachedItems = createAndGetItemIndex();
        }
        return cachedItems;
    }

    @Override
    public void confirmPickedItem(String id) {
        // delivered is set before onConfirm.accept, so a call made again from inside the consumer
        // also returns here.
        if (delivered) {
            return;
        }
        delivered = true;
        onConfirm.accept(id);
        this.field_22787.method_1507(parent);
    }

    @Override
    public void openItemIdInput() {
        this.field_22787.method_1507(new OffhandItemInputScreen(parent, onConfirm));
    }

    /**
     * Ids come from the registry key of each item in class_7923.field_41178, and an item without a
     * key maps to null.
     */
    private static List<OffhandItemEntry> createAndGetItemIndex() {
        return OffhandItemIndex.createAndGetPickerEntries(
            class_7923.field_41178,
            item -> {
                class_2960 key = class_7923.field_41178.method_10221(item);
                return key == null ? null : key.toString();
            }
        );
    }
}
