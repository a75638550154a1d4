/*
 * Tells whether the world's max command chain length takes three or more characters with its sign,
 * meaning at least 100 or at most -10. The value 65536 is excluded, and a missing world returns
 * false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMaxCmdChain3CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnMaxCmdChain3CharProcedure(RuleControlModElements instance) {
		super(instance, 172);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMaxCmdChain3Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The int cast turns 1e1 into 10, so the lower bound is -10. For example, 99 gives false,
		// -10 gives true, and 65536 gives false because of the separate exclusion.
		return ((((((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) >= (100))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) <= ((-1) * ((int) 1e1))))
						? true
						: false) && ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) != (65536))));
	}
}
