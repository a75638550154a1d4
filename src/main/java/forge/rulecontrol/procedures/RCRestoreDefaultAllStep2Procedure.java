/*
 * Forces a fixed list of world rules to hard-coded values, then dispatches four integer-valued
 * "gamerule" commands, reports to the player and logs the run. The caller supplies "entity" and
 * "world" in the dependency map. Each boolean write reaches the rule through
 * world.func_201672_e().func_82736_K().func_223585_a(rule) and sets it with func_223570_a(value,
 * func_73046_m()). The integer writes go as text to func_73046_m().func_195571_aL(), and only on
 * the branch where field_72995_K is false and func_73046_m() is non-null. The writes do not depend
 * on each other, but an exception part-way leaves the earlier rules already changed.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.CommandBlocksEnabledGameRule;
import forge.rulecontrol.world.CreeperFireworkGameRule;
import forge.rulecontrol.world.DimensionTravelGameRule;
import forge.rulecontrol.world.DisableHungerGameRule;
import forge.rulecontrol.world.DisableTntGameRule;
import forge.rulecontrol.world.DisableZombieSiegesGameRule;
import forge.rulecontrol.world.DoCriticalStrikesGameRule;
import forge.rulecontrol.world.EnableChatGameRule;
import forge.rulecontrol.world.EnablePvpGameRule;
import forge.rulecontrol.world.ManualItemDropGameRule;
import forge.rulecontrol.world.NaturalCropGrowthGameRule;
import forge.rulecontrol.world.NaturalItemDespawnGameRule;
import forge.rulecontrol.world.SaplingGrowthGameRule;
import forge.rulecontrol.world.ShowCoordinatesGameRule;
import forge.rulecontrol.world.ShowWorldTimeGameRule;
import forge.rulecontrol.world.SlowBabyZombieGameRule;
import forge.rulecontrol.world.TamingGameRule;
import forge.rulecontrol.world.TntExplodesGameRule;
import forge.rulecontrol.world.TrampleFarmlandGameRule;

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

/**
 * Restores every rule listed here in one pass, without checking current values first. Custom
 * boolean rules are set first, then built-in boolean rules through their BooleanValue, then
 * four integer rules through server commands. Unlike the per-page restore procedures, it writes
 * every rule and logs on each run that gets past the dependency checks.
 */
@RuleControlModElements.ModElement.Tag
public class RCRestoreDefaultAllStep2Procedure extends RuleControlModElements.ModElement {
	/**
	 * Passes the shared elements instance and the fixed number 199 to the superclass constructor;
	 * the sibling procedures pass 188 and 255 instead, so each class supplies its own number.
	 */
	public RCRestoreDefaultAllStep2Procedure(RuleControlModElements instance) {
		super(instance, 199);
	}

