/*
 * Mirrors numeric world state into the saved game's MapVariables once per world tick. The
 * constructor subscribes the element to the event bus; onWorldTick keeps only the END phase and
 * passes a dependency map to executeProcedure, which compares five values with their fields and
 * writes and syncs only those that differ. Because get sends every server world to the overworld's
 * instance, all worlds write the same fields.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Each world tick, in the END phase, copies the four integer game rules and the world's time of
 * day (0 to 23999) into RuleControlModVariables.MapVariables, writing and syncing only on a change.
 */
@RuleControlModElements.ModElement.Tag
public class GRWorldTickIntegerRulesProcedure extends RuleControlModElements.ModElement {
	public GRWorldTickIntegerRulesProcedure(RuleControlModElements instance) {
		super(instance, 313);
		// Registered here, during the element scan, so the handler is live as soon as the mod is
		// built; the sort id only orders initElements.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		// Skipping START makes the copy run once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			World world = event.world;
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("world", world);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key present with a null value returns silently;
		// both change nothing.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRWorldTickIntegerRules!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Each block reads the rule, compares it with the stored double and, on a difference,
		// writes it and calls syncData. Unchanged values cost no sync; a tick in which two values
		// changed calls syncData twice.
		if (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed != world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223610_m)) {
			RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed = world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223610_m);
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (RuleControlModVariables.MapVariables.get(world).GR_spawnRadius != world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223614_q)) {
			RuleControlModVariables.MapVariables.get(world).GR_spawnRadius = world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223614_q);
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming != world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223616_s)) {
			RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming = world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223616_s);
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength != world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223619_v)) {
			RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength = world.func_201672_e().func_82736_K().func_223592_c(GameRules.field_223619_v);
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// Stored modulo 24000: 48000 gives 0 and 30500 gives 6500. The field is rewritten and
		// synced whenever that remainder changes.
		if (RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime != world.func_201672_e().func_72820_D() % 24000) {
			RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime = world.func_201672_e().func_72820_D() % 24000;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
