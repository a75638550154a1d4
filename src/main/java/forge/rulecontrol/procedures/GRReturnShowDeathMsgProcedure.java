/*
 * Returns the world's show death messages flag, read from its map variables, as a boolean
 * condition. Without a world in the dependencies it returns false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnShowDeathMsgProcedure extends RuleControlModElements.ModElement {
	public GRReturnShowDeathMsgProcedure(RuleControlModElements instance) {
		super(instance, 50);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A null world value and an absent key both return false. Only the absent key logs a
		// warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnShowDeathMsg!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		return ((RuleControlModVariables.MapVariables.get(world).GR_showDeathMessages) == true);
	}
}
