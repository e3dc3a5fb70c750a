/*
 * Draws a fixed text label at pixel (5, 5) of the in-game HUD each time Fabric's HudRenderCallback
 * fires, using the font field of the object returned by class_310.method_1551().
 */
package ua.mivitro.noctis.noctiswraith.client.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class InGameHud implements HudRenderCallback {
    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Skips drawing when method_1551 yields null, so field_1772 is never read from a missing
        // object.
        if (client == null) return;

        // Рисуем минималистичное название чита
        drawContext.method_25303(client.field_1772, "Noctis Wraith [Alpha Build]", 5, 5, 0xFFA020F0);
    }
}
