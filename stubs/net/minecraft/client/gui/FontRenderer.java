// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing: keeps each text it is asked to draw as "text at x, y". */
public class FontRenderer {
	public final List<String> drawn = new ArrayList<>();

	public int func_211126_b(String text, float x, float y, int colour) {
		drawn.add(text + " at " + (int) x + ", " + (int) y);
		// Returns start x; the game's returns end x.
		return (int) x;
	}
}
