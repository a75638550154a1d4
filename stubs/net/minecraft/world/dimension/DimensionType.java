// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.world.dimension;

public final class DimensionType {
	public static final DimensionType field_223227_a_ = new DimensionType();

	private DimensionType() {
	}
}
