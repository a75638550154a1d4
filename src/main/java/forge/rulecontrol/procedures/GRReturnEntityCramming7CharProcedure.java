/*
 * Tests whether the world's GR_maxEntityCramming in MapVariables is at least 1000000 or at most
 * -100000. The world is read from the "world" dependency.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEntityCramming7CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnEntityCramming7CharProcedure(RuleControlModElements instance) {
		super(instance, 158);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world gives false; only a missing key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEntityCramming7Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		// 999999 and -99999 fail, while 1000000 and -100000 pass. Every passing value also passes
		// the GRReturnEntityCramming6CharProcedure check, whose bounds are ten times smaller.
		if (((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming >= (1000000))
				|| (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming <= (-100000)))) {
			return true;
		} else {
			return false;
		}
	}
}
