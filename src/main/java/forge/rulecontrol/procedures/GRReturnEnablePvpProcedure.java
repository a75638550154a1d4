/*
 * Returns the world's GR_enablePvp flag from MapVariables, taking the world from the "world"
 * dependency entry.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnEnablePvpProcedure extends RuleControlModElements.ModElement {
	public GRReturnEnablePvpProcedure(RuleControlModElements instance) {
		super(instance, 242);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// An absent or null world returns false, and only the absent case writes a warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnEnablePvp!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		if (RuleControlModVariables.MapVariables.get(world).GR_enablePvp) {
			return true;
		} else {
			return false;
		}
	}
}
