/*
 * Tells whether the world's stored max entity cramming value takes eight or more characters when
 * written with its sign, meaning at least 10,000,000 or at most -1,000,000. Without a world it
 * returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEntityCramming8CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnEntityCramming8CharProcedure(RuleControlModElements instance) {
		super(instance, 159);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A key that maps to null also returns false, but quietly. The warning is logged only when
		// the key is absent altogether.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEntityCramming8Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		return (((((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming) >= (10000000))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming) <= ((-1) * ((int) 1e6))))) ? true
						: false);
	}
}
