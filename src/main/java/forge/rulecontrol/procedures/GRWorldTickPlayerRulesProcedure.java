/*
 * Copies the current values of a group of boolean game rules into matching GR_ flags of the mod's
 * per-world MapVariables at the end of every world tick. The constructor puts the instance on the
 * Forge event bus, onWorldTick wraps the ticking world in a dependency map, and executeProcedure
 * reads each rule and writes its flag when the two differ. Vanilla GameRules keys and the static
 * gamerule fields of the mod's own rule classes go through the same two-way copy. Every write is
 * immediately followed by syncData, and a tick in which no rule changed writes nothing.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;
import forge.rulecontrol.world.DisableHungerGameRule;
import forge.rulecontrol.world.DoCriticalStrikesGameRule;
import forge.rulecontrol.world.EnablePvpGameRule;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@RuleControlModElements.ModElement.Tag
public class GRWorldTickPlayerRulesProcedure extends RuleControlModElements.ModElement {
	public GRWorldTickPlayerRulesProcedure(RuleControlModElements instance) {
		super(instance, 83);
		// Registering the instance rather than the class is what lets the non-static onWorldTick
		// handler receive events; without this call the flags would not be refreshed on ticks.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		// Forge posts the world tick event once in the START phase and once in the END phase, so
		// this test makes the copy run once per world per tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			World world = event.world;
			{
				// Inputs travel as a string-keyed map so executeProcedure can be called from other
				// code too; of its entries only "world" is read.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("world", world);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * The "world" value must be an IWorld, since it is cast below and any other type throws
	 * ClassCastException. Each rule gets an independent if/else-if pair that reads the rule and
	 * writes only its own flag, so no pair depends on another.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key and a key mapped to null both stop the call, but only the absent key logs:
		// an empty map warns and returns, while a map holding "world" mapped to null returns
		// without a warning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRWorldTickPlayerRules!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// First branch handles rule true with flag false. Traced: with the rule on and the flag
		// off this tick, the flag is set true and synced; on the next tick both read true, neither
		// branch runs and nothing is synced.
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226683_z_)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_doImmediateRespawn)) {
			RuleControlModVariables.MapVariables.get(world).GR_doImmediateRespawn = true;
			// syncData runs once per flag that actually changed, so three rules flipped between
			// two ticks cause three syncData calls in the next run.
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226683_z_)
				&& (RuleControlModVariables.MapVariables.get(world).GR_doImmediateRespawn)) {
			// Reached only for the opposite mismatch, rule false with flag true; when rule and
			// flag already agree both conditions are false and the pair is skipped.
			RuleControlModVariables.MapVariables.get(world).GR_doImmediateRespawn = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223618_u)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_doLimitedCrafting)) {
			RuleControlModVariables.MapVariables.get(world).GR_doLimitedCrafting = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223618_u)
				&& (RuleControlModVariables.MapVariables.get(world).GR_doLimitedCrafting)) {
			RuleControlModVariables.MapVariables.get(world).GR_doLimitedCrafting = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223600_c)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_keepInventory)) {
			RuleControlModVariables.MapVariables.get(world).GR_keepInventory = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223600_c)
				&& (RuleControlModVariables.MapVariables.get(world).GR_keepInventory)) {
			RuleControlModVariables.MapVariables.get(world).GR_keepInventory = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223606_i)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_naturalRegeneration)) {
			RuleControlModVariables.MapVariables.get(world).GR_naturalRegeneration = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223606_i)
				&& (RuleControlModVariables.MapVariables.get(world).GR_naturalRegeneration)) {
			RuleControlModVariables.MapVariables.get(world).GR_naturalRegeneration = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223609_l)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_showDeathMessages)) {
			RuleControlModVariables.MapVariables.get(world).GR_showDeathMessages = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223609_l)
				&& (RuleControlModVariables.MapVariables.get(world).GR_showDeathMessages)) {
			RuleControlModVariables.MapVariables.get(world).GR_showDeathMessages = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226679_A_)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_drowningDamage)) {
			RuleControlModVariables.MapVariables.get(world).GR_drowningDamage = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226679_A_)
				&& (RuleControlModVariables.MapVariables.get(world).GR_drowningDamage)) {
			RuleControlModVariables.MapVariables.get(world).GR_drowningDamage = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226680_B_)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_fallDamage)) {
			RuleControlModVariables.MapVariables.get(world).GR_fallDamage = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226680_B_)
				&& (RuleControlModVariables.MapVariables.get(world).GR_fallDamage)) {
			RuleControlModVariables.MapVariables.get(world).GR_fallDamage = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226681_C_)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_fireDamage)) {
			RuleControlModVariables.MapVariables.get(world).GR_fireDamage = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226681_C_)
				&& (RuleControlModVariables.MapVariables.get(world).GR_fireDamage)) {
			RuleControlModVariables.MapVariables.get(world).GR_fireDamage = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// Mod-defined rules are read through the static gamerule field of their classes and follow
		// exactly the same boolean read and two-way copy as the vanilla keys above.
		if (world.func_201672_e().func_82736_K().func_223586_b(DisableHungerGameRule.gamerule)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_disableHunger)) {
			RuleControlModVariables.MapVariables.get(world).GR_disableHunger = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(DisableHungerGameRule.gamerule)
				&& (RuleControlModVariables.MapVariables.get(world).GR_disableHunger)) {
			RuleControlModVariables.MapVariables.get(world).GR_disableHunger = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(EnablePvpGameRule.gamerule)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_enablePvp)) {
			RuleControlModVariables.MapVariables.get(world).GR_enablePvp = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(EnablePvpGameRule.gamerule)
				&& (RuleControlModVariables.MapVariables.get(world).GR_enablePvp)) {
			RuleControlModVariables.MapVariables.get(world).GR_enablePvp = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// Last pair; because each pair touches only its own flag, reordering pairs changes just
		// the order of syncData calls, and mirroring one more rule means adding one more pair with
		// its key and flag.
		if (world.func_201672_e().func_82736_K().func_223586_b(DoCriticalStrikesGameRule.gamerule)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_doCriticalStrikes)) {
			RuleControlModVariables.MapVariables.get(world).GR_doCriticalStrikes = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(DoCriticalStrikesGameRule.gamerule)
				&& (RuleControlModVariables.MapVariables.get(world).GR_doCriticalStrikes)) {
			RuleControlModVariables.MapVariables.get(world).GR_doCriticalStrikes = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
