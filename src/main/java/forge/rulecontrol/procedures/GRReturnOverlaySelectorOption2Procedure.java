/*
 * Decides whether the overlay selector takes option 2, from the GR_showWorldTime and
 * GR_showCoordinates flags of the saved game's MapVariables.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

/**
 * True only when world time is shown and coordinates are hidden. The case with both shown belongs
 * to option 3.
 */
@RuleControlModElements.ModElement.Tag
public class GRReturnOverlaySelectorOption2Procedure extends RuleControlModElements.ModElement {
	public GRReturnOverlaySelectorOption2Procedure(RuleControlModElements instance) {
		super(instance, 209);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and a key present with a null value does not; both give
		// false.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnOverlaySelectorOption2!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// For a server world both flags come from the same instance, since get always returns the
		// overworld's MapVariables.
		return ((RuleControlModVariables.MapVariables.get(world).GR_showWorldTime)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_showCoordinates));
	}
}
