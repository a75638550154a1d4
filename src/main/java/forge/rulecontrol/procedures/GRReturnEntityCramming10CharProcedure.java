/*
 * Tests whether the world's GR_maxEntityCramming in MapVariables is at least 1E9 or at most -1E8.
 * The world is read from the "world" dependency.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEntityCramming10CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnEntityCramming10CharProcedure(RuleControlModElements instance) {
		super(instance, 162);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world gives false; only a missing key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEntityCramming10Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		// The field is compared against double literals. 1000000000 and -100000000 pass; 999999999
		// and -99999999 fail.
		if (((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming >= (1E9))
				|| (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming <= (-1E8)))) {
			return true;
		} else {
			return false;
		}
	}
}
