/*
 * Returns the world's fire damage flag, read from its map variables, for callers that need it as a
 * boolean condition. If no world is supplied it returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnFireDmgProcedure extends RuleControlModElements.ModElement {
	public GRReturnFireDmgProcedure(RuleControlModElements instance) {
		super(instance, 53);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Only an absent key logs a warning. A key that is present but null returns false
		// silently.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnFireDmg!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		return ((RuleControlModVariables.MapVariables.get(world).GR_fireDamage) == true);
	}
}
