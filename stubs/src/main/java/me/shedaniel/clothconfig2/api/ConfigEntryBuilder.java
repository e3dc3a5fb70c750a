// Stand-in for Cloth Config's ConfigEntryBuilder (see README): makes boolean toggle entries.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public BooleanToggleBuilder startBooleanToggle(Component fieldName, boolean value) {
        return new BooleanToggleBuilder(fieldName, value);
    }
}
