/*
 * Mirrors a second group of boolean game rules into their GR_ flags in the mod's per-world
 * MapVariables, once at the end of each world tick. Construction registers the instance with the
 * Forge event bus; onWorldTick builds a dependency map holding the world and the event and hands
 * it to executeProcedure, which reads every rule in turn and overwrites its flag only when the
 * stored value differs. Each overwrite is followed at once by syncData on the result of
 * MapVariables.get(world). The sequence covers vanilla GameRules keys first and then rules exposed
 * by the mod's own rule classes.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;
import forge.rulecontrol.world.DimensionTravelGameRule;
import forge.rulecontrol.world.DisableZombieSiegesGameRule;
import forge.rulecontrol.world.EnableChatGameRule;
import forge.rulecontrol.world.ShowCoordinatesGameRule;
import forge.rulecontrol.world.ShowWorldTimeGameRule;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@RuleControlModElements.ModElement.Tag
public class GRWorldTickTechnicalRulesProcedure extends RuleControlModElements.ModElement {
	public GRWorldTickTechnicalRulesProcedure(RuleControlModElements instance) {
		super(instance, 87);
		// Registration happens during construction, so the element starts receiving world tick
		// events as soon as it is created; onWorldTick is an instance method and needs the
		// registered instance.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		// Both tick phases reach this handler; keeping only END means the rules are read after the
		// world has run its tick logic, and the copy happens once per tick per world.
		if (event.phase == TickEvent.Phase.END) {
			World world = event.world;
			{
				// A fresh map is built for each tick; the event is stored alongside the world,
				// though executeProcedure looks up only the "world" key.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("world", world);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Public and static, so it can be driven without an event, for example by passing a map with
	 * the world to copy the rules into the flags immediately. All checks run in a fixed order,
	 * each against its own flag.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Guard against a missing world: a null value or an absent key both return before any rule
		// is read, and the warning is logged only in the absent-key case.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRWorldTickTechnicalRules!");
			return;
		}
		// The cast requires an IWorld under "world"; the World put there by onWorldTick satisfies
		// it, while any other object type would throw ClassCastException here.
		IWorld world = (IWorld) dependencies.get("world");
		// Each pair compares the rule with its flag in two tests: the if catches rule true with
		// flag false, the else-if catches rule false with flag true. With rule false and flag
		// false, both tests fail and the flag and sync are left alone.
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223607_j)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_doDaylightCycle)) {
			RuleControlModVariables.MapVariables.get(world).GR_doDaylightCycle = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223607_j)
				&& (RuleControlModVariables.MapVariables.get(world).GR_doDaylightCycle)) {
			RuleControlModVariables.MapVariables.get(world).GR_doDaylightCycle = false;
			// Clearing a flag is synced just like setting one, so both directions of a rule change
			// are followed by a syncData call.
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223617_t)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_doWeatherCycle)) {
			RuleControlModVariables.MapVariables.get(world).GR_doWeatherCycle = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223617_t)
				&& (RuleControlModVariables.MapVariables.get(world).GR_doWeatherCycle)) {
			RuleControlModVariables.MapVariables.get(world).GR_doWeatherCycle = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The number of syncData calls in one run equals the number of flags that changed, from
		// zero when all agree up to one per pair when every rule flipped since the last tick.
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223598_a)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_doFireTick)) {
			RuleControlModVariables.MapVariables.get(world).GR_doFireTick = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223598_a)
				&& (RuleControlModVariables.MapVariables.get(world).GR_doFireTick)) {
			RuleControlModVariables.MapVariables.get(world).GR_doFireTick = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223604_g)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_doEntityDrops)) {
			RuleControlModVariables.MapVariables.get(world).GR_doEntityDrops = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223604_g)
				&& (RuleControlModVariables.MapVariables.get(world).GR_doEntityDrops)) {
			RuleControlModVariables.MapVariables.get(world).GR_doEntityDrops = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223620_w)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_announceAdvancements)) {
			RuleControlModVariables.MapVariables.get(world).GR_announceAdvancements = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223620_w)
				&& (RuleControlModVariables.MapVariables.get(world).GR_announceAdvancements)) {
			RuleControlModVariables.MapVariables.get(world).GR_announceAdvancements = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The flag always takes the rule's value unchanged, with no inversion for names starting
		// with "disable": a true rule gives a true flag, and a false rule gives false.
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223621_x)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_disableRaids)) {
			RuleControlModVariables.MapVariables.get(world).GR_disableRaids = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223621_x)
				&& (RuleControlModVariables.MapVariables.get(world).GR_disableRaids)) {
			RuleControlModVariables.MapVariables.get(world).GR_disableRaids = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223615_r)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_disableElytraMovementCheck)) {
			RuleControlModVariables.MapVariables.get(world).GR_disableElytraMovementCheck = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223615_r)
				&& (RuleControlModVariables.MapVariables.get(world).GR_disableElytraMovementCheck)) {
			RuleControlModVariables.MapVariables.get(world).GR_disableElytraMovementCheck = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223613_p)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_spectatorsGenerateChunks)) {
			RuleControlModVariables.MapVariables.get(world).GR_spectatorsGenerateChunks = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223613_p)
				&& (RuleControlModVariables.MapVariables.get(world).GR_spectatorsGenerateChunks)) {
			RuleControlModVariables.MapVariables.get(world).GR_spectatorsGenerateChunks = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// Rules are read fresh on every run, so a rule changed between ticks is picked up at the
		// next END phase, at most one tick later.
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223608_k)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_logAdminCommands)) {
			RuleControlModVariables.MapVariables.get(world).GR_logAdminCommands = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223608_k)
				&& (RuleControlModVariables.MapVariables.get(world).GR_logAdminCommands)) {
			RuleControlModVariables.MapVariables.get(world).GR_logAdminCommands = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223611_n)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_sendCommandFeedback)) {
			RuleControlModVariables.MapVariables.get(world).GR_sendCommandFeedback = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223611_n)
				&& (RuleControlModVariables.MapVariables.get(world).GR_sendCommandFeedback)) {
			RuleControlModVariables.MapVariables.get(world).GR_sendCommandFeedback = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223612_o)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_reducedDebugInfo)) {
			RuleControlModVariables.MapVariables.get(world).GR_reducedDebugInfo = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223612_o)
				&& (RuleControlModVariables.MapVariables.get(world).GR_reducedDebugInfo)) {
			RuleControlModVariables.MapVariables.get(world).GR_reducedDebugInfo = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// From here on the rules come from the mod's own classes through their static gamerule
		// field, read with the same call chain and copied with the same two-way pattern as the
		// GameRules keys above.
		if (world.func_201672_e().func_82736_K().func_223586_b(ShowWorldTimeGameRule.gamerule)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_showWorldTime)) {
			RuleControlModVariables.MapVariables.get(world).GR_showWorldTime = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(ShowWorldTimeGameRule.gamerule)
				&& (RuleControlModVariables.MapVariables.get(world).GR_showWorldTime)) {
			RuleControlModVariables.MapVariables.get(world).GR_showWorldTime = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(ShowCoordinatesGameRule.gamerule)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_showCoordinates)) {
			RuleControlModVariables.MapVariables.get(world).GR_showCoordinates = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(ShowCoordinatesGameRule.gamerule)
				&& (RuleControlModVariables.MapVariables.get(world).GR_showCoordinates)) {
			RuleControlModVariables.MapVariables.get(world).GR_showCoordinates = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(EnableChatGameRule.gamerule)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_enableChat)) {
			RuleControlModVariables.MapVariables.get(world).GR_enableChat = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(EnableChatGameRule.gamerule)
				&& (RuleControlModVariables.MapVariables.get(world).GR_enableChat)) {
			RuleControlModVariables.MapVariables.get(world).GR_enableChat = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// If other code sets a flag to disagree with its rule, the next tick's run writes the
		// rule's value back, so within this method the rule always wins over the stored flag.
		if (world.func_201672_e().func_82736_K().func_223586_b(DisableZombieSiegesGameRule.gamerule)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_disableZombieSieges)) {
			RuleControlModVariables.MapVariables.get(world).GR_disableZombieSieges = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(DisableZombieSiegesGameRule.gamerule)
				&& (RuleControlModVariables.MapVariables.get(world).GR_disableZombieSieges)) {
			RuleControlModVariables.MapVariables.get(world).GR_disableZombieSieges = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// Final pair; a new rule is mirrored by appending another pair with its rule key and flag
		// name, and the flag field itself must exist in MapVariables for this to compile.
		if (world.func_201672_e().func_82736_K().func_223586_b(DimensionTravelGameRule.gamerule)
				&& !(RuleControlModVariables.MapVariables.get(world).GR_dimensionTravel)) {
			RuleControlModVariables.MapVariables.get(world).GR_dimensionTravel = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.func_201672_e().func_82736_K().func_223586_b(DimensionTravelGameRule.gamerule)
				&& (RuleControlModVariables.MapVariables.get(world).GR_dimensionTravel)) {
			RuleControlModVariables.MapVariables.get(world).GR_dimensionTravel = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
