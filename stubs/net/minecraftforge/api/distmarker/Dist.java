// Stand-in for Forge 1.15 (not Forge's code): only what the mod and its example call.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
