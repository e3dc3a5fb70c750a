// Stand-in for Cloth Config's ConfigBuilder (see README): builds a screen that lists each category
// with its toggles, and a Save button that runs every save consumer, then the saving runnable, then
// closes to the parent screen.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;
    private Component title = Component.literal("");
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name));
    }

    public Screen build() {
        return new Screen(title) {
            private final Map<ConfigCategory, Integer> headings = new LinkedHashMap<>();

            @Override
            protected void init() {
                int y = 20;
                for (ConfigCategory category : categories.values()) {
                    headings.put(category, y);
                    y += 12;
                    for (BooleanListEntry entry : category.entries) {
                        entry.setRectangle(200, 12, width / 2 - 100, y);
                        addRenderableWidget(entry);
                        y += 13;
                    }
                }
                addRenderableWidget(Button.builder(Component.literal("Save"), button -> {
                    categories.values().forEach(category -> category.entries.forEach(BooleanListEntry::save));
                    savingRunnable.run();
                    Minecraft.getInstance().gui.setScreen(parent);
                }).bounds(width / 2 - 50, y + 2, 100, 14).build());
            }

            @Override
            public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
                context.centeredText(font, title.getString(), width / 2, 6, 0xFFFFFFFF);
                headings.forEach((category, y) -> context.text(font, category.name.getString(), width / 2 - 100, y + 2, 0xFFFFFF55));
                super.extractRenderState(context, mouseX, mouseY, delta);
            }
        };
    }
}
