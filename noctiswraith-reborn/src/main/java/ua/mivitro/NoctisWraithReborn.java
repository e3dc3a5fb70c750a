/*
 * Common entry point that, on initialization, only writes one info line through a logger named
 * after the mod identifier.
 */
package ua.mivitro;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoctisWraithReborn implements ModInitializer {
	public static final String MOD_ID = "noctiswraith-reborn";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Noctis Wraith initialized!");
	}
}
