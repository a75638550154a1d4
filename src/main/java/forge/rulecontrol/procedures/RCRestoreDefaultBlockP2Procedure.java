/*
 * Restores four custom block rules when at least one differs from its target, reading each with
 * func_223586_b and writing with func_223570_a. Unlike the page 1 procedure it sends no command,
 * since all four rules are boolean.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.DisableTntGameRule;
import forge.rulecontrol.world.NaturalCropGrowthGameRule;
import forge.rulecontrol.world.SaplingGrowthGameRule;
import forge.rulecontrol.world.TntExplodesGameRule;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

@RuleControlModElements.ModElement.Tag
public class RCRestoreDefaultBlockP2Procedure extends RuleControlModElements.ModElement {
	/**
	 * Passes the fixed number 255 to the superclass constructor.
	 */
	public RCRestoreDefaultBlockP2Procedure(RuleControlModElements instance) {
		super(instance, 255);
	}

	/**
	 * Returns early on a missing or null entity or world, warning only when the key is absent.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultBlockP2!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultBlockP2!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// The two TNT rules must be false and the two growth rules true. Example: with
		// DisableTntGameRule true and the rest on target, the first test alone makes the condition
		// true and all four are rewritten.
		if (world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule)
				|| world.func_201672_e().func_82736_K().func_223586_b(TntExplodesGameRule.gamerule)
				|| !world.func_201672_e().func_82736_K().func_223586_b(NaturalCropGrowthGameRule.gamerule)
				|| !world.func_201672_e().func_82736_K().func_223586_b(SaplingGrowthGameRule.gamerule)) {
			world.func_201672_e().func_82736_K().func_223585_a(DisableTntGameRule.gamerule)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(TntExplodesGameRule.gamerule)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(NaturalCropGrowthGameRule.gamerule)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(SaplingGrowthGameRule.gamerule)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			// The message is sent only when something was out of place, so a player whose rules
			// already match gets no reply.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent("§e[§cRC§e] §6Page §92 §6of §aBlock Rules §6restored to default values!"), (false));
		}
	}
}
