// Stand-in for a mouse button event: where, and which button.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int buttonIndex) {
    public int method_74245() {
        return buttonIndex;
    }
}