	/**
	 * Reads both dependencies and returns early if either is unusable; otherwise it writes every
	 * rule without reading it first. It returns nothing and reports only through chat and the log.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null returns silently, while an absent key also logs
		// a warning; because entity is checked first, a call missing both keys logs only the
		// entity warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure RCRestoreDefaultAllStep2!");
			return;
		}
		// Reached only with a usable entity, so the world warning never appears alongside the
		// entity one.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure RCRestoreDefaultAllStep2!");
			return;
		}
		// Plain casts: a value of the wrong type under either key throws ClassCastException here,
		// before any rule is written.
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// Each boolean rule is written with a literal value, so repeated runs give the same result
		// and nothing is read beforehand; func_73046_m() is fetched again for every write rather
		// than held in a local.
		world.func_201672_e().func_82736_K().func_223585_a(ShowWorldTimeGameRule.gamerule)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(DisableTntGameRule.gamerule)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(CreeperFireworkGameRule.gamerule)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(SlowBabyZombieGameRule.gamerule)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(DisableHungerGameRule.gamerule)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(ShowCoordinatesGameRule.gamerule)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(TntExplodesGameRule.gamerule)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		// The literal has to match what the per-page procedures test for:
		// CommandBlocksEnabledGameRule is set true here, and RCRestoreDefaultBlockP1 treats a
		// false value as needing a restore.
		world.func_201672_e().func_82736_K()
				.func_223585_a(CommandBlocksEnabledGameRule.gamerule).func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(EnablePvpGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(TrampleFarmlandGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(NaturalCropGrowthGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(TamingGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(EnableChatGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		// DisableZombieSiegesGameRule gets false even though the rules around it get true;
		// RCRestoreDefaultBlockP2 likewise expects its TNT rules false. Matching each literal to
		// its rule, not to its neighbours, keeps this procedure and the per-page ones agreeing.
		world.func_201672_e().func_82736_K().func_223585_a(DisableZombieSiegesGameRule.gamerule)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(DimensionTravelGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(ManualItemDropGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(NaturalItemDespawnGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(DoCriticalStrikesGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(SaplingGrowthGameRule.gamerule)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		// From here the rules are built-in GameRules fields written through the same chain.
		// field_223603_f and field_223605_h get true here, the same targets
		// RCRestoreDefaultBlockP1 restores them to.
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223620_w)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223605_h)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223615_r)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223621_x)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223607_j)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223604_g)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223598_a)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226682_y_)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226683_z_)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223618_u)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223602_e)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223601_d)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223603_f)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223617_t)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226679_A_)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226680_B_)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_226681_C_)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223600_c)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223608_k)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223599_b)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223606_i)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223612_o)
				.func_223570_a(false, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223611_n)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223609_l)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		world.func_201672_e().func_82736_K().func_223585_a(GameRules.field_223613_p)
				.func_223570_a(true, world.func_201672_e().func_73046_m());
		// Integer rules go through a text command rather than func_223570_a. The source gets
		// permission level 4, Vec3d.field_186680_a as position, a Vec2f of (0, 0) and
		// func_73046_m() as its server, and func_197031_a() is applied to it before dispatch. When
		// field_72995_K is true or func_73046_m() is null, the command is skipped without notice
		// while the boolean writes above still stand. Example: for a rule whose toString is X, the
		// dispatched text is "gamerule X 65536".
		if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null)
			world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(
					new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, new Vec2f(0, 0), (ServerWorld) world.func_201672_e(),
							4, "", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
					("gamerule " + GameRules.field_223619_v.toString() + " " + 65536));
		// Same pattern with the value 24; the guard is repeated per command rather than shared.
		if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null)
			world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(
					new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, new Vec2f(0, 0), (ServerWorld) world.func_201672_e(),
							4, "", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
					("gamerule " + GameRules.field_223616_s.toString() + " " + 24));
		// Value 3 in the same command form; the integer is appended by string concatenation, so
		// "gamerule <name> 3" is the exact text dispatched.
		if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null)
			world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(
					new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, new Vec2f(0, 0), (ServerWorld) world.func_201672_e(),
							4, "", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
					("gamerule " + GameRules.field_223610_m.toString() + " " + 3));
		// Last integer rule, value 10; the return value of func_197059_a is ignored, so a failed
		// command does not stop the chat message and log line below.
		if (!world.func_201672_e().field_72995_K && world.func_201672_e().func_73046_m() != null)
			world.func_201672_e().func_73046_m().func_195571_aL().func_197059_a(
					new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a, new Vec2f(0, 0), (ServerWorld) world.func_201672_e(),
							4, "", new StringTextComponent(""), world.func_201672_e().func_73046_m(), null).func_197031_a(),
					("gamerule " + GameRules.field_223614_q.toString() + " " + 10));
		// The chat message needs a PlayerEntity whose own world, entity.field_70170_p, has
		// field_72995_K false; this tests the entity's world, not the dependency world.
		if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
			((PlayerEntity) entity).func_146105_b(
					new StringTextComponent("§e[§cRC§e] §6Fully restored §aAll Gamerules §6to their default values!"), (false));
		// Logged on every call that got past the dependency checks, player or not, using the
		// entity's toString; the empty string literal adds nothing to the text.
		RuleControlMod.LOGGER.info("[RC] Player " + entity + "" + " restored all gamerules to their default values!");
		// func_71053_j runs for any PlayerEntity, without the field_72995_K test used for the
		// message above.
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
	}
}
