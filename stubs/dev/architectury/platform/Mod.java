// Stand-in for Architectury's loaded-mod handle.
package dev.architectury.platform;

public record Mod(String modId) {
}
