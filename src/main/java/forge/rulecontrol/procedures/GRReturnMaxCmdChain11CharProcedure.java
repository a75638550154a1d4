/*
 * Tells whether the world's max command chain length takes eleven or more characters with its
 * sign. It tests only the negative bound of -1,000,000,000, and a missing world returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnMaxCmdChain11CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnMaxCmdChain11CharProcedure(RuleControlModElements instance) {
		super(instance, 203);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnMaxCmdChain11Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Any positive value returns false. For example, -1,000,000,000 returns true and
		// -999,999,999 returns false.
		return ((RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength) <= ((-1) * ((int) 1e9)));
	}
}
