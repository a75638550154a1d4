/*
 * Tells whether the world's max command chain length takes six or more characters with its sign,
 * meaning at least 100,000 or at most -10,000. A missing world returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMaxCmdChain6CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnMaxCmdChain6CharProcedure(RuleControlModElements instance) {
		super(instance, 175);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMaxCmdChain6Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// No 65536 exclusion is needed here, because 65536 is below 100,000 and already gives
		// false. For example, -10,000 gives true and 99,999 gives false.
		return (((((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) >= (100000))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) <= ((-1) * ((int) 1e4))))
						? true
						: false));
	}
}
