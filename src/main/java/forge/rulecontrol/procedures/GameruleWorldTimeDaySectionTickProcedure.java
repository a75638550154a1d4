/*
 * Keeps the world-level DaySection label in step with the GR_SWT_WorldTime value. On each world
 * tick's END phase, executeProcedure maps the time into one of eight half-open ranges, and both 0
 * to 1000 and 23000 to 24000 map to "Sunrise". The label is written, and syncData called, only
 * when it differs from the current one. This avoids a sync on every tick. Times below 0 or at
 * 24000 and above match no range and leave DaySection as it was.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@RuleControlModElements.ModElement.Tag
public class GameruleWorldTimeDaySectionTickProcedure extends RuleControlModElements.ModElement {
	/**
	 * Registering on the event bus is required for onWorldTick to be called.
	 */
	public GameruleWorldTimeDaySectionTickProcedure(RuleControlModElements instance) {
		super(instance, 220);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing world key logs a warning; a null value returns silently.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GameruleWorldTimeDaySectionTick!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Each branch needs both its time range and a different current label. When the label
		// already matches, the later branches are still tested but their ranges cannot match, so
		// nothing is written. For example, a time of 11800 falls in 11500 to 12000 and sets
		// "Afternoon" once; later ticks with the same time change nothing.
		if ((RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime >= 0 && RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime < 1000)
				&& !(RuleControlModVariables.MapVariables.get(world).DaySection).equals("Sunrise")) {
			// The assignment comes before syncData so the synced data carries the new label.
			RuleControlModVariables.MapVariables.get(world).DaySection = "Sunrise";
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime >= 1000 && RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime < 6000)
				&& !(RuleControlModVariables.MapVariables.get(world).DaySection).equals("Morning")) {
			RuleControlModVariables.MapVariables.get(world).DaySection = "Morning";
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime >= 6000 && RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime < 11500)
				&& !(RuleControlModVariables.MapVariables.get(world).DaySection).equals("Noon")) {
			RuleControlModVariables.MapVariables.get(world).DaySection = "Noon";
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime >= 11500 && RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime < 12000)
				&& !(RuleControlModVariables.MapVariables.get(world).DaySection).equals("Afternoon")) {
			RuleControlModVariables.MapVariables.get(world).DaySection = "Afternoon";
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime >= 12000 && RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime < 13000)
				&& !(RuleControlModVariables.MapVariables.get(world).DaySection).equals("Sunset")) {
			RuleControlModVariables.MapVariables.get(world).DaySection = "Sunset";
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime >= 13000 && RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime < 18000)
				&& !(RuleControlModVariables.MapVariables.get(world).DaySection).equals("Night")) {
			RuleControlModVariables.MapVariables.get(world).DaySection = "Night";
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime >= 18000 && RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime < 23000)
				&& !(RuleControlModVariables.MapVariables.get(world).DaySection).equals("Midnight")) {
			RuleControlModVariables.MapVariables.get(world).DaySection = "Midnight";
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime >= 23000 && RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime < 24000)
				&& !(RuleControlModVariables.MapVariables.get(world).DaySection).equals("Sunrise")) {
			// Late-night times from 23000 reuse the "Sunrise" label, so passing from here to 0 at
			// the day's wrap needs no change or sync.
			RuleControlModVariables.MapVariables.get(world).DaySection = "Sunrise";
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}

	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		// Only the END phase is handled, so the label is checked once per world tick after that
		// tick's updates.
		if (event.phase == TickEvent.Phase.END) {
			World world = event.world;
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("world", world);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}
}
