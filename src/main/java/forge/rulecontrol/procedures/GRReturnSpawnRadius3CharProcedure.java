/*
 * Reports whether the world's GR_spawnRadius is at least 100 or at most -10. For integers, that is
 * three or more decimal characters counting a minus sign, such as 100 or -10.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnSpawnRadius3CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnSpawnRadius3CharProcedure(RuleControlModElements instance) {
		super(instance, 148);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Absent or null world entries give false. Only a wholly absent key produces the log
		// warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnSpawnRadius3Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 150 and -10 give true, while 99 and -9 give false. No value passing here can be
		// 10, so it also passes the 2Char spawn test.
		if (((RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) >= 100 || (RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) <= -10)) {
			return true;
		}
		return false;
	}
}
