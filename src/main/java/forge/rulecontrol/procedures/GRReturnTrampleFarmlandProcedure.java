/*
 * Returns the GR_trampleFarmland flag from the world's RuleControlModVariables.MapVariables, or
 * false when no usable world is supplied.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnTrampleFarmlandProcedure extends RuleControlModElements.ModElement {
	public GRReturnTrampleFarmlandProcedure(RuleControlModElements instance) {
		super(instance, 247);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A map with no "world" key logs a warning, while a key mapped to null returns false
		// silently; both cases give false.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnTrampleFarmland!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		if ((RuleControlModVariables.MapVariables.get(world).GR_trampleFarmland)) {
			return (true);
		}
		return false;
	}
}
