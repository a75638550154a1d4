/*
 * Returns the world's forgive dead players flag, read from its map variables, as a boolean result.
 * Without a usable world in the dependencies it returns false instead.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRReturnForgiveDeadPlayersProcedure extends RuleControlModElements.ModElement {
	public GRReturnForgiveDeadPlayersProcedure(RuleControlModElements instance) {
		super(instance, 56);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A null world value and an absent key both return false. Only the absent key logs a
		// warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRReturnForgiveDeadPlayers!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");
		return ((RuleControlModVariables.MapVariables.get(world).GR_forgiveDeadPlayers) == true);
	}
}
