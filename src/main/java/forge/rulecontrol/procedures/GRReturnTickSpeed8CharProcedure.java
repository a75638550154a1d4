/*
 * Reports whether the world's GR_randomTickSpeed is at least 1e7 or at most -1e6. For integers,
 * such values need eight or more characters with the sign.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnTickSpeed8CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnTickSpeed8CharProcedure(RuleControlModElements instance) {
		super(instance, 153);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world makes the check false.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnTickSpeed8Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 10000000 and -1000000 give true, and 9999999 and -999999 give false.
		if (((RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) >= 1e7 || (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) <= -1e6)) {
			return true;
		}
		return false;
	}
}
