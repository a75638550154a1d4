/*
 * Runs on each HELMET pass of RenderGameOverlayEvent.Post. It asks
 * GRReturnOverlaySelectorOption3Procedure about the player's world, and when the answer is true it
 * passes two strings to func_211126_b. One holds the player's stored GR_SC_Pos values. The other
 * holds the world's GR_SWT_WorldTime and DaySection. initElements must run first, because the
 * handler only receives events once the instance is registered on the Forge event bus.
 */
package forge.rulecontrol.gui.overlay;

import com.google.common.collect.ImmutableMap;

import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption3Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

//Displays Overlay Coordinates and Time
@RuleControlModElements.ModElement.Tag
public class GameruleShowCoordinatesAndWorldTimeOverlay extends RuleControlModElements.ModElement {
	public GameruleShowCoordinatesAndWorldTimeOverlay(RuleControlModElements instance) {
		super(instance, 211);
	}

	@Override
	public void initElements() {
		// The instance is registered, not the class, so the non-static eventHandler is what gets
		// dispatched to; without this call nothing is ever passed on.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent(priority = EventPriority.NORMAL)
	@OnlyIn(Dist.CLIENT)
	public void eventHandler(RenderGameOverlayEvent.Post event) {
		// Post fires once for every overlay element type, so matching a single type keeps both
		// strings from going out several times per frame.
		if (event.getType() == RenderGameOverlayEvent.ElementType.HELMET) {
			int w = event.getWindow().func_198107_o();
			int h = event.getWindow().func_198087_p();
			// Offsets are taken from the halved window values: with w = 427 and h = 240, posX =
			// 213 and posY = 120, so the coordinate string starts at (311, 236).
			int posX = w / 2;
			int posY = h / 2;
			World world = null;
			// world stays null when there is no player entity.
			PlayerEntity entity = Minecraft.func_71410_x().field_71439_g;
			if (entity != null)
				world = entity.field_70170_p;

			if (GRReturnOverlaySelectorOption3Procedure.executeProcedure(ImmutableMap.of("world", world))) {
				// Each axis is read through the capability, with a fresh PlayerVariables used when
				// it is absent, then cast to int; a fractional 12.9 shows as 12.
				Minecraft.func_71410_x().field_71466_p.func_211126_b("X:"
						+ (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RuleControlModVariables.PlayerVariables())).GR_SC_PosX + ", Y:"
						+ (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RuleControlModVariables.PlayerVariables())).GR_SC_PosY + ", Z:"
						+ (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RuleControlModVariables.PlayerVariables())).GR_SC_PosZ + "", posX + 98, posY + 116,
						-26368);

				// This line sits 9 less in y than the coordinate line (107 against 116), so it is
				// placed just above it. Only the world time is cast to int; DaySection is appended
				// as it stands.
				Minecraft.func_71410_x().field_71466_p
						.func_211126_b(("" + (int) RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime + " - "
								+ RuleControlModVariables.MapVariables.get(world).DaySection + ""), posX + 98, posY + 107,
								-26368);
			}
		}
	}
}
