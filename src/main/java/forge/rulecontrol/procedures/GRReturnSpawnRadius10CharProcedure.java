/*
 * Tells whether the world's stored spawn radius takes ten or more characters with its sign,
 * meaning at least 1,000,000,000 or at most -100,000,000. A missing world returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnSpawnRadius10CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnSpawnRadius10CharProcedure(RuleControlModElements instance) {
		super(instance, 170);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnSpawnRadius10Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The int cast turns 1e8 into 100,000,000 before it is negated. For example, -100,000,000
		// gives true and 999,999,999 gives false.
		return (((((RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) >= (1000000000))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) <= ((-1) * ((int) 1e8)))))
						? true
						: false);
	}
}
