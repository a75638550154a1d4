// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.Commands;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
	private final Commands commands = new Commands();
	private final Map<DimensionType, ServerWorld> worlds = new HashMap<>();

	public Commands func_195571_aL() {
		return commands;
	}

	public ServerWorld func_71218_a(DimensionType dimension) {
		// Null unless added; Forge loads a missing dimension's world.
		return worlds.get(dimension);
	}

	public void addWorld(DimensionType dimension, ServerWorld world) {
		worlds.put(dimension, world);
	}
}
