/*
 * Client entrypoint that registers the dot-command listener and adds the custom HUD layer. It also
 * wraps the vanilla health, food and armor bars so each is drawn only when its ModState flag is
 * on.
 */
package ua.mivitro.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class NoctisWraithClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ChatCommands.register();

        // A single instance is captured by the lambda, so its smoothHealth persists across frames.
        HudRenderer renderer = new HudRenderer();
        // Added last, so it draws over the earlier HUD elements.
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("noctiswraith", "main_hud"),
                (extractor, deltaTracker) -> renderer.render(extractor, Minecraft.getInstance())
        );

        // When the flag is off the wrapper draws nothing, hiding the vanilla bar while HudRenderer
        // draws its own in its place.
        HudElementRegistry.replaceElement(
                VanillaHudElements.HEALTH_BAR,
                original -> (g, d) -> {
                    if (ModState.showVanillaHealth) {
                        original.extractRenderState(g, d);
                    }
                }
        );

        HudElementRegistry.replaceElement(
                VanillaHudElements.FOOD_BAR,
                original -> (g, d) -> {
                    if (ModState.showVanillaFood) {
                        original.extractRenderState(g, d);
                    }
                }
        );

        HudElementRegistry.replaceElement(
                VanillaHudElements.ARMOR_BAR,
                original -> (g, d) -> {
                    if (ModState.showVanillaArmor) {
                        original.extractRenderState(g, d);
                    }
                }
        );

    }
}
