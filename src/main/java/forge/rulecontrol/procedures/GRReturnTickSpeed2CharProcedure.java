/*
 * Reports whether the world's GR_randomTickSpeed is at least 10 or at most -1 and is not 3. For
 * integers, that means two or more characters counting a minus sign.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnTickSpeed2CharProcedure extends RuleControlModElements.ModElement {
	public GRReturnTickSpeed2CharProcedure(RuleControlModElements instance) {
		super(instance, 142);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// When the world is absent or null, the check answers false without touching the map
		// variables.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnTickSpeed2Char!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: 15 and -1 give true, and 3 and 9 give false. Each operand re-fetches the
		// variables through MapVariables.get(world).
		if ((((RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) >= 10 || (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) <= -1)
				) && ((RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed) != 3)) {
			return true;
		}
		return false;
	}
}
