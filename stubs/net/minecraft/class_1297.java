// Stand-in for a game entity; the local player extends it, and the launcher targets a plain one.
package net.minecraft;

public class class_1297 {
}
