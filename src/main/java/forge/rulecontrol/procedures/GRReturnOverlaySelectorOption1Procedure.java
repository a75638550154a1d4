/*
 * Returns true only when the world's map variables have world time display off and coordinate
 * display on. A missing world returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnOverlaySelectorOption1Procedure extends RuleControlModElements.ModElement {
	public GRReturnOverlaySelectorOption1Procedure(RuleControlModElements instance) {
		super(instance, 208);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnOverlaySelectorOption1!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// This is the case where only coordinates are shown. The && short-circuits, so the
		// coordinates flag is not read when world time is shown.
		return ((!(RuleControlModVariables.MapVariables.get(world).GR_showWorldTime)
				&& (RuleControlModVariables.MapVariables.get(world).GR_showCoordinates)));
	}
}
