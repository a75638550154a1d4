/*
 * Describes the container behind the RuleControlAlternateMain menu, tying it to the opening
 * player, that player's world and one block position.
 */
package forge.rulecontrol.gui;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class RuleControlAlternateMainGui {
	/**
	 * The menu of RuleControlAlternateMain, opened for the player at the block position that the
	 * opener writes into the extra data.
	 */
	public static class GuiContainerMod extends Container {
		public final World world;
		public final PlayerEntity entity;
		public final int x;
		public final int y;
		public final int z;

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// The opener must write a BlockPos first in extraData, because func_179259_c reads it
			// back here; its three coordinates become x, y and z, fixed for the life of the menu.
			BlockPos pos = extraData.func_179259_c();
			this.x = pos.func_177958_n();
			this.y = pos.func_177956_o();
			this.z = pos.func_177952_p();
		}
	}
}
