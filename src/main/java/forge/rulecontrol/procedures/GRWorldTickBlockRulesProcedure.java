/*
 * Keeps the block-related boolean flags in RuleControlModVariables.MapVariables in step with game
 * rule values once per world tick. The instance registers itself on the Forge event bus when
 * constructed, and onWorldTick forwards the END phase of each WorldTickEvent to the static
 * executeProcedure through a dependencies map. executeProcedure reads each rule through
 * func_201672_e().func_82736_K().func_223586_b and compares it with its paired flag, writing and
 * syncing only on a mismatch. Other procedures, such as GRReturnTrampleFarmlandProcedure, then
 * read the flags rather than the rules.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;
import forge.rulecontrol.world.CommandBlocksEnabledGameRule;
import forge.rulecontrol.world.DisableTntGameRule;
import forge.rulecontrol.world.NaturalCropGrowthGameRule;
import forge.rulecontrol.world.SaplingGrowthGameRule;
import forge.rulecontrol.world.TntExplodesGameRule;
import forge.rulecontrol.world.TrampleFarmlandGameRule;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@RuleControlModElements.ModElement.Tag
public class GRWorldTickBlockRulesProcedure extends RuleControlModElements.ModElement {
	/**
	 * The 86 is handed to the ModElement superclass as is; registering here means onWorldTick
	 * receives events only once an instance has been constructed.
	 */
	public GRWorldTickBlockRulesProcedure(RuleControlModElements instance) {
		super(instance, 86);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		// WorldTickEvent fires at both the START and END of each world's tick; filtering on END
		// makes the sync run once per tick per world, after that world has ticked.
		if (event.phase == TickEvent.Phase.END) {
			World world = event.world;
			// A fresh map per call carries the world and the event; executeProcedure reads only
			// the "world" entry.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("world", world);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing "world" key logs a warning, but a key present with a null value returns
		// silently without touching any flag.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GRWorldTickBlockRules!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Each pair of branches mirrors one rule into one flag: if the rule is true and the flag
		// false, the flag becomes true; if the rule is false and the flag true, it becomes false;
		// when they already agree nothing is written. For example, rule true and GR_doTileDrops
		// true leaves both untouched, so syncData is not called on ticks where nothing changed.
		if ((world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223603_f))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_doTileDrops))) {
			RuleControlModVariables.MapVariables.get(world).GR_doTileDrops = true;
			// syncData follows each single write, so a tick that flips three flags calls it three
			// times, once per changed flag.
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223603_f)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_doTileDrops)) {
			RuleControlModVariables.MapVariables.get(world).GR_doTileDrops = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if ((world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223605_h))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_commandBlockOutput))) {
			RuleControlModVariables.MapVariables.get(world).GR_commandBlockOutput = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(GameRules.field_223605_h)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_commandBlockOutput)) {
			RuleControlModVariables.MapVariables.get(world).GR_commandBlockOutput = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// From here the rules checked are the rule classes in forge.rulecontrol.world, each
		// exposed as a static gamerule field, rather than constants of GameRules.
		if ((world.func_201672_e().func_82736_K().func_223586_b(TntExplodesGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_tntExplodes))) {
			RuleControlModVariables.MapVariables.get(world).GR_tntExplodes = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(TntExplodesGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_tntExplodes)) {
			RuleControlModVariables.MapVariables.get(world).GR_tntExplodes = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// Each pair is independent of the others, so the order of the checks does not affect which
		// flags end up set.
		if ((world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_dissableTnt))) {
			RuleControlModVariables.MapVariables.get(world).GR_dissableTnt = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_dissableTnt)) {
			RuleControlModVariables.MapVariables.get(world).GR_dissableTnt = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if ((world.func_201672_e().func_82736_K().func_223586_b(CommandBlocksEnabledGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_commandBlocksEnabled))) {
			RuleControlModVariables.MapVariables.get(world).GR_commandBlocksEnabled = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(CommandBlocksEnabledGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_commandBlocksEnabled)) {
			RuleControlModVariables.MapVariables.get(world).GR_commandBlocksEnabled = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The GR_trampleFarmland written here is the flag that GRReturnTrampleFarmlandProcedure
		// returns, so that procedure sees a rule change only after a tick's END phase in which
		// this mirror has run.
		if ((world.func_201672_e().func_82736_K().func_223586_b(TrampleFarmlandGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_trampleFarmland))) {
			RuleControlModVariables.MapVariables.get(world).GR_trampleFarmland = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(TrampleFarmlandGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_trampleFarmland)) {
			RuleControlModVariables.MapVariables.get(world).GR_trampleFarmland = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if ((world.func_201672_e().func_82736_K().func_223586_b(NaturalCropGrowthGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_naturalCropGrowth))) {
			RuleControlModVariables.MapVariables.get(world).GR_naturalCropGrowth = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(NaturalCropGrowthGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_naturalCropGrowth)) {
			RuleControlModVariables.MapVariables.get(world).GR_naturalCropGrowth = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// Last pair; when the method returns, every flag handled here matches its rule for this
		// world until the rules change again.
		if ((world.func_201672_e().func_82736_K().func_223586_b(SaplingGrowthGameRule.gamerule))
				&& (!(RuleControlModVariables.MapVariables.get(world).GR_saplingGrowth))) {
			RuleControlModVariables.MapVariables.get(world).GR_saplingGrowth = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if ((!(world.func_201672_e().func_82736_K().func_223586_b(SaplingGrowthGameRule.gamerule)))
				&& (RuleControlModVariables.MapVariables.get(world).GR_saplingGrowth)) {
			RuleControlModVariables.MapVariables.get(world).GR_saplingGrowth = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
