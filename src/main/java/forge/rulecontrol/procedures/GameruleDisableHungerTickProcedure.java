/*
 * Keeps a player's food values pinned while the world's GR_disableHunger flag is on, and puts them
 * back when it goes off. Each end-of-tick player event builds a dependency map and passes it to
 * executeProcedure, which reads the world flag and the player's lockSaturation capability flag.
 * lockSaturation marks whether a snapshot was taken: on the first tick with the rule on, the
 * current values go into the entity's persistent data. When the rule is later turned off, they are
 * written back from that data. While the rule stays on, each tick rewrites both values to 20.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;
import forge.rulecontrol.RuleControlModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.FoodStats;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@RuleControlModElements.ModElement.Tag
public class GameruleDisableHungerTickProcedure extends RuleControlModElements.ModElement {
	/**
	 * Registering on the Forge event bus is what makes onPlayerTick receive events; without it
	 * this procedure would only run when called directly.
	 */
	public GameruleDisableHungerTickProcedure(RuleControlModElements instance) {
		super(instance, 205);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key present with a null value returns silently;
		// either way nothing is changed.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				RuleControlMod.LOGGER.warn("Failed to load dependency entity for procedure GameruleDisableHungerTick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				RuleControlMod.LOGGER.warn("Failed to load dependency world for procedure GameruleDisableHungerTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// Snapshot branch: the rule is on but no snapshot is marked yet, so this runs once per
		// enable rather than every tick.
		if (RuleControlModVariables.MapVariables.get(world).GR_disableHunger
				&& !(entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new RuleControlModVariables.PlayerVariables())).lockSaturation) {
			{
				boolean _setval = true;
				// The flag is written and synced only when the capability is present; if it is
				// absent, the read above falls back to a fresh PlayerVariables object.
				entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lockSaturation = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Non-player entities store 0 here; for a player whose food value is 14,
				// previousFoodLevel becomes 14.0.
				double _setval = (double) ((entity instanceof PlayerEntity) ? ((PlayerEntity) entity).func_71024_bL().func_75116_a() : 0);
				entity.getPersistentData().func_74780_a("previousFoodLevel", _setval);
			}
			{
				double _setval = (double) ((entity instanceof PlayerEntity) ? ((PlayerEntity) entity).func_71024_bL().func_75115_e() : 0);
				entity.getPersistentData().func_74780_a("previousSaturationLevel", _setval);
			}
		} else if (!RuleControlModVariables.MapVariables.get(world).GR_disableHunger && (entity
				.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RuleControlModVariables.PlayerVariables())).lockSaturation) {
			{
				// Restore branch: the rule is off but a snapshot is still marked, so the lock is
				// cleared first and the saved values are written back. For example, the stored
				// 14.0 becomes food value 14 again.
				boolean _setval = false;
				entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lockSaturation = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_71024_bL().func_75114_a((int) entity.getPersistentData().func_74769_h("previousFoodLevel"));
			// FoodStats' private field_75125_b is set by reflection with the saved
			// previousSaturationLevel, narrowed from double to float.
			if (entity instanceof PlayerEntity)
				ObfuscationReflectionHelper.setPrivateValue(FoodStats.class, (((PlayerEntity) entity).func_71024_bL()),
						(float) entity.getPersistentData().func_74769_h("previousSaturationLevel"), "field_75125_b");
		}
		// Runs in the same call right after the snapshot branch, so a freshly locked player is
		// topped up on that tick. Saturation is rewritten only when the food value is not already
		// 20.
		if (RuleControlModVariables.MapVariables.get(world).GR_disableHunger
				&& (entity instanceof PlayerEntity ? ((PlayerEntity) entity).func_71024_bL().func_75116_a() : 0) != 20) {
			if ((entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new RuleControlModVariables.PlayerVariables())).lockSaturation) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71024_bL().func_75114_a(20);
				if (entity instanceof PlayerEntity)
					ObfuscationReflectionHelper.setPrivateValue(FoodStats.class, (((PlayerEntity) entity).func_71024_bL()), (float) 20, "field_75125_b");
			}
		}
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Filtering to the END phase means the procedure runs once per player per tick, not once
		// per phase.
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
