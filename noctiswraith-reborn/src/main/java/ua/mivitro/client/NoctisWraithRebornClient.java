/*
 * Acts as the client entrypoint. It wires up commands, feature trackers, keybinds and HUD
 * rendering at startup. The keybinds and /noctis toggles share the same static ModState flags and
 * both save after each flip, so either path leaves the same persisted state. HUD replacements read
 * ModState on every frame, so toggling a flag takes effect right away without re-registering
 * anything.
 */
package ua.mivitro.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import ua.mivitro.client.config.ClothConfigScreen;
import ua.mivitro.client.config.ModState;
import ua.mivitro.client.hud.HudRenderer;
import ua.mivitro.client.modules.alerts.DurabilityAlertTracker;
import ua.mivitro.client.modules.alerts.InventoryAlertTracker;
import ua.mivitro.client.modules.chat.ChatMentionTracker;
import ua.mivitro.client.modules.chat.ChatPrefixTracker;
import ua.mivitro.client.modules.death.DeathTracker;
import ua.mivitro.client.modules.tools.AutoTool;

public class NoctisWraithRebornClient implements ClientModInitializer {

	/**
	 * Registers one shared category so all of the mod's keys appear together in the controls
	 * screen.
	 */
	private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
			Identifier.fromNamespaceAndPath("noctiswraith-reborn", "main")
	);

	private static KeyMapping autoToolKey;
	private static KeyMapping fastPlaceKey;
	private static KeyMapping weatherKey;
	private static KeyMapping hudKey;
	private static KeyMapping configKey;

	@Override
	public void onInitializeClient() {
		NoctisCommand.register();
		DeathTracker.register();
		ServerProfileManager.register();
		ChatPrefixTracker.register();
		ChatMentionTracker.register();
		ChatCommands.register();
		InventoryAlertTracker.register();
		DurabilityAlertTracker.register();
		AutoTool.register();
		// Keybinds and the HUD are registered last, after every module has set up its own hooks.
		registerKeybinds();
		registerHud();
	}

	private void registerKeybinds() {
		// Default keys are given as raw GLFW key codes: G, H, J, K and right Shift. Players can
		// rebind them in the controls screen under CATEGORY.
		autoToolKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.noctiswraith-reborn.autotool",
				InputConstants.Type.KEYBOARD,
				71,
				CATEGORY
		));
		fastPlaceKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.noctiswraith-reborn.fastplace",
				InputConstants.Type.KEYBOARD,
				72,
				CATEGORY
		));
		weatherKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.noctiswraith-reborn.weather",
				InputConstants.Type.KEYBOARD,
				74,
				CATEGORY
		));
		hudKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.noctiswraith-reborn.hud",
				InputConstants.Type.KEYBOARD,
				75,
				CATEGORY
		));
		configKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.noctiswraith-reborn.config",
				InputConstants.Type.KEYBOARD,
				344,
				CATEGORY
		));

		// One end-of-tick listener polls all five keys, because KeyMapping only queues presses and
		// does nothing until they are consumed.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The loop drains every press queued since the last tick. Two presses within one tick
			// toggle twice and so end where they started, while still showing two messages.
			while (autoToolKey.consumeClick()) {
				ModState.autoTool = !ModState.autoTool;
				ModState.save();
				// These labels are fixed English strings, whereas the /noctis toggles use
				// translation keys.
				NoctisCommand.sendMsg("AutoTool: " + (ModState.autoTool ? "§aON" : "§cOFF"));
			}
			while (fastPlaceKey.consumeClick()) {
				ModState.fastPlace = !ModState.fastPlace;
				ModState.save();
				NoctisCommand.sendMsg("FastPlace: " + (ModState.fastPlace ? "§aON" : "§cOFF"));
			}
			while (weatherKey.consumeClick()) {
				ModState.noWeather = !ModState.noWeather;
				ModState.save();
				NoctisCommand.sendMsg("NoWeather: " + (ModState.noWeather ? "§aON" : "§cOFF"));
			}
			while (hudKey.consumeClick()) {
				ModState.showHud = !ModState.showHud;
				ModState.save();
				NoctisCommand.sendMsg("HUD: " + (ModState.showHud ? "§aON" : "§cOFF"));
			}
			while (configKey.consumeClick()) {
				// Opens the config screen once for each press consumed.
				Minecraft.getInstance().setScreenAndShow(
						ClothConfigScreen.create(null)
				);
			}
		});
	}

	private void registerHud() {
		// A single renderer instance serves every frame, so any state it keeps lasts across
		// frames.
		HudRenderer renderer = new HudRenderer();
		HudElementRegistry.addLast(
				Identifier.fromNamespaceAndPath("noctiswraith-reborn", "main_hud"),
				(context, tickCounter) -> {
					Minecraft client = Minecraft.getInstance();
					// Toasts are drawn after the mod HUD, so they appear on top of it.
					renderer.render(context, client);
					ToastManager.render(context, client);
				}
		);

		// Replace vanilla bars with conditional rendering based on settings
		HudElementRegistry.replaceElement(
				VanillaHudElements.INFO_BAR,
				original -> (context, tickCounter) -> {
					// Each replacement wraps the original vanilla element and checks its ModState
					// flag on every frame. When the flag is false that bar is skipped entirely,
					// and when it is true vanilla drawing runs unchanged.
					if (ModState.showVanillaXp) {
						original.extractRenderState(context, tickCounter);
					}
				}
		);

		HudElementRegistry.replaceElement(
				VanillaHudElements.HEALTH_BAR,
				original -> (context, tickCounter) -> {
					if (ModState.showVanillaHealth) {
						original.extractRenderState(context, tickCounter);
					}
				}
		);

		HudElementRegistry.replaceElement(
				VanillaHudElements.FOOD_BAR,
				original -> (context, tickCounter) -> {
					if (ModState.showVanillaFood) {
						original.extractRenderState(context, tickCounter);
					}
				}
		);

		HudElementRegistry.replaceElement(
				VanillaHudElements.ARMOR_BAR,
				original -> (context, tickCounter) -> {
					if (ModState.showVanillaArmor) {
						original.extractRenderState(context, tickCounter);
					}
				}
		);
	}
}
