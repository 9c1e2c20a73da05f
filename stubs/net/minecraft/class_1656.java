// Stand-in for the player's abilities; only creative flight is read.
package net.minecraft;

public class class_1656 {
    public boolean field_7479;
}
