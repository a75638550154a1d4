/*
 * Returns the world's GR_naturalCropGrowth flag from RuleControlModVariables.MapVariables, with
 * the world read from the "world" dependency entry.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnCropGrowthProcedure extends RuleControlModElements.ModElement {
	public GRReturnCropGrowthProcedure(RuleControlModElements instance) {
		super(instance, 257);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Both an absent key and a null value return false. Only the absent-key case is logged, so
		// a null world passes without a warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnCropGrowth!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		if (RuleControlModVariables.MapVariables.get(world).GR_naturalCropGrowth) {
			return true;
		} else {
			return false;
		}
	}
}
