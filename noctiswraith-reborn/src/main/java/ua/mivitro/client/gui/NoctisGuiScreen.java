/*
 * Builds the mod's settings screen: a column of on/off buttons, one per ModState flag, grouped
 * under section headings, with a close button at the bottom. init places each button through
 * addToggle, which binds it to a getter/setter pair on ModState and saves after every click, so
 * the screen keeps no state of its own. extractRenderState draws the dimmed backdrop, the title
 * and the headings each frame, then lets Screen draw the buttons on top. The heading positions
 * there must track the row positions chosen in init.
 */
package ua.mivitro.client.gui;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import ua.mivitro.client.config.ModState;
import ua.mivitro.client.util.ColorUtils;

public class NoctisGuiScreen extends Screen {

    public NoctisGuiScreen() {
        super(Component.translatable("title.noctiswraith-reborn.config"));
    }

    @Override
    protected void init() {
        super.init();
        // Toggles are 200 px wide and centred on cx. y starts at 35 and advances 22 between rows
        // of a group and 30 between groups, so the groups start at 35, 109, 183 and 235 and the
        // close button lands at 287.
        int cx = this.width / 2;
        int y = 35;

        // Автоинструмент
        this.addToggle("option.noctiswraith-reborn.autoTool", () -> ModState.autoTool, v -> ModState.autoTool = v, cx, y);
        y += 22;
        // Быстрая постройка
        this.addToggle("option.noctiswraith-reborn.fastPlace", () -> ModState.fastPlace, v -> ModState.fastPlace = v, cx, y);
        y += 22;
        // Прозрачная погода
        this.addToggle("option.noctiswraith-reborn.noWeather", () -> ModState.noWeather, v -> ModState.noWeather = v, cx, y);
        y += 30;

        // HUD
        this.addToggle("option.noctiswraith-reborn.showHud", () -> ModState.showHud, v -> ModState.showHud = v, cx, y);
        y += 22;
        // ArmorHUD
        this.addToggle("option.noctiswraith-reborn.showArmor", () -> ModState.showArmor, v -> ModState.showArmor = v, cx, y);
        y += 22;
        // Красная виньетка
        this.addToggle("option.noctiswraith-reborn.lowHealthVignette", () -> ModState.lowHealthVignette, v -> ModState.lowHealthVignette = v, cx, y);
        y += 30;

        // Mention
        this.addToggle("option.noctiswraith-reborn.mentionAlert", () -> ModState.mentionAlert, v -> ModState.mentionAlert = v, cx, y);
        y += 22;
        // Prefix
        this.addToggle("option.noctiswraith-reborn.chatPrefix", () -> ModState.chatPrefix, v -> ModState.chatPrefix = v, cx, y);
        y += 30;

        // Inventory Check
        this.addToggle("option.noctiswraith-reborn.inventoryAlert", () -> ModState.inventoryAlert, v -> ModState.inventoryAlert = v, cx, y);
        y += 22;
        // Durability Check
        this.addToggle("option.noctiswraith-reborn.durabilityAlert", () -> ModState.durabilityAlert, v -> ModState.durabilityAlert = v, cx, y);
        y += 30;

        // The close button is half as wide as a toggle and centred on the same axis, below the
        // last group.
        this.addRenderableWidget(Button.builder(
            Component.translatable("button.noctiswraith-reborn.close"), b -> this.onClose())
            .bounds(cx - 50, y, 100, 20).build());
    }

    /**
     * The label text is resolved once, when the button is built; only the ON/OFF suffix is rebuilt
     * after a click. §a and §c are the green and red formatting codes.
     */
    private void addToggle(String translationKey, Supplier<Boolean> getter, Consumer<Boolean> setter, int cx, int y) {
        String name = Component.translatable(translationKey).getString();
        this.addRenderableWidget(Button.builder(
            Component.literal(name + ": " + (getter.get() ? "§aON" : "§cOFF")),
            b -> {
                // Flips the value by reading it through the getter, saves right away, then
                // re-reads the getter for the label so it shows the value ModState actually holds.
                setter.accept(!getter.get());
                ModState.save();
                b.setMessage(Component.literal(name + ": " + (getter.get() ? "§aON" : "§cOFF")));
            }).bounds(cx - 100, y, 200, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // Half-transparent black (alpha 0x80) over the whole screen, drawn first so the text and
        // buttons land on top of it.
        context.fill(0, 0, this.width, this.height, 0x80000000);
        // The accent colour is parsed from the theme every frame, so a theme change shows without
        // reopening the screen.
        int accent = ColorUtils.parseHex(ModState.theme.accentColor);
        context.centeredText(this.font, Component.translatable("title.noctiswraith-reborn.config").getString(), this.width / 2, 10, accent);
        int cx = this.width / 2;
        // The heading y values (26, 100, 174, 226) are set by hand to fall in the gap above each
        // group of button rows in init; change both together.
        int y = 26;
        context.text(this.font, Component.translatable("section.noctiswraith-reborn.modules").getString(), cx - 100, y, 0xFFFFFFFF);
        y += 74;
        context.text(this.font, Component.translatable("section.noctiswraith-reborn.hud").getString(), cx - 100, y, 0xFFFFFFFF);
        y += 74;
        context.text(this.font, Component.translatable("section.noctiswraith-reborn.chat").getString(), cx - 100, y, 0xFFFFFFFF);
        y += 52;
        context.text(this.font, Component.translatable("section.noctiswraith-reborn.alerts").getString(), cx - 100, y, 0xFFFFFFFF);
        // Called last so the buttons are painted over the backdrop and the headings.
        super.extractRenderState(context, mouseX, mouseY, delta);
    }

    @Override
    public void onClose() {
        // Clears the current screen rather than going back to a parent; this class keeps no
        // reference to one.
        Minecraft.getInstance().gui.setScreen(null);
    }
}
