/*
 * Returns the GR_disableElytraMovementCheck flag held in the world's MapVariables, looked up
 * through the "world" dependency.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnElytraCheckProcedure extends RuleControlModElements.ModElement {
	public GRReturnElytraCheckProcedure(RuleControlModElements instance) {
		super(instance, 72);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// False is returned when the world is absent or null. The log line is limited to the
		// absent-key case.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnElytraCheck!");
			return false;
		}
		// The value must be an IWorld; any other type fails the cast with a ClassCastException.
		IWorld world = (IWorld) dependencies.get("world");

		if (RuleControlModVariables.MapVariables.get(world).GR_disableElytraMovementCheck) {
			return true;
		} else {
			return false;
		}
	}
}
