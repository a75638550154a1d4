/*
 * Tells whether the world's max command chain length takes ten or more characters with its sign,
 * meaning at least 1,000,000,000 or at most -100,000,000. A missing world returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMaxCmdChain10CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnMaxCmdChain10CharProcedure(RuleControlModElements instance) {
		super(instance, 179);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMaxCmdChain10Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Unlike the shorter checks, this one needs no 65536 exception. 65536 lies between both
		// bounds and already gives false.
		return (((((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) >= (1000000000))
				|| ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) <= ((-1) * ((int) 1e8)))))
						? true
						: false);
	}
}
