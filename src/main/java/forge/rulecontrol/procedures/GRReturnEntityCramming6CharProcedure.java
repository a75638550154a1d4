/*
 * Tests whether the world's GR_maxEntityCramming in MapVariables is at least 100000 or at most
 * -10000. The world is read from the "world" dependency.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEntityCramming6CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnEntityCramming6CharProcedure(RuleControlModElements instance) {
		super(instance, 157);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world gives false; only a missing key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEntityCramming6Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		// 99999 and -9999 fail, while 100000 and -10000 pass. Every passing value also passes the
		// GRReturnEntityCramming5CharProcedure check, whose bounds are ten times smaller.
		if (((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming >= (100000))
				|| (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming <= (-10000)))) {
			return true;
		} else {
			return false;
		}
	}
}
