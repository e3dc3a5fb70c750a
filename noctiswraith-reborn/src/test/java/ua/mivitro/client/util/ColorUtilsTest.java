/*
 * Checks parseHex, withAlpha and lerpColor on fixed values.
 */
package ua.mivitro.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ColorUtilsTest {
    @Test
    void parsesSetsAlphaAndBlendsEachChannel() {
        assertEquals(0xFF00AAFF, ColorUtils.parseHex("#00AAFF"));
        assertEquals(0x80CC0000, ColorUtils.withAlpha(0xFFCC0000, 128));
        assertEquals(0x00123456, ColorUtils.withAlpha(0xFF123456, 0));
        assertEquals(0xFFFFAA00, ColorUtils.lerpColor(0xFFFFAA00, 0xFFFF3300, 0f));
        assertEquals(0xFFFF3300, ColorUtils.lerpColor(0xFFFFAA00, 0xFFFF3300, 1f));
        // Each channel goes halfway and is truncated: FF to 7F gives BF, FF to 00 gives 7F, 00 to
        // 7F gives 3F, and blue stays 00.
        assertEquals(0xBF7F3F00, ColorUtils.lerpColor(0xFFFF0000, 0x7F007F00, 0.5f));
    }
}
