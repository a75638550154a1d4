/*
 * Reports whether the world's GR_spawnRadius is at least 10000 or at most -1000. For integers,
 * these are the values that take five or more decimal characters, minus sign included.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnSpawnRadius5CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnSpawnRadius5CharProcedure(RuleControlModElements instance) {
		super(instance, 165);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Without a usable world there is nothing to read, so the check answers false.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnSpawnRadius5Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 12345 and -1000 give true, while 9999 and -999 give false.
		if ((((RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) >= 10000 || (RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) <= -1000)
				)) {
			return true;
		}
		return false;
	}
}
