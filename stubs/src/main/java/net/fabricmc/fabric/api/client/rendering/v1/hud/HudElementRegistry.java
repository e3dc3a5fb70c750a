// Stand-in for Fabric API's HudElementRegistry (see README): the HUD layers in drawing order. The
// game's own layers come first, each drawing its id's path as text.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    static {
        List<Identifier> vanilla = List.of(VanillaHudElements.INFO_BAR, VanillaHudElements.HEALTH_BAR,
                VanillaHudElements.FOOD_BAR, VanillaHudElements.ARMOR_BAR);
        for (int i = 0; i < vanilla.size(); i++) {
            Identifier id = vanilla.get(i);
            int row = i;
            ELEMENTS.put(id, (context, tickCounter) -> context.text(Minecraft.getInstance().font, id.getPath(),
                    context.guiWidth() / 2 - 91, context.guiHeight() - 29 - 10 * row, 0xFFFFFFFF));
        }
    }

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    public static void replaceElement(Identifier id, Function<HudElement, HudElement> replacer) {
        ELEMENTS.put(id, replacer.apply(ELEMENTS.get(id)));
    }

    public static Collection<HudElement> elements() {
        return ELEMENTS.values();
    }
}
