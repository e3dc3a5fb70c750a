/*
 * Adds the client-side /noctis command tree, in which each toggle subcommand flips one ModState
 * flag, saves it and echoes the new state. The "cords" subcommand converts the player's position
 * between Overworld and Nether scale, prints it and copies it to the clipboard. The "servinfo"
 * subcommand prints server, player, ping and dimension details, and "reload" re-reads ModState.
 * All chat output goes through feedback, and sendMsg offers the same white-text chat line to code
 * that runs outside a command context.
 */
package ua.mivitro.client;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

import ua.mivitro.client.config.ModState;

public class NoctisCommand {

    /**
     * Hooks into the client command registration event, so the tree is rebuilt whenever the
     * dispatcher is recreated. Every subcommand hangs off the "noctis" literal, and the root's own
     * executes covers the bare command.
     */
    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
            dispatcher.register(ClientCommands.literal("noctis")
                .then(toggle("at", () -> ModState.autoTool = !ModState.autoTool, "option.noctiswraith-reborn.autoTool", () -> ModState.autoTool))
                .then(toggle("fp", () -> ModState.fastPlace = !ModState.fastPlace, "option.noctiswraith-reborn.fastPlace", () -> ModState.fastPlace))
                .then(toggle("weather", () -> ModState.noWeather = !ModState.noWeather, "option.noctiswraith-reborn.noWeather", () -> ModState.noWeather))
				.then(toggle("hud", () -> ModState.showHud = !ModState.showHud, "option.noctiswraith-reborn.showHud", () -> ModState.showHud))
				.then(toggle("armor", () -> ModState.showArmor = !ModState.showArmor, "option.noctiswraith-reborn.showArmor", () -> ModState.showArmor))
				.then(toggle("vignette", () -> ModState.lowHealthVignette = !ModState.lowHealthVignette, "option.noctiswraith-reborn.lowHealthVignette", () -> ModState.lowHealthVignette))
				.then(toggle("mention", () -> ModState.mentionAlert = !ModState.mentionAlert, "option.noctiswraith-reborn.mentionAlert", () -> ModState.mentionAlert))
				.then(toggle("prefix", () -> ModState.chatPrefix = !ModState.chatPrefix, "option.noctiswraith-reborn.chatPrefix", () -> ModState.chatPrefix))
				.then(toggle("invalert", () -> ModState.inventoryAlert = !ModState.inventoryAlert, "option.noctiswraith-reborn.inventoryAlert", () -> ModState.inventoryAlert))
				.then(toggle("duralert", () -> ModState.durabilityAlert = !ModState.durabilityAlert, "option.noctiswraith-reborn.durabilityAlert", () -> ModState.durabilityAlert))
				.then(ClientCommands.literal("cords")
					.then(ClientCommands.argument("dimension", StringArgumentType.word())
						.executes(context -> {
							// Lowercasing lets "Nether" or "OVERWORLD" match the checks below.
							String dim = StringArgumentType.getString(context, "dimension").toLowerCase();
							Minecraft client = Minecraft.getInstance();
							// Returns 0 (command failure) when no player exists, since there is no
							// position to read.
							if (client.player == null) return 0;

							// The cast truncates toward zero rather than flooring, so X = -15.7
							// becomes -15.
							int x = (int) client.player.getX();
							int y = (int) client.player.getY();
							int z = (int) client.player.getZ();

							if (dim.equals("nether")) {
								// Integer division also truncates toward zero. From X = -15 this
								// gives -1 and from X = 100 it gives 12, so negative coordinates
								// can be off by one block from a floored conversion. Y is never
								// scaled.
								int nx = x / 8;
								int nz = z / 8;
								String result = Component.translatable("message.noctiswraith-reborn.nether", nx, y, nz).getString();
								feedback(context.getSource(), result);
								// The clipboard holds only the bare "x y z" numbers, without the
								// translated message text.
								client.keyboardHandler.setClipboard(nx + " " + y + " " + nz);
							} else if (dim.equals("overworld")) {
								int ox = x * 8;
								int oz = z * 8;
								String result = Component.translatable("message.noctiswraith-reborn.overworld", ox, y, oz).getString();
								feedback(context.getSource(), result);
								client.keyboardHandler.setClipboard(ox + " " + y + " " + oz);
							} else {
								// Any other word prints usage text but still returns 1, so the
								// command counts as successful.
								feedback(context.getSource(), Component.translatable("message.noctiswraith-reborn.cords_usage").getString());
							}
							return 1;
						})
					)
				)
				.then(ClientCommands.literal("servinfo")
					.executes(context -> {
						Minecraft client = Minecraft.getInstance();
						// Both player and level are needed: the player for the UUID lookup and the
						// level for the player list and dimension.
						if (client.player == null || client.level == null) return 0;

						// These defaults are kept whenever getCurrentServer returns null.
						String serverName = "Singleplayer";
						String serverIp = "N/A";
						if (client.getCurrentServer() != null) {
							serverName = client.getCurrentServer().name;
							serverIp = client.getCurrentServer().ip;
						}

						// This counts the players in the client's loaded level, which may differ
						// from the server's total online count.
						int playerCount = client.level.players().size();
						// Ping stays 0 when there is no connection or no tab-list entry for the
						// player's UUID.
						int ping = 0;
						if (client.getConnection() != null) {
							PlayerInfo info = client.getConnection().getPlayerInfo(client.player.getUUID());
							if (info != null) {
								ping = info.getLatency();
							}
						}
						String dimension = client.level.dimension().identifier().getPath();

						feedback(context.getSource(),
								Component.translatable("message.noctiswraith-reborn.servinfo_header").getString());
						feedback(context.getSource(),
								Component.translatable("message.noctiswraith-reborn.servinfo_server", serverName).getString());
						feedback(context.getSource(),
								Component.translatable("message.noctiswraith-reborn.servinfo_ip", serverIp).getString());
						feedback(context.getSource(),
								Component.translatable("message.noctiswraith-reborn.servinfo_players", playerCount).getString());
						feedback(context.getSource(),
								Component.translatable("message.noctiswraith-reborn.servinfo_ping", ping).getString());
						feedback(context.getSource(),
								Component.translatable("message.noctiswraith-reborn.servinfo_dimension", dimension).getString());
						return 1;
					})
				)
                .then(ClientCommands.literal("reload")
                    .executes(context -> {
                        ModState.reload();
                        feedback(context.getSource(), Component.translatable("message.noctiswraith-reborn.reload").getString());
                        return 1;
                    })
                )
                .executes(context -> {
                    // Runs only for a bare "/noctis" with no subcommand.
                    feedback(context.getSource(), Component.translatable("message.noctiswraith-reborn.usage").getString());
                    return 1;
                })
            )
        );
    }

    /**
     * Builds one toggle subcommand. The flip is done by a runnable and the display value comes
     * from a separate supplier, because a lambda cannot take a reference to a static boolean. Each
     * use saves ModState right after flipping, so the change survives a restart.
     */
    private static LiteralArgumentBuilder<FabricClientCommandSource> toggle(
            String name,
            Runnable toggle,
            String labelKey,
            BooleanSupplier getter
    ) {
        return ClientCommands.literal(name)
            .executes(context -> {
                toggle.run();
				ModState.save();
                String label = Component.translatable(labelKey).getString();
                // The getter is read after the toggle has run, so the message shows the new value.
                // It is rendered green for ON and red for OFF.
                feedback(context.getSource(), label + ": " + (getter.getAsBoolean() ? "§aON" : "§cOFF"));
                return 1;
            });
    }

    /**
     * Prefixes white formatting so the text has a fixed base colour unless it carries codes of its
     * own.
     */
    private static void feedback(FabricClientCommandSource source, String text) {
        source.sendFeedback(Component.literal("§f" + text));
    }

    /**
     * Sends the message through the player and not a command source, so keybinds and other
     * non-command code can use it. If no player exists, the message is silently dropped.
     */
    public static void sendMsg(String text) {
        Minecraft client = Minecraft.getInstance();
        if (client.player != null) {
            client.player.sendSystemMessage(Component.literal("§f" + text));
        }
    }
}
