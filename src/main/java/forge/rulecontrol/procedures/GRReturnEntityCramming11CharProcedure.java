/*
 * Tests whether the world's GR_maxEntityCramming in MapVariables is at most -1E9. The world is
 * read from the "world" dependency.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEntityCramming11CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnEntityCramming11CharProcedure(RuleControlModElements instance) {
		super(instance, 201);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world gives false; only a missing key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEntityCramming11Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		// Only the negative side is tested: -1000000000 passes, -999999999 fails, and no positive
		// value passes.
		if (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming <= (-1E9)) {
			return true;
		} else {
			return false;
		}
	}
}
