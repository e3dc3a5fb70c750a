/*
 * Global flags that chat commands toggle and the HUD and the vanilla bar wrappers read every
 * frame, with no synchronisation.
 */
package ua.mivitro.client;

public class ModState {
    public static boolean autoTool = false;
    public static boolean fastPlace = false;
    public static boolean noWeather = true;
    public static boolean showHud = true;
    public static boolean showArmor = true;
    public static boolean showVanillaHealth = false;
    public static boolean showVanillaFood = false;
    public static boolean showVanillaArmor = false;
}
