// Stand-in for Minecraft's KeyMapping (see README): counts the presses of its key until they are consumed,
// and is down while the console holds it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final InputConstants.Type type;
    private final int key;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.type = type;
        this.key = key;
        ALL.add(this);
    }

    /** One press of the keyboard key with this code, for every mapping bound to it. */
    public static void click(int key) {
        ALL.stream().filter(mapping -> mapping.type == InputConstants.Type.KEYBOARD && mapping.key == key)
                .forEach(mapping -> mapping.clickCount++);
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public record Category(Identifier id) {
        public static final Category GAMEPLAY = new Category(Identifier.withDefaultNamespace("gameplay"));

        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
