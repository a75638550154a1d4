/*
 * Reports whether the world's GR_randomTickSpeed is at most -1e9. For integers, those are negative
 * values needing eleven or more characters with the sign.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnTickSpeed11CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnTickSpeed11CharProcedure(RuleControlModElements instance) {
		super(instance, 200);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Missing or null world gives false. The log line appears only for a missing key.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnTickSpeed11Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// There is no upper bound here, so large positive values such as 2000000000 give false.
		// -1000000000 gives true.
		if (((RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) <= -1e9)) {
			return true;
		}
		return false;
	}
}
