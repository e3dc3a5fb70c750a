// Stand-in for Cloth Config's BooleanToggleBuilder (see README). The stand-in screen has no reset
// button or tooltips, so the default value and tooltip are taken and not shown.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.network.chat.Component;

public class BooleanToggleBuilder {
    private final Component fieldName;
    private final boolean value;
    private Consumer<Boolean> saveConsumer = value -> {};

    public BooleanToggleBuilder(Component fieldName, boolean value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    public BooleanToggleBuilder setDefaultValue(boolean defaultValue) {
        return this;
    }

    public BooleanToggleBuilder setTooltip(Component... tooltip) {
        return this;
    }

    public BooleanToggleBuilder setSaveConsumer(Consumer<Boolean> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public BooleanListEntry build() {
        return new BooleanListEntry(fieldName, value, saveConsumer);
    }
}
