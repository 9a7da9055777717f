// Stand-in for Minecraft's MinecraftServer: its levels by dimension.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();

	public MinecraftServer() {
		// Only the overworld exists here, so other dimensions give null from m_129880_.
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
	public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
}
