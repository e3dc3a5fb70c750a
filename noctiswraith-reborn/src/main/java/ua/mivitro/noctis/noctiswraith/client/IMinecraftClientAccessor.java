/*
 * Client-only contract with a single setter that takes an integer item-use cooldown.
 */
package ua.mivitro.noctis.noctiswraith.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface IMinecraftClientAccessor {
    void setBottomItemUseCooldown(int cooldown);
}
