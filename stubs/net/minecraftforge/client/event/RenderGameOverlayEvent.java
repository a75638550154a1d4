// Stand-in for Forge 1.15 (not Forge's code): only what the mod and its example call.
package net.minecraftforge.client.event;

import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
	private final ElementType type;
	private final MainWindow window;

	public RenderGameOverlayEvent(ElementType type, MainWindow window) {
		this.type = type;
		this.window = window;
	}

	public ElementType getType() {
		return type;
	}

	public MainWindow getWindow() {
		return window;
	}

	public enum ElementType {
		/**
		 * Only two element types; Forge's enum has many more.
		 */
		ALL, HELMET
	}

	public static class Post extends RenderGameOverlayEvent {
		public Post(ElementType type, MainWindow window) {
			super(type, window);
		}
	}
}
