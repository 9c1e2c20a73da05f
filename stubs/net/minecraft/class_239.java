// Stand-in for what the crosshair hits.
package net.minecraft;

public abstract class class_239 {
}
