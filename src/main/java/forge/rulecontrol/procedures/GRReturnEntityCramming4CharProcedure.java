/*
 * Tests whether the world's GR_maxEntityCramming in MapVariables is at least 1000 or at most -100.
 * The world is read from the "world" dependency.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEntityCramming4CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnEntityCramming4CharProcedure(RuleControlModElements instance) {
		super(instance, 155);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world gives false; only a missing key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEntityCramming4Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		// 999 and -99 fail, while 1000 and -100 pass. Every passing value also passes the
		// GRReturnEntityCramming3CharProcedure check, because both of its bounds are looser.
		if (((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming >= (1000))
				|| (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming <= (-100)))) {
			return true;
		} else {
			return false;
		}
	}
}
