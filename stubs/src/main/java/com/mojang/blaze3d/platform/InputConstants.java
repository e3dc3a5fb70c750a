// Stand-in for Minecraft's InputConstants (see README): the kinds of input a key mapping listens to.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYBOARD,
        MOUSE
    }
}
