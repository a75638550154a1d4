/*
 * Gives back the world's GR_dimensionTravel flag from MapVariables. The world comes from the
 * "world" key of the dependency map.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnDimensionTravelProcedure extends RuleControlModElements.ModElement {
	public GRReturnDimensionTravelProcedure(RuleControlModElements instance) {
		super(instance, 280);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Returns false for a missing or null world. The warning is written only when the key
		// itself is missing, not when it maps to null.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnDimensionTravel!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		if (RuleControlModVariables.MapVariables.get(world).GR_dimensionTravel) {
			return true;
		} else {
			return false;
		}
	}
}
