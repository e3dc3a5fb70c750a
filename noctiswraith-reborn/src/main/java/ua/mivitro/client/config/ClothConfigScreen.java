/*
 * Builds the mod's settings screen with Cloth Config, laying out ten on/off toggles in four
 * categories: modules, HUD, chat and alerts. Each toggle starts from the matching static flag in
 * ModState and offers a default for its reset button. When the user saves, each toggle writes its
 * value back into that flag. The builder's saving runnable then calls ModState.save, which copies
 * the flags into the config object and persists it, so changes made in the screen reach disk only
 * when saved.
 */
package ua.mivitro.client.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen {

    /**
     * A new builder is made on each call, so every opening shows the flags as they stand at that
     * moment.
     */
    public static Screen create(Screen parent) {
        // ModState::save pushes every ModState flag into the config, including the four
        // showVanilla flags that have no entry here, so those keep whatever value they already
        // hold.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("title.noctiswraith-reborn.config"))
                .setSavingRunnable(ModState::save);

        // One entry builder serves every toggle below; each startBooleanToggle call takes the
        // label key and the value shown when the screen opens.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // --- МОДУЛІ ---
        ConfigCategory modulesCategory = builder.getOrCreateCategory(
                Component.translatable("section.noctiswraith-reborn.modules"));

        // Pattern for every toggle: setDefaultValue only sets what the reset button restores, and
        // it mirrors the initialiser in ModConfig, so a changed default must be edited in both
        // places. The tooltip is a literal string rather than a translation key, so it shows the
        // same text in every language.
        modulesCategory.addEntry(entryBuilder.startBooleanToggle(
                Component.translatable("option.noctiswraith-reborn.autoTool"),
                ModState.autoTool)
                .setDefaultValue(false)
                .setTooltip(Component.literal("Автоматично вибирає найкращий інструмент"))
                .setSaveConsumer(newValue -> ModState.autoTool = newValue)
                .build());

        modulesCategory.addEntry(entryBuilder.startBooleanToggle(
                Component.translatable("option.noctiswraith-reborn.fastPlace"),
                ModState.fastPlace)
                .setDefaultValue(false)
                .setTooltip(Component.literal("Швидша установка блоків"))
                .setSaveConsumer(newValue -> ModState.fastPlace = newValue)
                .build());

        // Unlike the two toggles above, this one defaults to on, matching noWeather = true in
        // ModConfig.
        modulesCategory.addEntry(entryBuilder.startBooleanToggle(
                Component.translatable("option.noctiswraith-reborn.noWeather"),
                ModState.noWeather)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Вимикає дощ та грозу"))
                .setSaveConsumer(newValue -> ModState.noWeather = newValue)
                .build());

        // --- HUD ---
        ConfigCategory hudCategory = builder.getOrCreateCategory(
                Component.translatable("section.noctiswraith-reborn.hud"));

        // Only three of the seven HUD flags in ModState are exposed; the showVanilla flags can't
        // be changed from this screen.
        hudCategory.addEntry(entryBuilder.startBooleanToggle(
                Component.translatable("option.noctiswraith-reborn.showHud"),
                ModState.showHud)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Показувати HUD на екрані"))
                .setSaveConsumer(newValue -> ModState.showHud = newValue)
                .build());

        hudCategory.addEntry(entryBuilder.startBooleanToggle(
                Component.translatable("option.noctiswraith-reborn.showArmor"),
                ModState.showArmor)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Показувати броню"))
                .setSaveConsumer(newValue -> ModState.showArmor = newValue)
                .build());

        hudCategory.addEntry(entryBuilder.startBooleanToggle(
                Component.translatable("option.noctiswraith-reborn.lowHealthVignette"),
                ModState.lowHealthVignette)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Затемнення по краях екрану при низькому здоров'ї"))
                .setSaveConsumer(newValue -> ModState.lowHealthVignette = newValue)
                .build());

        // --- ЧАТ ---
        ConfigCategory chatCategory = builder.getOrCreateCategory(
                Component.translatable("section.noctiswraith-reborn.chat"));

        // Save consumers only assign the static field; nothing is written to disk until the saving
        // runnable runs.
        chatCategory.addEntry(entryBuilder.startBooleanToggle(
                Component.translatable("option.noctiswraith-reborn.mentionAlert"),
                ModState.mentionAlert)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Сповіщення, коли вас згадують у чаті"))
                .setSaveConsumer(newValue -> ModState.mentionAlert = newValue)
                .build());

        chatCategory.addEntry(entryBuilder.startBooleanToggle(
                Component.translatable("option.noctiswraith-reborn.chatPrefix"),
                ModState.chatPrefix)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Підсвічувати ваші повідомлення в чаті"))
                .setSaveConsumer(newValue -> ModState.chatPrefix = newValue)
                .build());

        // --- СПОВІЩЕННЯ ---
        ConfigCategory alertsCategory = builder.getOrCreateCategory(
                Component.translatable("section.noctiswraith-reborn.alerts"));

        alertsCategory.addEntry(entryBuilder.startBooleanToggle(
                Component.translatable("option.noctiswraith-reborn.inventoryAlert"),
                ModState.inventoryAlert)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Сповіщення, коли інвентар заповнений"))
                .setSaveConsumer(newValue -> ModState.inventoryAlert = newValue)
                .build());

        alertsCategory.addEntry(entryBuilder.startBooleanToggle(
                Component.translatable("option.noctiswraith-reborn.durabilityAlert"),
                ModState.durabilityAlert)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Сповіщення, коли інструмент ось-ось зламається"))
                .setSaveConsumer(newValue -> ModState.durabilityAlert = newValue)
                .build());

        // The returned Screen goes back to the parent given above when closed.
        return builder.build();
    }
}
