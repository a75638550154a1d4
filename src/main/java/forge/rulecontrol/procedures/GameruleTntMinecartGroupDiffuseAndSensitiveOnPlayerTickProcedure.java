/*
 * Removes or primes TNT minecarts by running server commands from the ticking player's command
 * source. Each end-of-tick player event builds a dependency map for executeProcedure. If
 * DisableTntGameRule is true, a series of execute commands targets each tnt_minecart whose TNTFuse
 * is not -1. The series drops a minecart and a TNT item at each cart, plays particles and a sound
 * there, and then kills the carts. If TntExplodesGameRule is true, any such carts still present
 * get their TNTFuse set to 0. The work repeats for every player on every tick, so with several
 * players the commands run several times per tick.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.world.DisableTntGameRule;
import forge.rulecontrol.world.TntExplodesGameRule;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@RuleControlModElements.ModElement.Tag
public class GameruleTntMinecartGroupDiffuseAndSensitiveOnPlayerTickProcedure extends RuleControlModElements.ModElement {
	/**
	 * Registering on the Forge event bus is what lets onPlayerTick fire; the constructor's number
	 * is passed through unchanged to the base class.
	 */
	public GameruleTntMinecartGroupDiffuseAndSensitiveOnPlayerTickProcedure(RuleControlModElements instance) {
		super(instance, 137);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a null value returns without one; no command is run
		// in either case.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure GameruleTntMinecartGroupDiffuseAndSensitiveOnPlayerTick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GameruleTntMinecartGroupDiffuseAndSensitiveOnPlayerTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// Each of these blocks checks the gamerule again and sends one command. The selector skips
		// carts whose TNTFuse equals -1, so only carts with any other fuse value are touched.
		if (world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule)) {
			// The command is sent only when the world's field_72995_K flag is false and
			// func_73046_m() returns a server; otherwise this block does nothing.
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
						("execute as @e[type=minecraft:tnt_minecart] unless entity @s[nbt={TNTFuse:-1}] at @s run summon item ~ ~ ~ {Item:{id:\"minecraft:minecart\",Count:1b}}"));
		}
		// Item drops, particles and the sound all use "at @s", so they happen at each cart's
		// position before the kill below removes it.
		if (world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule)) {
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
						("execute as @e[type=minecraft:tnt_minecart] unless entity @s[nbt={TNTFuse:-1}] at @s run summon item ~ ~ ~ {Item:{id:\"minecraft:tnt\",Count:1b}}"));
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule)) {
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
						("execute as @e[type=minecraft:tnt_minecart] unless entity @s[nbt={TNTFuse:-1}] at @s run particle minecraft:poof ~ ~ ~ 0.25 0.25 0.25 0.01 10 normal "));
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule)) {
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
						("execute as @e[type=minecraft:tnt_minecart] unless entity @s[nbt={TNTFuse:-1}] at @s run particle minecraft:cloud ~ ~ ~ 0.25 0.25 0.25 0.01 5 normal "));
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule)) {
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
						("execute as @e[type=minecraft:tnt_minecart] unless entity @s[nbt={TNTFuse:-1}] at @s run playsound entity.chicken.egg neutral @a ~ ~ ~ 1 0.5 "));
		}
		if (world.func_201672_e().func_82736_K().func_223586_b(DisableTntGameRule.gamerule)) {
			// The kill must stay last in the disable sequence, because the earlier commands select
			// the same carts and would find none once they are gone.
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
						("execute as @e[type=minecraft:tnt_minecart] unless entity @s[nbt={TNTFuse:-1}] run kill @s"));
		}
		// This is checked independently of the disable rule; if both rules are on, the carts were
		// just killed, so this selector matches nothing.
		if (world.func_201672_e().func_82736_K().func_223586_b(TntExplodesGameRule.gamerule)) {
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null)
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
						("execute as @e[type=minecraft:tnt_minecart] unless entity @s[nbt={TNTFuse:-1}] run data merge entity @s {TNTFuse:0}"));
		}
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// END phase only, so each player triggers the command sequence once per tick.
		if (event.phase == TickEvent.Phase.END) {
			Entity entity = event.player;
			World world = entity.field_70170_p;
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}
}
