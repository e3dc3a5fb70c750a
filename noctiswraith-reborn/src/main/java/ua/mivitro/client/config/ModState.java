/*
 * Keeps the live settings as static flags that the rest of the client reads, backed by one
 * ModConfig object loaded through ConfigManager when the class is first initialised. applyFrom
 * replaces that object and copies its fields out to the flags. syncToConfig copies the flags back
 * in, and save calls it before handing the object to ConfigManager. reload reads both the settings
 * and the theme again, dropping flag changes that were never saved.
 */
package ua.mivitro.client.config;

public class ModState {
    /**
     * This must stay above the flag fields, because Java runs static initialisers in source order
     * and each flag reads from config.
     */
    public static ModConfig config = ConfigManager.load();

    // Модулі
    public static boolean autoTool = config.autoTool;
    public static boolean fastPlace = config.fastPlace;
    public static boolean noWeather = config.noWeather;

    // HUD
    public static boolean showHud = config.showHud;
    public static boolean showArmor = config.showArmor;
    public static boolean showVanillaHealth = config.showVanillaHealth;
    public static boolean showVanillaFood = config.showVanillaFood;
    public static boolean showVanillaArmor = config.showVanillaArmor;
    public static boolean showVanillaXp = config.showVanillaXp;
    public static boolean lowHealthVignette = config.lowHealthVignette;

    // Чат та сповіщення
    public static boolean mentionAlert = config.mentionAlert;
    public static boolean chatPrefix = config.chatPrefix;
    public static boolean inventoryAlert = config.inventoryAlert;
    public static boolean durabilityAlert = config.durabilityAlert;

    // Тема
    public static ThemeConfig theme = ThemeConfig.load();

    private static void applyFrom(ModConfig source) {
        config = source;

        autoTool = config.autoTool;
        fastPlace = config.fastPlace;
        noWeather = config.noWeather;

        showHud = config.showHud;
        showArmor = config.showArmor;
        showVanillaHealth = config.showVanillaHealth;
        showVanillaFood = config.showVanillaFood;
        showVanillaArmor = config.showVanillaArmor;
        showVanillaXp = config.showVanillaXp;
        lowHealthVignette = config.lowHealthVignette;

        mentionAlert = config.mentionAlert;
        chatPrefix = config.chatPrefix;
        inventoryAlert = config.inventoryAlert;
        durabilityAlert = config.durabilityAlert;
    }

    /**
     * This has to run before any write, since after code changes a flag, the flag rather than the
     * config object holds the current value.
     */
    private static void syncToConfig() {
        config.autoTool = autoTool;
        config.fastPlace = fastPlace;
        config.noWeather = noWeather;

        config.showHud = showHud;
        config.showArmor = showArmor;
        config.showVanillaHealth = showVanillaHealth;
        config.showVanillaFood = showVanillaFood;
        config.showVanillaArmor = showVanillaArmor;
        config.showVanillaXp = showVanillaXp;
        config.lowHealthVignette = lowHealthVignette;

        config.mentionAlert = mentionAlert;
        config.chatPrefix = chatPrefix;
        config.inventoryAlert = inventoryAlert;
        config.durabilityAlert = durabilityAlert;
    }

    public static void save() {
        syncToConfig();
        ConfigManager.save(config);
    }

    public static void reload() {
        // The loaded object becomes config itself, so the previous instance is replaced rather
        // than updated.
        applyFrom(ConfigManager.load());
        theme = ThemeConfig.load();
    }
}
