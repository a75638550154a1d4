// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.command;

public interface ICommandSource {
	ICommandSource field_213139_a_ = new ICommandSource() {
	};
}
