/*
 * Reports whether the world's stored GR_spawnRadius is at least 10 or at most -1 but not exactly
 * 10. For integers, that means the value takes two or more decimal characters, minus sign
 * included, and is not 10.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnSpawnRadius2CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnSpawnRadius2CharProcedure(RuleControlModElements instance) {
		super(instance, 147);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world gives false before any variable is read. The warning is logged
		// only when the key is absent, not when it maps to null.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnSpawnRadius2Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 10 passes the first test but fails the not-10 test, so the result is false. 11
		// and -1 give true, and 9 gives false.
		if ((((RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) >= 10 || (RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) <= -1)
				) && ((RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) != 10)) {
			return true;
		}
		return false;
	}
}
