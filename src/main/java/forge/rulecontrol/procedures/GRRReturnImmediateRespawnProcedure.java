/*
 * Reports whether the GR_doImmediateRespawn flag in the world's
 * RuleControlModVariables.MapVariables is set. The world is taken from the "world" entry of the
 * dependency map.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.Map;

import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class GRRReturnImmediateRespawnProcedure extends RuleControlModElements.ModElement {
	public GRRReturnImmediateRespawnProcedure(RuleControlModElements instance) {
		super(instance, 45);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world gives false. The warning is logged only when the key is absent,
		// so "world" mapped to null returns false silently.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRRReturnImmediateRespawn!");
			return false;
		}
		IWorld world = (IWorld) dependencies.get("world");

		if (RuleControlModVariables.MapVariables.get(world).GR_doImmediateRespawn) {
			return true;
		} else {
			return false;
		}
	}
}
