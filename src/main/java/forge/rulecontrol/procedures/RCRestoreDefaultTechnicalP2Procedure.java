/*
 * Restores technical rules page 2 by setting two booleans to false, GameRules.field_223613_p to
 * true, GameRules.field_223610_m to 3 and GameRules.field_223616_s to 24. The booleans are written
 * directly, while the two integers are set by dispatching gamerule commands through the server's
 * command manager. Everything, including the player message, runs only when at least one of the
 * five values is off target.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;

import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.Vec2f;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

@RuleControlModElements.ModElement.Tag
public class RCRestoreDefaultTechnicalP2Procedure extends RuleControlModElements.ModElement {
	public RCRestoreDefaultTechnicalP2Procedure(RuleControlModElements instance) {
		super(instance, 192);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultTechnicalP2!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultTechnicalP2!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// Integer rules are compared with != against their targets. For example, field_223616_s at
		// 20 with every other value matching triggers the full reset, which then issues both
		// commands.
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223621_x) == (true)
				|| world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223615_r) == (true) || world
						.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223613_p) != (true)
				|| world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223610_m) != (3)
				|| world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223616_s) != (24)) {
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223621_x)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223615_r)
					.func_223570_a(false, world.func_201672_e().func_73046_m());
			world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223613_p)
					.func_223570_a(true, world.func_201672_e().func_73046_m());
			// Each command is guarded separately by the same server-side check. On a world with
			// field_72995_K true or no server, neither integer changes, but the three booleans
			// above have already been written.
			if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null) {
				world.func_201672_e().func_73046_m().func_195571_aL()
						.func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, Vec2f.field_189974_a, (ServerWorld) world.func_201672_e(), 4,
										"", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
										String.format("gamerule %s %d", GameRules.field_223610_m.toString(), 3));
			}
			// The second command is built the same way with 24. It is issued even when this rule
			// already equals 24, because the branch is entered for any mismatch.
			if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null) {
				world.func_201672_e().func_73046_m().func_195571_aL()
						.func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, Vec2f.field_189974_a, (ServerWorld) world.func_201672_e(), 4,
										"", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
										String.format("gamerule %s %d", GameRules.field_223616_s.toString(), 24));
			}
			// The confirmation is sent after both commands have been dispatched, and only to a
			// PlayerEntity whose world has field_72995_K false.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(
						"\u00a7e[\u00a7cRC\u00a7e] \u00a76Page \u00a792 \u00a76of \u00a7aTechnical Rules \u00a76restored to default values!"),
						(false));
			}
		}
	}
}
