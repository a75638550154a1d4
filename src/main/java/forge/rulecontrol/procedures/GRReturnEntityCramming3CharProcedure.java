/*
 * Tests whether the world's GR_maxEntityCramming in MapVariables is at least 100 or at most -10.
 * The world is read from the "world" dependency.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEntityCramming3CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnEntityCramming3CharProcedure(RuleControlModElements instance) {
		super(instance, 145);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world gives false; only a missing key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEntityCramming3Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		// 99 and -9 fail, while 100 and -10 pass. Any passing value also passes the
		// GRReturnEntityCramming2CharProcedure check, since both bounds are tighter and 24 lies
		// inside them.
		if (((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming >= (100))
				|| (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming <= (-10)))) {
			return true;
		} else {
			return false;
		}
	}
}
