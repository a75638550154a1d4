// Stand-in for Forge 1.15 (not Forge's code): only what the mod and its example call.
package net.minecraftforge.common.capabilities;

/** A key for one kind of data that providers attach to game objects. */
public class Capability<T> {
}
