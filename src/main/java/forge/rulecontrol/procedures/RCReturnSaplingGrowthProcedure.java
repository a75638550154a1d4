/*
 * Reports the GR_saplingGrowth flag that RuleControlModVariables.MapVariables keeps for the given
 * world, as a boolean a caller can test as a condition.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCReturnSaplingGrowthProcedure extends RuleControlModElements.ModElement {
	public RCReturnSaplingGrowthProcedure(RuleControlModElements instance) {
		super(instance, 309);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Without a usable "world" entry the result is false, which a caller cannot tell apart
		// from a cleared flag. Only an absent key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCReturnSaplingGrowth!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		if ((RuleControlModVariables.MapVariables.get(world).GR_saplingGrowth))
			return true;
		return false;
	}
}
