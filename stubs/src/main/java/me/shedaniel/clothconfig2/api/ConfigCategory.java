// Stand-in for Cloth Config's ConfigCategory (see README): a named section of entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.network.chat.Component;

public class ConfigCategory {
    final Component name;
    final List<BooleanListEntry> entries = new ArrayList<>();

    ConfigCategory(Component name) {
        this.name = name;
    }

    public ConfigCategory addEntry(BooleanListEntry entry) {
        entries.add(entry);
        return this;
    }
}
