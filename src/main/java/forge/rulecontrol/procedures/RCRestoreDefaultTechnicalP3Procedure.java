/*
 * Restores technical rules page 3, which holds only mod-defined rules. ShowWorldTimeGameRule,
 * ShowCoordinatesGameRule and DisableZombieSiegesGameRule are reset to false, and
 * EnableChatGameRule and DimensionTravelGameRule to true. The current values are checked first,
 * and the writes and the player message happen only when at least one differs. Each rule is read
 * and written through the rule set of the world from the dependency map, using each class's static
 * gamerule key.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.DimensionTravelGameRule;
import forge.rulecontrol.world.DisableZombieSiegesGameRule;
import forge.rulecontrol.world.EnableChatGameRule;
import forge.rulecontrol.world.ShowCoordinatesGameRule;
import forge.rulecontrol.world.ShowWorldTimeGameRule;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCRestoreDefaultTechnicalP3Procedure extends RuleControlModElements.ModElement {
	public RCRestoreDefaultTechnicalP3Procedure(RuleControlModElements instance) {
		super(instance, 193);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing entity or world stops the call before any rule is read, and only an absent key
		// is logged, not a null value.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultTechnicalP3!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultTechnicalP3!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// The == true tests belong to rules reset to false, and the != true tests to rules reset
		// to true. For example, chat disabled with everything else at reset makes only the third
		// test true and triggers the full five-rule rewrite.
		if (world.func_201672_e().func_82736_K().func_223586_b(ShowWorldTimeGameRule.gamerule) == (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(ShowCoordinatesGameRule.gamerule) == (true) || world
						.func_201672_e().func_82736_K().func_223586_b(EnableChatGameRule.gamerule) != (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(DimensionTravelGameRule.gamerule) != (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(DisableZombieSiegesGameRule.gamerule) == (true)) {
			world.func_201672_e().func_82736_K().func_223585_a(ShowWorldTimeGameRule.gamerule)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(ShowCoordinatesGameRule.gamerule)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(EnableChatGameRule.gamerule)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(DimensionTravelGameRule.gamerule)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K()
					.func_223585_a(DisableZombieSiegesGameRule.gamerule).func_223570_a(false, world.func_201672_e().func_73046_m());
			// Only a PlayerEntity whose world has field_72995_K false gets the page 3
			// confirmation, and it is sent after all five writes.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(
						"\u00a7e[\u00a7cRC\u00a7e] \u00a76Page \u00a793 \u00a76of \u00a7aTechnical Rules \u00a76restored to default values!"),
						(false));
			}
		}
	}
}
