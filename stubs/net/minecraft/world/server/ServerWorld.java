// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.storage.DimensionSavedDataManager;

public class ServerWorld extends World {
	private final DimensionSavedDataManager savedData = new DimensionSavedDataManager();

	public ServerWorld(MinecraftServer server, DimensionType dimension) {
		super(server, false);
		// In the game the server builds and files its worlds itself; this constructor does not do
		// that.
		server.addWorld(dimension, this);
	}

	public DimensionSavedDataManager func_217481_x() {
		return savedData;
	}
}
