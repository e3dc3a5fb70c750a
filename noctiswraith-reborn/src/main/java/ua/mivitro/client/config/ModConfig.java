/*
 * Plain data object holding every persisted on/off setting with its default; ModState copies these
 * fields into static flags and back, and the settings screen's reset defaults mirror the
 * initialisers here.
 */
package ua.mivitro.client.config;

public class ModConfig {

    // Модулі
    public boolean autoTool = false;
    public boolean fastPlace = false;
    public boolean noWeather = true;

    // HUD
    public boolean showHud = true;
    public boolean showArmor = true;
    public boolean showVanillaHealth = false;
    public boolean showVanillaFood = false;
    public boolean showVanillaArmor = false;
    public boolean showVanillaXp = false;
    public boolean lowHealthVignette = true;

    // Чат та сповіщення
    public boolean mentionAlert = true;
    public boolean chatPrefix = true;
    public boolean inventoryAlert = true;
    public boolean durabilityAlert = true;
}
