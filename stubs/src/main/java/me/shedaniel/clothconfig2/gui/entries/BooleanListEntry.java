// Stand-in for Cloth Config's BooleanListEntry (see README): a button that flips its value on click
// and hands the value to its save consumer when the screen saves.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class BooleanListEntry extends Button {
    private final Component fieldName;
    private final Consumer<Boolean> saveConsumer;
    private boolean value;

    public BooleanListEntry(Component fieldName, boolean value, Consumer<Boolean> saveConsumer) {
        super(0, 0, 200, 12, fieldName, button -> {});
        this.fieldName = fieldName;
        this.value = value;
        this.saveConsumer = saveConsumer;
    }

    @Override
    public void onPress() {
        value = !value;
    }

    @Override
    public Component getMessage() {
        return Component.literal(fieldName.getString() + ": " + (value ? "§aYes" : "§cNo"));
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
