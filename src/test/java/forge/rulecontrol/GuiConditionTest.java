/*
 * Checks the boolean procedures the rule screens use to choose labels, calling each by reflection
 * through its class name. Integer labels are checked two ways: through gamerule commands followed
 * by a world tick, which must copy the rules into the map variables the labels read, and by
 * writing those variables directly at every digit-count boundary. Boolean state readers must
 * follow only their own rule after a tick. Every procedure must return false on a missing or null
 * world, and warn only when the key is absent. The log is static and shared, so it is cleared
 * before each logged call is checked.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import forge.rulecontrol.world.DimensionTravelGameRule;
import forge.rulecontrol.world.EnablePvpGameRule;
import forge.rulecontrol.world.NaturalCropGrowthGameRule;
import forge.rulecontrol.world.SaplingGrowthGameRule;
import forge.rulecontrol.world.TrampleFarmlandGameRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.junit.jupiter.api.Test;

import com.google.common.collect.ImmutableMap;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.util.math.Vec2f;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.GameRules.BooleanValue;
import net.minecraft.world.GameRules.RuleKey;

class GuiConditionTest {
	/**
	 * The labels of one integer rule. GRReturn<name><n>Char holds while the value takes at least n
	 * characters (sign included), except that 2Char up to lastExcluded Char are off at the default.
	 */
	private static final class Family {
		final String name;
		final String rule;
		final int maxChars;
		final long defaultValue;
		/**
		 * Labels from 2Char up to this count must be off when the value equals the default, even
		 * though the value is wide enough for them.
		 */
		final int lastExcluded;
		/**
		 * The procedure that holds only at the default, or null when the family has none;
		 * assertLabels and the missing-world test then skip it.
		 */
		final String defaultLabel;
		/**
		 * Writes a value straight into the mirrored map variable, so checkBoundaries needs no
		 * command or tick.
		 */
		final BiConsumer<RuleControlModVariables.MapVariables, Double> variable;

		Family(String name, String rule, int maxChars, long defaultValue, int lastExcluded, String defaultLabel,
				BiConsumer<RuleControlModVariables.MapVariables, Double> variable) {
			this.name = name;
			this.rule = rule;
			this.maxChars = maxChars;
			this.defaultValue = defaultValue;
			this.lastExcluded = lastExcluded;
			this.defaultLabel = defaultLabel;
			this.variable = variable;
		}

		/**
		 * Width is the decimal text with any minus sign. For MAX_CMD_CHAIN, 65536 has 5
		 * characters, so 2Char to 5Char would hold, but it is the default and lastExcluded is 5,
		 * so all are false. 65537 makes 2Char to 5Char true. For SPAWN_RADIUS, -5 has 2
		 * characters, so only 2Char holds.
		 */
		boolean expected(int chars, long value) {
			return Long.toString(value).length() >= chars && !(value == defaultValue && chars <= lastExcluded);
		}
	}

	private static final Family TICK_SPEED = new Family("TickSpeed", "randomTickSpeed", 11, 3, 2, "GRReturnTickSpeedDefault",
			(vars, value) -> vars.GR_randomTickSpeed = value);
	// There is no GRReturnSpawnRadius11Char.
	private static final Family SPAWN_RADIUS = new Family("SpawnRadius", "spawnRadius", 10, 10, 2, "GRReturnSpawnRadiusDefault",
			(vars, value) -> vars.GR_spawnRadius = value);
	private static final Family ENTITY_CRAMMING = new Family("EntityCramming", "maxEntityCramming", 11, 24, 2, null,
			(vars, value) -> vars.GR_maxEntityCramming = value);
	private static final Family MAX_CMD_CHAIN = new Family("MaxCmdChain", "maxCommandChainLength", 11, 65536, 5, null,
			(vars, value) -> vars.GR_maxCommandChainLength = value);
	/**
	 * Order matters: the world-tick test pairs FAMILIES.get(i) with values[i].
	 */
	private static final List<Family> FAMILIES = Arrays.asList(TICK_SPEED, SPAWN_RADIUS, ENTITY_CRAMMING, MAX_CMD_CHAIN);

	/** The single-rule state readers and the rule each one shows. */
	private static final Map<String, RuleKey<BooleanValue>> READERS = ImmutableMap.<String, RuleKey<BooleanValue>>builder()
			.put("GRReturnEnablePvp", EnablePvpGameRule.gamerule).put("GRReturnCropGrowth", NaturalCropGrowthGameRule.gamerule)
			.put("GRReturnTrampleFarmland", TrampleFarmlandGameRule.gamerule).put("GRReturnDimensionTravel", DimensionTravelGameRule.gamerule)
			.put("GRReturnMobSpawn", GameRules.field_223601_d).put("GRReturnFireDmg", GameRules.field_226681_C_)
			.put("GRReturnElytraCheck", GameRules.field_223615_r).put("GRReturnShowDeathMsg", GameRules.field_223609_l)
			.put("GRRReturnImmediateRespawn", GameRules.field_226683_z_).put("RCReturnSaplingGrowth", SaplingGrowthGameRule.gamerule)
			.build();

	/**
	 * Invokes the static executeProcedure of forge.rulecontrol.procedures.<procedure>Procedure. A
	 * missing class or method, or an exception thrown inside the procedure (wrapped as
	 * InvocationTargetException), becomes an AssertionError that names the procedure.
	 */
	private static boolean call(String procedure, Map<String, Object> deps) {
		try {
			return (Boolean) Class.forName("forge.rulecontrol.procedures." + procedure + "Procedure").getMethod("executeProcedure", Map.class)
					.invoke(null, deps);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(procedure, e);
		}
	}

	/**
	 * Changes the rule by handing the text "gamerule <rule> <value>" to the server with a fresh
	 * command source, rather than by setting the rule value.
	 */
	private static void setInteger(TestHost host, String rule, long value) {
		host.server.func_195571_aL().func_197059_a(new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a,
				Vec2f.field_189974_a, host.world, 4, "", new StringTextComponent(""), host.server, null), "gamerule " + rule + " " + value);
	}

	/**
	 * Compares each width label from 2 to maxChars with Family.expected, then the default label,
	 * which must be true exactly when the value is the default.
	 */
	private static void assertLabels(TestHost host, Family family, long value) {
		for (int chars = 2; chars <= family.maxChars; chars++)
			assertEquals(family.expected(chars, value), call("GRReturn" + family.name + chars + "Char", host.deps()),
					family.name + chars + "Char at " + value);
		if (family.defaultLabel != null)
			assertEquals(value == family.defaultValue, call(family.defaultLabel, host.deps()), family.defaultLabel + " at " + value);
	}

	@Test
	void integerLabelsFollowTheRulesAfterAWorldTick() {
		TestHost host = new TestHost();
		// 150 (3 characters), -5 (2 with the sign), 1000 (4) and 123456 (6) make each family light
		// a different set of labels.
		long[] values = {150, -5, 1000, 123456};
		for (int i = 0; i < values.length; i++)
			setInteger(host, FAMILIES.get(i).rule, values[i]);
		// The labels read the map variables, so before this tick they still show the old values.
		host.tick();
		for (int i = 0; i < values.length; i++)
			assertLabels(host, FAMILIES.get(i), values[i]);
		// At the defaults every width label is off in all four families, and both default labels
		// are on.
		for (Family family : FAMILIES)
			setInteger(host, family.rule, family.defaultValue);
		host.tick();
		for (Family family : FAMILIES)
			assertLabels(host, family, family.defaultValue);
	}

	/** Each boundary between n and n+1 characters, both signs, the default and its neighbours, and the int extremes. */
	private static void checkBoundaries(Family family) {
		TestHost host = new TestHost();
		List<Long> values = new ArrayList<>(Arrays.asList(0L, -1L, family.defaultValue - 1, family.defaultValue, family.defaultValue + 1,
				(long) Integer.MAX_VALUE, (long) Integer.MIN_VALUE));
		// Adds both sides of each width step. Power 10 gives 9, 10, -9 and -10, which have 1, 2, 2
		// and 3 characters. The last step gives 999999999, 1000000000 and their negatives.
		for (long power = 10; power <= 1000000000L; power *= 10)
			values.addAll(Arrays.asList(power - 1, power, 1 - power, -power));
		for (long value : values) {
			// Every value here fits a double exactly, so the label sees the same number.
			family.variable.accept(host.vars(), (double) value);
			assertLabels(host, family, value);
		}
	}

	@Test
	void tickSpeedLabelsChangeAtEachWidthAndTheDefaultLabelHoldsOnlyAt3() {
		checkBoundaries(TICK_SPEED);
	}

	@Test
	void spawnRadiusLabelsChangeAtEachWidthAndAt10OnlyTheDefaultLabelHolds() {
		checkBoundaries(SPAWN_RADIUS);
	}

	@Test
	void entityCrammingLabelsChangeAtEachWidthAndAreAllOffAt24() {
		checkBoundaries(ENTITY_CRAMMING);
	}

	@Test
	void maxCmdChainLabelsChangeAtEachWidthAndAreAllOffAt65536() {
		checkBoundaries(MAX_CMD_CHAIN);
	}

	@Test
	void everyGuiConditionWarnsOfAMissingWorldButNotOfANullOneAndReturnsFalse() {
		TestHost host = new TestHost();
		List<String> names = new ArrayList<>(READERS.keySet());
		names.add("GRReturnForgiveDeadPlayers");
		for (Family family : FAMILIES) {
			for (int chars = 2; chars <= family.maxChars; chars++)
				names.add("GRReturn" + family.name + chars + "Char");
			if (family.defaultLabel != null)
				names.add(family.defaultLabel);
		}
		// A HashMap allows a null value, so the world key is present but null.
		Map<String, Object> nullWorld = new HashMap<>();
		nullWorld.put("world", null);
		for (String name : names) {
			TestHost.log.clear();
			// With no world key, the procedure must return false and log exactly one warning
			// naming itself.
			assertFalse(call(name, new HashMap<>()), name);
			assertEquals(Collections.singletonList("WARN Failed to load dependency world for procedure " + name + "!"), TestHost.log);
			TestHost.log.clear();
			assertFalse(call(name, nullWorld), name);
			assertEquals(Collections.emptyList(), TestHost.log, name);
		}
	}

	@Test
	void stateReadersShowTheirOwnRuleAfterAWorldTick() {
		TestHost host = new TestHost();
		Map<String, Boolean> defaults = new HashMap<>();
		// Records each rule's value on a fresh world as the baseline for that reader.
		READERS.forEach((name, rule) -> defaults.put(name, host.world.func_82736_K().func_223586_b(rule)));
		for (String changed : READERS.keySet()) {
			RuleKey<BooleanValue> rule = READERS.get(changed);
			// Flips exactly one rule and ticks, so only that rule's reader may change.
			host.world.func_82736_K().func_223585_a(rule).func_223570_a(!defaults.get(changed), host.server);
			host.tick();
			// The check name.equals(changed) != default expects the flipped value from the changed
			// reader and the baseline from every other reader.
			READERS.forEach((name, other) -> assertEquals(name.equals(changed) != defaults.get(name), call(name, host.deps()),
					changed + " changed, " + name + " read"));
			host.world.func_82736_K().func_223585_a(rule).func_223570_a(defaults.get(changed), host.server);
			host.tick();
			assertEquals(defaults.get(changed), call(changed, host.deps()), changed + " back");
		}
	}

	@Test
	void forgiveDeadPlayersHasNoRuleAndEachWorldTickTurnsItOff() {
		TestHost host = new TestHost();
		// The variable is set directly, and the following tick must reset it to false.
		host.vars().GR_forgiveDeadPlayers = true;
		assertTrue(call("GRReturnForgiveDeadPlayers", host.deps()));
		host.tick();
		assertFalse(call("GRReturnForgiveDeadPlayers", host.deps()));
	}
}
