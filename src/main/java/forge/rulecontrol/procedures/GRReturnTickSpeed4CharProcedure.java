/*
 * Reports whether the world's GR_randomTickSpeed is at least 1000 or at most -100. For integers,
 * such values are written with four or more characters including any sign.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnTickSpeed4CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnTickSpeed4CharProcedure(RuleControlModElements instance) {
		super(instance, 149);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// If the world is absent or null, the result is false.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnTickSpeed4Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 1000 and -100 give true, and 999 and -99 give false.
		if (((RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) >= 1000 || (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) <= -100)) {
			return true;
		}
		return false;
	}
}
