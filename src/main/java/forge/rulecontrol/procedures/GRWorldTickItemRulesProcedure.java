/*
 * Mirrors two item-related game rules, ManualItemDropGameRule and NaturalItemDespawnGameRule, into
 * the GR_manualItemDrop and GR_itemDespawn flags of RuleControlModVariables.MapVariables. The
 * instance registers on the Forge event bus at construction, onWorldTick hands the END phase of
 * each world tick to executeProcedure, and that method writes and syncs a flag only when it
 * differs from its rule.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;
import forge.rulecontrol.world.ManualItemDropGameRule;
import forge.rulecontrol.world.NaturalItemDespawnGameRule;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@RuleControlModElements.ModElement.Tag
public class GRWorldTickItemRulesProcedure extends RuleControlModElements.ModElement {
	public GRWorldTickItemRulesProcedure(RuleControlModElements instance) {
		// The 293 is passed to the ModElement superclass unchanged, and registration here is what
		// lets onWorldTick receive events.
		super(instance, 293);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		// Only the END phase is handled, so the check runs once per tick per world instead of
		// twice.
		if (event.phase == TickEvent.Phase.END) {
			World world = event.world;
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("world", world);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent "world" key is logged; a null value under the key returns quietly, leaving
		// both flags as they were.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRWorldTickItemRules!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Example: rule true with GR_manualItemDrop false sets the flag true and syncs; rule true
		// with the flag true matches neither branch, so nothing is written or synced.
		if ((world.func_201672_e().func_82736_K().func_223586_b(ManualItemDropGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_manualItemDrop))) {
			RuleControlModVariables.MapVariables.get(world).GR_manualItemDrop = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(ManualItemDropGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_manualItemDrop)) {
			RuleControlModVariables.MapVariables.get(world).GR_manualItemDrop = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// Same two-way mirror for GR_itemDespawn, checked independently of the pair above, so both
		// can change and sync in one tick.
		if ((world.func_201672_e().func_82736_K().func_223586_b(NaturalItemDespawnGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_itemDespawn))) {
			RuleControlModVariables.MapVariables.get(world).GR_itemDespawn = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(NaturalItemDespawnGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_itemDespawn)) {
			RuleControlModVariables.MapVariables.get(world).GR_itemDespawn = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
