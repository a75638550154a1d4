/*
 * Tests whether the world's GR_maxEntityCramming in MapVariables lies outside 0 to 9, with 24 as
 * an extra exception. The world is read from the "world" dependency.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEntityCramming2CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnEntityCramming2CharProcedure(RuleControlModElements instance) {
		super(instance, 144);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world gives false; only a missing key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEntityCramming2Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		// Values 0 to 9 fail, and so does 24 even though it is at least 10. -1, 10 and 25 pass.
		if (((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming >= (10))
				|| (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming <= (-1)))
				&& !(RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming == (24))) {
			return true;
		} else {
			return false;
		}
	}
}
