/*
 * Restores technical rules page 1 by forcing five vanilla boolean rules to true when any of them
 * is not already true. Reads and writes go through the same world rule set, with the server passed
 * along on each write. The confirmation message is sent only after the writes. All rules on this
 * page share one target value, so the condition is a plain chain of != true tests.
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
public class RCRestoreDefaultTechnicalP1Procedure extends RuleControlModElements.ModElement {
	public RCRestoreDefaultTechnicalP1Procedure(RuleControlModElements instance) {
		super(instance, 191);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultTechnicalP1!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultTechnicalP1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// Evaluation stops at the first rule found not true. The branch then rewrites all five,
		// and those already true keep the same value.
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223607_j) != (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223617_t) != (true) || world
						.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223598_a) != (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223604_g) != (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223620_w) != (true)) {
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223607_j)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223617_t)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223598_a)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223604_g)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223620_w)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			// Non-player entities, and players on a world whose field_72995_K is true, receive no
			// message even though the writes above already ran.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(
						"\u00a7e[\u00a7cRC\u00a7e] \u00a76Page \u00a791 \u00a76of \u00a7aTechnical Rules \u00a76restored to default values!"),
						(false));
			}
		}
	}
}
