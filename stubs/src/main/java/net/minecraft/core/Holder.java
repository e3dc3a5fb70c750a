// Stand-in for Minecraft's Holder (see README): holds a registered value.
package net.minecraft.core;

public record Holder<T>(T value) {
}
