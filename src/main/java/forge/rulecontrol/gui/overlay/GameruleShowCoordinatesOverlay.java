/*
 * On each HELMET pass of RenderGameOverlayEvent.Post, it asks
 * GRReturnOverlaySelectorOption1Procedure about the player's world. When the answer is true, it
 * builds an "X:…, Y:…, Z:…" string from the player's PlayerVariables capability and passes it to
 * func_211126_b at a fixed offset from the window centre. The handler depends on initElements
 * having put the instance on the Forge event bus.
 */
package forge.rulecontrol.gui.overlay;

import com.google.common.collect.ImmutableMap;

import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption1Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

//Displays Overlay Coordinates
@RuleControlModElements.ModElement.Tag
public class GameruleShowCoordinatesOverlay extends RuleControlModElements.ModElement {
	public GameruleShowCoordinatesOverlay(RuleControlModElements instance) {
		super(instance, 37);
	}

	@Override
	public void initElements() {
		// Without this registration eventHandler is never called, because the bus only dispatches
		// to registered instances.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent(priority = EventPriority.NORMAL)
	@OnlyIn(Dist.CLIENT)
	public void eventHandler(RenderGameOverlayEvent.Post event) {
		// Post fires for every overlay element, so matching only HELMET sends the string out once
		// per frame.
		if (event.getType() == RenderGameOverlayEvent.ElementType.HELMET) {
			int w = event.getWindow().func_198107_o();
			int h = event.getWindow().func_198087_p();
			// Integer division drops the remainder: an odd w of 855 gives posX 427, so the string
			// starts at x = 525.
			int posX = w / 2;
			int posY = h / 2;
			World world = null;
			// With no player entity, world is left null before it is put into the map.
			PlayerEntity entity = Minecraft.func_71410_x().field_71439_g;
			if (entity != null)
				world = entity.field_70170_p;

			// The option 2 handler puts its world time at this same y offset of 116, and the
			// option 3 handler puts its coordinates there too.
			if (GRReturnOverlaySelectorOption1Procedure.executeProcedure(ImmutableMap.of("world", world))) {
				// The values come from the player's stored GR_SC_Pos fields, not from its current
				// position. They are truncated toward zero, so -0.5 prints as 0.
				Minecraft.func_71410_x().field_71466_p.func_211126_b("X:"
						+ (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RuleControlModVariables.PlayerVariables())).GR_SC_PosX + ", Y:"
						+ (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RuleControlModVariables.PlayerVariables())).GR_SC_PosY + ", Z:"
						+ (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RuleControlModVariables.PlayerVariables())).GR_SC_PosZ + "", posX + 98, posY + 116,
						-26368);
			}
		}
	}
}
