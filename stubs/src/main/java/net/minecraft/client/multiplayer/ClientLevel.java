// Stand-in for Minecraft's ClientLevel (see README): its players, dimension, weather and the blocks the
// console places; no world.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {
    private final List<Player> players = new ArrayList<>();
    private ResourceKey dimension = new ResourceKey(Identifier.withDefaultNamespace("overworld"));
    private float rainLevel, thunderLevel;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public List<Player> players() {
        return players;
    }

    public ResourceKey dimension() {
        return dimension;
    }

    public void setDimension(String path) {
        dimension = new ResourceKey(Identifier.withDefaultNamespace(path));
    }

    /**
     * partialTick is ignored here, while the game interpolates between the previous and current
     * rain level.
     */
    public float getRainLevel(float partialTick) {
        return rainLevel;
    }

    public void setRainLevel(float rainLevel) {
        this.rainLevel = rainLevel;
    }

    /**
     * Returns the value as set, while the game interpolates it and multiplies it by the rain
     * level.
     */
    public float getThunderLevel(float partialTick) {
        return thunderLevel;
    }

    public void setThunderLevel(float thunderLevel) {
        this.thunderLevel = thunderLevel;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }
}
