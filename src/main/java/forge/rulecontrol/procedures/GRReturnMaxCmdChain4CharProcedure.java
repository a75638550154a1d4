/*
 * Tells whether the world's max command chain length takes four or more characters with its sign,
 * meaning at least 1000 or at most -100. The value 65536 is excluded, and a missing world returns
 * false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMaxCmdChain4CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnMaxCmdChain4CharProcedure(RuleControlModElements instance) {
		super(instance, 173);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMaxCmdChain4Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The OR decides the bounds and the AND then removes 65536. For example, 999 gives false,
		// -100 gives true, 1000 gives true, and 65536 gives false.
		return ((((((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) >= (1000))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) <= ((-1) * ((int) 1e2))))
						? true
						: false) && ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) != (65536))));
	}
}
