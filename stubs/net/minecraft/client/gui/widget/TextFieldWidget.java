// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.FontRenderer;

public class TextFieldWidget {
	private String text = "";

	public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, String message) {
	}

	public String func_146179_b() {
		return text;
	}

	public void func_146180_a(String text) {
		// Unlike the game's, no length cap or validator here.
		this.text = text;
	}
}
