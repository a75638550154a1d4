/*
 * Tells whether the world's max command chain length takes eight or more characters with its sign,
 * meaning at least 10,000,000 or at most -1,000,000. A missing world returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMaxCmdChain8CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnMaxCmdChain8CharProcedure(RuleControlModElements instance) {
		super(instance, 177);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMaxCmdChain8Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// For example, -1,000,000 is exactly eight characters and returns true, while 9,999,999
		// returns false. The ternary only restates the OR.
		return (((((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) >= (10000000))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) <= ((-1) * ((int) 1e6))))
						? true
						: false));
	}
}
