// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.world.storage;

public abstract class WorldSavedData {
	private boolean dirty;

	/**
	 * The name is dropped, unlike the game's class, which keeps it for saving.
	 */
	public WorldSavedData(String name) {
	}

	/** Marks the data changed, so the game writes it with the world. */
	public void func_76185_a() {
		func_76186_a(true);
	}

	/** The game clears it when it has saved the data. */
	public void func_76186_a(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean func_76188_b() {
		return dirty;
	}
}
