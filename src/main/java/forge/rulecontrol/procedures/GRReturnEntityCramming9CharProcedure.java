/*
 * Tells whether the world's max entity cramming value takes nine or more characters with its sign,
 * meaning at least 100,000,000 or at most -10,000,000. A missing world returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEntityCramming9CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnEntityCramming9CharProcedure(RuleControlModElements instance) {
		super(instance, 160);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEntityCramming9Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// For example, -10,000,000 is exactly nine characters and returns true, while 99,999,999
		// and -9,999,999 both return false. The int cast turns 1e7 into 10,000,000 before it is
		// negated.
		return (((((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming) >= (100000000))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming) <= ((-1) * ((int) 1e7))))) ? true
						: false);
	}
}
