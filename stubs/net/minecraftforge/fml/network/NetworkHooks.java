// Stand-in for Forge 1.15 (not Forge's code): only what the mod and its example call.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
	private static int nextWindowId = 1;

	/** Makes the menu through the provider and opens it on the player; no client is told here. */
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
		// One counter is shared by all players and never wraps, whereas the game counts per player
		// from 1 to 100.
		player.field_71070_bA = provider.createMenu(nextWindowId++, player.field_71071_by, player);
	}
}
