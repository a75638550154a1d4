/*
 * Tells whether the world's max command chain length takes two or more characters with its sign,
 * meaning at least 10 or at most -1. It reports false for 65536, and a missing world returns
 * false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMaxCmdChain2CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnMaxCmdChain2CharProcedure(RuleControlModElements instance) {
		super(instance, 171);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMaxCmdChain2Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The ternary covers only the OR, and 65536 is excluded after it. So 5 gives false, -3
		// gives true, and 65536 gives false even though it is at least 10.
		return ((((((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) >= 10))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) <= -1)) ? true
						: false) && ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) != (65536)));
	}
}
