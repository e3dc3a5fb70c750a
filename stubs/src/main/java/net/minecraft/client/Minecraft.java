// Stand-in for Minecraft (see README), not the game: no world simulation and no renderer. run() is the
// console: it reads one action a line from standard input and prints what the game shows.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Locale;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final Options options = new Options();
    public HitResult hitResult;
    public LocalPlayer player;
    public ClientLevel level;
    private final User user = new User("Player");
    private ServerData currentServer;
    private ClientPacketListener connection;
    private CommandDispatcher<FabricClientCommandSource> commands;
    private GuiGraphicsExtractor lastFrame;
    private int rightClickDelay;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    /** The stand-in has no frame clock; it reports a steady 60. */
    public int getFps() {
        return 60;
    }

    public ServerData getCurrentServer() {
        return currentServer;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void setScreenAndShow(Screen screen) {
        gui.setScreen(screen);
    }

    /** One client tick: the use delay counts down, a held use key uses the main-hand item, then END_CLIENT_TICK. */
    public void tick() {
        if (rightClickDelay > 0) rightClickDelay--;
        if (player != null && options.keyUse.isDown() && rightClickDelay == 0) {
            System.out.println("[USE] " + player.getMainHandItem().getId());
            rightClickDelay = 4;
        }
        // Only END_CLIENT_TICK fires here, while Fabric API also fires START_CLIENT_TICK at the
        // start of every client tick.
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    public void run() throws IOException, InterruptedException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Unlike the game's run(), which loops until the game shuts down, this one returns when
        // standard input ends; a RuntimeException from one action is reported on standard error
        // and reading goes on.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                act(line.split(" +"), line.replaceFirst("^\\S+ ?", ""));
            } catch (RuntimeException e) {
                System.err.println("Cannot do '" + line + "': " + e);
            }
        }
    }

    private void act(String[] a, String rest) throws IOException, InterruptedException {
        switch (a[0]) {
            case "join" -> join(a.length > 2 ? new ServerData(a[1], a[2]) : null);
            case "leave" -> leave();
            case "pos" -> player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "dim" -> level.setDimension(a[1]);
            case "health" -> player.setHealth(Float.parseFloat(a[1]), a.length > 2 ? Float.parseFloat(a[2]) : player.getMaxHealth());
            case "food" -> player.getFoodData().setFoodLevel(Integer.parseInt(a[1]));
            case "mode" -> player.setGameMode(a[1]);
            case "hold" -> player.getInventory().setItem(player.getInventory().getSelectedSlot(), stack(a, 1));
            case "slot" -> player.getInventory().setItem(Integer.parseInt(a[1]), stack(a, 2));
            case "wear" -> player.getInventory().setItem(EquipmentSlot.valueOf(a[1].toUpperCase(Locale.ROOT)).getIndex(), stack(a, 2));
            case "fill" -> fill(player.getInventory(), Integer.parseInt(a[1]));
            case "player" -> addPlayer(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 0);
            case "ping" -> connection.getPlayerInfo(player.getUUID()).setLatency(Integer.parseInt(a[1]));
            case "rain" -> {
                level.setRainLevel(1.0f);
                level.setThunderLevel(1.0f);
            }
            case "say" -> say(rest);
            case "receive" -> receive(rest);
            case "chat" -> chat(a[1], rest.replaceFirst("^\\S+ ?", ""));
            case "key" -> KeyMapping.click(Integer.parseInt(a[1]));
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
            }
            case "mine" -> mine(new BlockState(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
            case "use" -> {
                options.keyUse.setDown(true);
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
                options.keyUse.setDown(false);
            }
            case "frame" -> frame();
            case "screenshot" -> {
                if (lastFrame == null) frame();
                ImageIO.write(lastFrame.image(), "png", new File(rest));
            }
            case "wait" -> Thread.sleep(Long.parseLong(a[1]));
            case "die" -> {
                player.die(new DamageSource(a[1]));
                gui.setScreen(new DeathScreen());
            }
            case "respawn" -> {
                gui.setScreen(null);
                player.setHealth(player.getMaxHealth(), player.getMaxHealth());
            }
            case "title" -> {
                if (level != null) leave();
                gui.setScreen(new TitleScreen());
            }
            case "tab" -> connection.getOnlinePlayers().forEach(info ->
                    System.out.println("[TAB] " + new PlayerTabOverlay().getNameForDisplay(info).getString()));
            case "click" -> gui.screen().children().stream().filter(button -> button.getMessage().getString().contains(rest))
                    .findFirst().orElseThrow().onPress();
            case "close" -> gui.screen().onClose();
            case "weather" -> System.out.println("[WEATHER] rain=" + level.getRainLevel(1) + " thunder=" + level.getThunderLevel(1));
            default -> System.err.println("Unknown action: " + a[0]);
        }
    }

    /** ITEM [COUNT|DAMAGE/MAX] from word i on; air is the empty stack. */
    private static ItemStack stack(String[] a, int i) {
        if (a[i].equals("air")) return ItemStack.EMPTY;
        String[] amount = a.length > i + 1 ? a[i + 1].split("/") : new String[] {"1"};
        return amount.length == 2
                ? new ItemStack(a[i], 1, Integer.parseInt(amount[0]), Integer.parseInt(amount[1]))
                : new ItemStack(a[i], Integer.parseInt(amount[0]), 0, 0);
    }

    private static void fill(Inventory inventory, int slots) {
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            inventory.setItem(i, i < slots ? new ItemStack("cobblestone", 64, 0, 0) : ItemStack.EMPTY);
        }
    }

    /** Aims at that block under the player and holds attack; says when the selected slot changes. */
    private void mine(BlockState block, int ticks) {
        BlockPos feet = player.blockPosition();
        BlockPos target = new BlockPos(feet.getX(), feet.getY() - 1, feet.getZ());
        level.setBlock(target, block);
        hitResult = new BlockHitResult(target);
        options.keyAttack.setDown(true);
        for (; ticks > 0; ticks--) {
            int selected = player.getInventory().getSelectedSlot();
            tick();
            if (player.getInventory().getSelectedSlot() != selected) {
                System.out.println("[SLOT] " + player.getInventory().getSelectedSlot() + " " + player.getMainHandItem().getId());
            }
        }
        options.keyAttack.setDown(false);
    }

    private void join(ServerData server) {
        if (level != null) leave();
        if (gui.screen() != null) gui.setScreen(null);
        currentServer = server;
        level = new ClientLevel();
        player = new LocalPlayer(new GameProfile(user.getProfileId(), user.getName()));
        level.players().add(player);
        connection = new ClientPacketListener();
        connection.addPlayer(new PlayerInfo(player.getGameProfile(), 0));
        commands = new CommandDispatcher<>();
        // The command build context is null here, where Fabric API passes a real one.
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(commands, null));
        // The packet sender is null here, where Fabric API passes one to every JOIN listener.
        ClientPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(connection, null, this));
    }

    private void leave() {
        // Leaving with no world throws here, while the game's disconnect has nothing to tear down
        // and simply returns.
        if (level == null) throw new IllegalStateException("Not in a world");
        ClientPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(connection, this));
        currentServer = null;
        level = null;
        player = null;
        connection = null;
        commands = null;
    }

    private void addPlayer(String name, int latency) {
        GameProfile profile = new GameProfile(new User(name).getProfileId(), name);
        level.players().add(new Player(profile));
        connection.addPlayer(new PlayerInfo(profile, latency));
    }

    /** A line typed in chat: a known client command runs here; any other line goes to the server. */
    private void say(String text) {
        if (connection == null) throw new IllegalStateException("Not in a world");
        if (text.startsWith("/") && commands.knows(text.substring(1))) {
            try {
                commands.execute(text.substring(1), player::sendSystemMessage);
            } catch (CommandSyntaxException e) {
                player.sendSystemMessage(Component.literal("§c" + e.getMessage()));
            }
            return;
        }
        // A slash line that no client command knows goes out with no listener run, where Fabric
        // API first passes it through ALLOW_COMMAND and MODIFY_COMMAND.
        if (!text.startsWith("/")) {
            for (ClientSendMessageEvents.AllowChat listener : ClientSendMessageEvents.ALLOW_CHAT.listeners()) {
                if (!listener.allowSendChatMessage(text)) return;
            }
            for (ClientSendMessageEvents.ModifyChat listener : ClientSendMessageEvents.MODIFY_CHAT.listeners()) {
                text = listener.modifySendChatMessage(text);
            }
        }
        System.out.println("[SENT] " + text);
    }

    private void receive(String text) {
        Component message = Component.literal(text);
        System.out.println("[CHAT] " + text);
        // Overlay is always false here, so GAME listeners never see the action-bar messages the
        // game sends with true.
        ClientReceiveMessageEvents.GAME.listeners().forEach(listener -> listener.onReceiveGameMessage(message, false));
    }

    /** Another player's chat line arrives, unsigned, as {@code <NAME> TEXT}. */
    private void chat(String name, String text) {
        Component message = Component.literal("<" + name + "> " + text);
        System.out.println("[CHAT] " + message.getString());
        GameProfile sender = new GameProfile(new User(name).getProfileId(), name);
        ClientReceiveMessageEvents.CHAT.listeners().forEach(listener ->
                listener.onReceiveChatMessage(message, null, sender, new ChatType.Bound(Component.literal(name)), Instant.now()));
    }

    private void frame() {
        GuiGraphicsExtractor context = lastFrame = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
        if (gui.screen() != null) {
            gui.screen().extractRenderState(context, 0, 0, 0);
        } else if (player != null) {
            // The tick counter is null here, where Fabric API passes the game's DeltaTracker.
            HudElementRegistry.elements().forEach(element -> element.extractRenderState(context, null));
        }
    }
}
