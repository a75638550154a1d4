/*
 * On each world Load event, sets RuleControlModVariables.ConfigLoadType to 0 and then runs
 * RCConfigGeneratorProcedure with an empty dependency map; the map built from the event is not
 * read.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@RuleControlModElements.ModElement.Tag
public class RCConfigTriggerGeneratorUponLoadedWorldProcedure extends RuleControlModElements.ModElement {
	public RCConfigTriggerGeneratorUponLoadedWorldProcedure(RuleControlModElements instance) {
		super(instance, 311);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Written before the call, so anything reading ConfigLoadType during the generator run
		// sees 0 rather than the unload value 1.
		RuleControlModVariables.ConfigLoadType = 0;
		RCConfigGeneratorProcedure.executeProcedure(new HashMap<>());
	}

	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event) {
		// Both entries are collected but executeProcedure ignores its argument, so the generator
		// runs once per Load event regardless of which world fired it.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("world", event.getWorld());
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}
