// Stand-in for Minecraft's ClientPacketListener (see README): the connection's tab list.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> players = new LinkedHashMap<>();

    public PlayerInfo getPlayerInfo(UUID id) {
        return players.get(id);
    }

    public Collection<PlayerInfo> getOnlinePlayers() {
        return players.values();
    }

    public void addPlayer(PlayerInfo info) {
        players.put(info.getProfile().id(), info);
    }
}
