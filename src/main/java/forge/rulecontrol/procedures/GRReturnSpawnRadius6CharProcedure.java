/*
 * Reports whether the world's GR_spawnRadius is at least 100000 or at most -10000. For integers,
 * that means six or more characters when written in decimal with any sign.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnSpawnRadius6CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnSpawnRadius6CharProcedure(RuleControlModElements instance) {
		super(instance, 166);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Null or absent world yields false. The containsKey test keeps the warning to the
		// absent-key case.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnSpawnRadius6Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 100000 and -10000 give true, and 99999 gives false. Each comparison fetches the
		// map variables from the world again.
		if (((RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) >= 100000 || (RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) <= -10000)) {
			return true;
		}
		return false;
	}
}
