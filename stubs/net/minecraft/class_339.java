// Stand-in for a screen widget: its bounds and whether it takes clicks.
package net.minecraft;

public abstract class class_339 {
    public boolean field_22763 = true;
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;

    protected class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // Ignores field_22763, while the game's widget reports the mouse over only while active
        // and visible.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public abstract void onClick();

    public abstract void render(class_332 graphics);

    protected String describeBounds() {
        return String.format("at %d,%d size %dx%d%s", x, y, width, height, field_22763 ? "" : " (inactive)");
    }
}
