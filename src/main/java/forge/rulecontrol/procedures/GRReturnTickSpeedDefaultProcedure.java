/*
 * Reports whether the world's GR_randomTickSpeed equals exactly 3, the value the 2Char tick check
 * excludes.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnTickSpeedDefaultProcedure extends RuleControlModElements.ModElement {
	public GRReturnTickSpeedDefaultProcedure(RuleControlModElements instance) {
		super(instance, 139);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// An absent or null world returns false, and only absence is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnTickSpeedDefault!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 3 gives true, and 2, 4 and 30 give false. The comparison is exact equality, so
		// there is no tolerance for a nearby value.
		if ((RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) == 3) {
			return true;
		}
		return false;
	}
}
