// Stand-in for Minecraft's User (see README): the signed-in user; there is no sign-in.
package net.minecraft.client;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class User {
    private final String name;
    private final UUID profileId;

    public User(String name) {
        this.name = name;
        // Derived from the name here; the game's User is handed its profile id.
        this.profileId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public UUID getProfileId() {
        return profileId;
    }
}
