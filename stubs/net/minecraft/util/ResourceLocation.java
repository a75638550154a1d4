// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.util;

/**
 * Has no equals or hashCode, unlike the game's ResourceLocation, so two locations built from the
 * same parts are different map keys.
 */
public class ResourceLocation {
	private final String name;

	public ResourceLocation(String namespace, String path) {
		this.name = namespace + ":" + path;
	}

	@Override
	public String toString() {
		return name;
	}
}
