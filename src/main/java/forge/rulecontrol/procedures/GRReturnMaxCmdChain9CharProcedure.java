/*
 * Tells whether the world's max command chain length takes nine or more characters with its sign,
 * meaning at least 100,000,000 or at most -10,000,000. A missing world returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMaxCmdChain9CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnMaxCmdChain9CharProcedure(RuleControlModElements instance) {
		super(instance, 178);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMaxCmdChain9Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// For example, 100,000,000 gives true and -9,999,999 gives false. The int cast turns 1e7
		// into 10,000,000 before it is negated.
		return (((((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) >= (100000000))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) <= ((-1) * ((int) 1e7))))
						? true
						: false));
	}
}
