/*
 * Reports whether the world's GR_randomTickSpeed is at least 1e9 or at most -1e8. For integers,
 * that means ten or more decimal characters including a minus sign.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnTickSpeed10CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnTickSpeed10CharProcedure(RuleControlModElements instance) {
		super(instance, 161);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// An absent or null world returns false. Only absence triggers the warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnTickSpeed10Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 1000000000 and -100000000 give true, while 999999999 and -99999999 give false.
		if (((RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) >= 1e9 || (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) <= -1e8)) {
			return true;
		}
		return false;
	}
}
