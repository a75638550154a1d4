/*
 * Tests whether the world's GR_maxEntityCramming in MapVariables is at least 10000 or at most
 * -1000. The world is read from the "world" dependency.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEntityCramming5CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnEntityCramming5CharProcedure(RuleControlModElements instance) {
		super(instance, 156);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world gives false; only a missing key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEntityCramming5Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		// 9999 and -999 fail, while 10000 and -1000 pass. Every passing value also passes the
		// GRReturnEntityCramming4CharProcedure check, whose bounds are ten times smaller.
		if (((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming >= (10000))
				|| (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming <= (-1000)))) {
			return true;
		} else {
			return false;
		}
	}
}
