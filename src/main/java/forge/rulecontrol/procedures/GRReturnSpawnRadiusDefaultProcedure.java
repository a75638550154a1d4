/*
 * Reports whether the world's GR_spawnRadius equals exactly 10. That is the one value the 2Char
 * spawn check rejects despite its range test.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnSpawnRadiusDefaultProcedure extends RuleControlModElements.ModElement {
	public GRReturnSpawnRadiusDefaultProcedure(RuleControlModElements instance) {
		super(instance, 146);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// The check gives false when the world entry is missing or null, logging only the missing
		// case.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnSpawnRadiusDefault!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 10 gives true, and 9, 11 and -10 give false.
		if ((RuleControlModVariables.MapVariables.get(world).GR_spawnRadius) == 10) {
			return true;
		}
		return false;
	}
}
