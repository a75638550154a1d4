// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.util;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
