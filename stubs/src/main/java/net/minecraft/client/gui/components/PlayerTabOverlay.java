// Stand-in for Minecraft's PlayerTabOverlay (see README): names the rows of the tab list.
package net.minecraft.client.gui.components;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

public class PlayerTabOverlay {
    public Component getNameForDisplay(PlayerInfo info) {
        // Always the bare profile name; the game prefers the entry's tab-list display name and
        // adds team formatting.
        return Component.literal(info.getProfile().name());
    }
}
