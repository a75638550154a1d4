// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.world;

public interface IWorld {
	World func_201672_e();
}
