/*
 * Writes true into three vanilla game rules on the world's rule set, then tells a server-side
 * player that mob rules page 1 was reset. The single static entry point takes a dependency map
 * that must hold non-null "entity" and "world" values. Unlike the player and technical pages, it
 * writes and sends the message on every call that passes the dependency checks, without first
 * comparing against the target values.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCRestoreDefaultMobP1Procedure extends RuleControlModElements.ModElement {
	public RCRestoreDefaultMobP1Procedure(RuleControlModElements instance) {
		super(instance, 189);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and returns, while a key that is present with a null value
		// returns silently. Entity is checked before world, so only the first failure is reported.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultMobP1!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultMobP1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223601_d)
				== (true) && world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223602_e)
				== (true) && world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223599_b) == (true)) {
			// no job
		}
		// Each write passes the server from func_73046_m() along with the value, and all three
		// writes run whatever the current values are.
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223601_d)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223602_e)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223599_b)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		// The message goes only to a PlayerEntity whose own world has field_72995_K false. Other
		// entities, or a true flag, get nothing, though the rules were still written.
		if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
			((PlayerEntity) entity).func_146105_b(new StringTextComponent(
					"\u00a7e[\u00a7cRC\u00a7e] \u00a76Page \u00a791 \u00a76of \u00a7aMob Rules \u00a76restored to default values!"),
					(false));
		}
	}
}
