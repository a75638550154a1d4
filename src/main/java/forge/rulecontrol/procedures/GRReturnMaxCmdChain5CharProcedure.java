/*
 * Tells whether the world's max command chain length takes five or more characters with its sign,
 * meaning at least 10000 or at most -1000. The value 65536 is excluded, and a missing world
 * returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMaxCmdChain5CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnMaxCmdChain5CharProcedure(RuleControlModElements instance) {
		super(instance, 174);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMaxCmdChain5Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The exclusion matters here because 65536 passes the 10000 bound and would otherwise give
		// true. For example, 10000 gives true and -999 gives false.
		return ((((((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) >= (10000))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) <= ((-1) * ((int) 1e3))))
						? true
						: false) && ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) != (65536))));
	}
}
