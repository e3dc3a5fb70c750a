package ua.mivitro.client.util;

/**
 * ARGB colour helpers shared by the HUD, the toasts and the screens.
 */
public class ColorUtils {

    /**
     * Parses a theme colour such as "#00AAFF" into an opaque ARGB int.
     */
    public static int parseHex(String hex) {
        // Drops the first character and forces alpha to 0xFF, so "#00AAFF" gives 0xFF00AAFF.
        return 0xFF000000 | Integer.parseInt(hex.substring(1), 16);
    }

    /**
     * Keeps the RGB part and replaces the alpha with a value from 0 to 255.
     */
    public static int withAlpha(int argb, int alpha) {
        // The alpha is masked to 8 bits, so 256 wraps to 0.
        return (alpha & 0xFF) << 24 | (argb & 0xFFFFFF);
    }

    /**
     * Blends each ARGB channel from a (t = 0) to b (t = 1).
     */
    public static int lerpColor(int a, int b, float t) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = a >>> shift & 0xFF;
            int to = b >>> shift & 0xFF;
            // t is not clamped. For example, 0 to 255 at t = 0.5 truncates to 127.
            result |= (int) (from + (to - from) * t) << shift;
        }
        return result;
    }
}
