/*
 * Keeps mob-related flags in RuleControlModVariables.MapVariables aligned with game rules, once
 * per world tick after the END phase. Construction registers the instance on the Forge event bus,
 * and onWorldTick passes the world in a dependencies map to executeProcedure. Most flags are
 * mirrored from a rule, either a GameRules constant or a rule class in forge.rulecontrol.world,
 * and are written and synced only on a mismatch. Four flags are tied to no rule and are instead
 * forced to false whenever they are found true.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;
import forge.rulecontrol.world.CreeperFireworkGameRule;
import forge.rulecontrol.world.SlowBabyZombieGameRule;
import forge.rulecontrol.world.TamingGameRule;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@RuleControlModElements.ModElement.Tag
public class GRWorldTickMobRulesProcedure extends RuleControlModElements.ModElement {
	public GRWorldTickMobRulesProcedure(RuleControlModElements instance) {
		// The 85 is handed to the ModElement superclass as is; registering in the constructor
		// means each constructed instance receives world ticks.
		super(instance, 85);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		// Only the END phase is handled, which runs the procedure once per tick for each ticking
		// world.
		if (event.phase == TickEvent.Phase.END) {
			World world = event.world;
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("world", world);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Without a "world" key a warning is logged; with the key mapped to null the method
		// returns with no log and no flag change.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRWorldTickMobRules!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Mirror pattern: rule true with GR_doMobLoot false sets the flag true, rule false with
		// the flag true sets it false, and agreement writes nothing, so syncData runs only on the
		// tick where the rule changes.
		if ((world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223602_e))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_doMobLoot))) {
			RuleControlModVariables.MapVariables.get(world).GR_doMobLoot = true;
			// Syncing right after the write pushes out the new value; a tick that changes several
			// flags calls syncData once per change.
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223602_e)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_doMobLoot)) {
			RuleControlModVariables.MapVariables.get(world).GR_doMobLoot = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if ((world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223599_b))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_mobGriefing))) {
			RuleControlModVariables.MapVariables.get(world).GR_mobGriefing = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223599_b)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_mobGriefing)) {
			RuleControlModVariables.MapVariables.get(world).GR_mobGriefing = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// GR_forgiveDeadPlayers is read from no rule: if it is true it is reset to false and
		// synced, so it is false when this method returns.
		if ((RuleControlModVariables.MapVariables.get(world).GR_forgiveDeadPlayers)) {
			RuleControlModVariables.MapVariables.get(world).GR_forgiveDeadPlayers = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// GR_universalAnger gets the same one-way reset to false, with no rule consulted.
		if ((RuleControlModVariables.MapVariables.get(world).GR_universalAnger)) {
			RuleControlModVariables.MapVariables.get(world).GR_universalAnger = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if ((world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223601_d))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_doMobSpawning))) {
			RuleControlModVariables.MapVariables.get(world).GR_doMobSpawning = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223601_d)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_doMobSpawning)) {
			RuleControlModVariables.MapVariables.get(world).GR_doMobSpawning = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The two-way mirror resumes here with GameRules.field_226682_y_ and GR_doInsomnia.
		if ((world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226682_y_))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_doInsomnia))) {
			RuleControlModVariables.MapVariables.get(world).GR_doInsomnia = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_226682_y_)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_doInsomnia)) {
			RuleControlModVariables.MapVariables.get(world).GR_doInsomnia = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// GR_doPatrolSpawning and, just below, GR_doTraderSpawning are also one-way resets: true
		// becomes false with a sync, and false is left alone, with no rule read.
		if ((RuleControlModVariables.MapVariables.get(world).GR_doPatrolSpawning)) {
			RuleControlModVariables.MapVariables.get(world).GR_doPatrolSpawning = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if ((RuleControlModVariables.MapVariables.get(world).GR_doTraderSpawning)) {
			RuleControlModVariables.MapVariables.get(world).GR_doTraderSpawning = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The last three pairs mirror TamingGameRule, SlowBabyZombieGameRule and
		// CreeperFireworkGameRule through their static gamerule fields.
		if ((world.func_201672_e().func_82736_K().func_223586_b(TamingGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_enableTaming))) {
			RuleControlModVariables.MapVariables.get(world).GR_enableTaming = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(TamingGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_enableTaming)) {
			RuleControlModVariables.MapVariables.get(world).GR_enableTaming = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if ((world.func_201672_e().func_82736_K().func_223586_b(SlowBabyZombieGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_slowBabyZombie))) {
			RuleControlModVariables.MapVariables.get(world).GR_slowBabyZombie = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(SlowBabyZombieGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_slowBabyZombie)) {
			RuleControlModVariables.MapVariables.get(world).GR_slowBabyZombie = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// Last pair; on return each of the seven mirrored flags matches its rule and the four
		// reset flags are false.
		if ((world.func_201672_e().func_82736_K().func_223586_b(CreeperFireworkGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_creeperFirework))) {
			RuleControlModVariables.MapVariables.get(world).GR_creeperFirework = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(CreeperFireworkGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_creeperFirework)) {
			RuleControlModVariables.MapVariables.get(world).GR_creeperFirework = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
