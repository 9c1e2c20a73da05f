// Stand-in for a key event: the GLFW key code.
package net.minecraft;

public record class_11908(int comp_4795) {
}
