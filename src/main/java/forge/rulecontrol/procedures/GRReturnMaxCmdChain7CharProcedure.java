/*
 * Tells whether the world's max command chain length takes seven or more characters with its sign,
 * meaning at least 1,000,000 or at most -100,000. A missing world returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMaxCmdChain7CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnMaxCmdChain7CharProcedure(RuleControlModElements instance) {
		super(instance, 176);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMaxCmdChain7Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The int cast turns 1e5 into 100,000 before it is negated. For example, 1,000,000 gives
		// true, -99,999 gives false, and 65536 gives false.
		return ((((((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) >= (1000000))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) <= ((-1) * ((int) 1e5))))
						? true
						: false)));
	}
}
