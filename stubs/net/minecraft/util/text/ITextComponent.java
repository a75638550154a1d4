// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.util.text;

public interface ITextComponent {
	String func_150261_e();
}
