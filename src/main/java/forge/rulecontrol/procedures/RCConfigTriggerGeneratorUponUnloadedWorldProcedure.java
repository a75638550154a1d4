/*
 * On each world Unload event, sets RuleControlModVariables.ConfigLoadType to 1 and then runs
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
public class RCConfigTriggerGeneratorUponUnloadedWorldProcedure extends RuleControlModElements.ModElement {
	public RCConfigTriggerGeneratorUponUnloadedWorldProcedure(RuleControlModElements instance) {
		super(instance, 312);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Set before the call, so anything reading ConfigLoadType during the generator run sees 1,
		// as opposed to 0 set by the load trigger.
		RuleControlModVariables.ConfigLoadType = 1;
		RCConfigGeneratorProcedure.executeProcedure(new HashMap<>());
	}

	@SubscribeEvent
	public void onWorldUnload(WorldEvent.Unload event) {
		// The world and event are put in the map but never used, so every Unload event triggers
		// the generator in the same way.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("world", event.getWorld());
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}
