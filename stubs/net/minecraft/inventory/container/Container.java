// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.inventory.container;

public abstract class Container {
	public final int field_75152_c;

	protected Container(int windowId) {
		field_75152_c = windowId;
	}
}
