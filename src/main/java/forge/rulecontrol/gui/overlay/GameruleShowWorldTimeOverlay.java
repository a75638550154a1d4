/*
 * When GRReturnOverlaySelectorOption2Procedure returns true for the player's world, each HELMET
 * pass of RenderGameOverlayEvent.Post builds a "<time> - <section>" string from the world's
 * MapVariables. It passes that string to func_211126_b near the window centre. This only happens
 * after initElements has put the instance on the Forge event bus.
 */
package forge.rulecontrol.gui.overlay;

import com.google.common.collect.ImmutableMap;

import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption2Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

//Displays Overlay Time
@RuleControlModElements.ModElement.Tag
public class GameruleShowWorldTimeOverlay extends RuleControlModElements.ModElement {
	public GameruleShowWorldTimeOverlay(RuleControlModElements instance) {
		super(instance, 206);
	}

	@Override
	public void initElements() {
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent(priority = EventPriority.NORMAL)
	@OnlyIn(Dist.CLIENT)
	public void eventHandler(RenderGameOverlayEvent.Post event) {
		// Matching one element type keeps the string from going out once per overlay element.
		if (event.getType() == RenderGameOverlayEvent.ElementType.HELMET) {
			int w = event.getWindow().func_198107_o();
			int h = event.getWindow().func_198087_p();
			// The string starts at (posX + 98, posY + 116). In the combined handler that slot
			// holds the coordinates, and the time goes 9 higher.
			int posX = w / 2;
			int posY = h / 2;
			World world = null;
			PlayerEntity entity = Minecraft.func_71410_x().field_71439_g;
			if (entity != null)
				world = entity.field_70170_p;

			if (GRReturnOverlaySelectorOption2Procedure.executeProcedure(ImmutableMap.of("world", world))) {
				// GR_SWT_WorldTime is cast to int, so 6000.5 gives text starting "6000 - ",
				// followed by DaySection. MapVariables.get is called twice each frame.
				Minecraft.func_71410_x().field_71466_p
						.func_211126_b(("" + (int) RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime + " - "
								+ RuleControlModVariables.MapVariables.get(world).DaySection + ""), posX + 98, posY + 116,
								-26368);
			}
		}
	}
}
