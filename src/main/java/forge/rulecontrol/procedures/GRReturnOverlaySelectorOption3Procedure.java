/*
 * Returns true only when the world's map variables have both world time display and coordinate
 * display turned on. A missing world returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnOverlaySelectorOption3Procedure extends RuleControlModElements.ModElement {
	public GRReturnOverlaySelectorOption3Procedure(RuleControlModElements instance) {
		super(instance, 210);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnOverlaySelectorOption3!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// When world time is off, the && stops before reading the coordinates flag. Comparing with
		// true gives the same result as using the flag directly.
		return (((RuleControlModVariables.MapVariables.get(world).GR_showWorldTime) == true)
				&& (RuleControlModVariables.MapVariables.get(world).GR_showCoordinates));
	}
}
