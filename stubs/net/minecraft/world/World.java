// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class World implements IWorld {
	/** True on the client's copy of a world. */
	public final boolean field_72995_K;
	/**
	 * Each world here holds its own rules and day time. In the game, the other dimensions read
	 * both from the overworld's info.
	 */
	private final GameRules gameRules = new GameRules();
	private final MinecraftServer server;
	private long dayTime;

	protected World(MinecraftServer server, boolean isRemote) {
		this.server = server;
		this.field_72995_K = isRemote;
	}

	@Override
	public World func_201672_e() {
		return this;
	}

	public GameRules func_82736_K() {
		return gameRules;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}

	public long func_72820_D() {
		return dayTime;
	}

	public void func_72877_b(long time) {
		dayTime = time;
	}
}
