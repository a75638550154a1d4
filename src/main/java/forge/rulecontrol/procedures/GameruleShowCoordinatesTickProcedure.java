/*
 * Copies each player's position into its player variables at the end of every player tick. The
 * constructor subscribes the element to the event bus, onPlayerTick builds the dependency map, and
 * executeProcedure writes through the PLAYER_VARIABLES_CAPABILITY provider that
 * RuleControlModVariables attaches to players.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Runs at the end of every player tick and stores the player's position in its GR_SC_PosX/Y/Z
 * player variables, which the coordinate overlays draw.
 */
@RuleControlModElements.ModElement.Tag
public class GameruleShowCoordinatesTickProcedure extends RuleControlModElements.ModElement {
	public GameruleShowCoordinatesTickProcedure(RuleControlModElements instance) {
		super(instance, 314);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Without an entity nothing is written; only a missing key is logged.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure GameruleShowCoordinatesTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A null side is fine because the provider never reads it; ifPresent does nothing when the
		// entity lacks this capability.
		entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.GR_SC_PosX = entity.func_226277_ct_();
			capability.GR_SC_PosY = entity.func_226278_cu_();
			capability.GR_SC_PosZ = entity.func_226281_cx_();
			capability.syncPlayerVariables(entity);
		});
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only END is handled, so the position is stored once per tick.
		if (event.phase == TickEvent.Phase.END) {
			Entity entity = event.player;
			World world = entity.field_70170_p;
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}
}
