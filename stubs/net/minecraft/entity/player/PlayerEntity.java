// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends Entity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	/** The open container; null while no screen is open. */
	public Container field_71070_bA;
	/** Every chat line the player was sent, in order. */
	public final List<String> chat = new ArrayList<>();
	private final FoodStats foodStats = new FoodStats();

	public PlayerEntity(World world) {
		super(world);
	}

	public void func_146105_b(ITextComponent message, boolean actionBar) {
		// actionBar is ignored; both kinds go to chat.
		chat.add(message.func_150261_e());
	}

	public FoodStats func_71024_bL() {
		return foodStats;
	}

	public void func_71053_j() {
		// The game reverts to the inventory container.
		field_71070_bA = null;
	}
}
