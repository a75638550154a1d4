/*
 * Checks the restore-defaults procedures. Each Page pairs one button's procedure with its chat
 * line and with the boolean and integer rules it restores, along with their defaults. ALL_BOOLEANS
 * and ALL_INTEGERS merge every page's rules with five mod rules that no page touches. Tests move
 * rules off their defaults: booleans by setting the value, integers by gamerule commands. They
 * then clear the recorded commands, run a procedure, and compare every rule, the commands sent and
 * the chat. Only integer defaults come back by command, so only integer rules appear in the
 * expected commands.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import forge.rulecontrol.procedures.RCRestoreDefaultAllStep2Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultBlockP1Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultBlockP2Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultMobP1Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultMobP2Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultPlayerP1Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultPlayerP2Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultTechnicalP1Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultTechnicalP2Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultTechnicalP3Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultTechnicalP4Procedure;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import com.google.common.collect.ImmutableMap;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.math.Vec2f;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.GameRules.BooleanValue;
import net.minecraft.world.GameRules.IntegerValue;
import net.minecraft.world.GameRules.RuleKey;

class RestoreTest {
	/** One page of the restore screen: its button's procedure, its chat line and the defaults it restores. */
	private static final class Page {
		final Consumer<Map<String, Object>> procedure;
		final String line;
		/**
		 * True when the page does nothing while all its rules already sit at their defaults. It is
		 * false for the two Mob pages, which restore and announce every time.
		 */
		final boolean checksFirst;
		final Map<RuleKey<BooleanValue>, Boolean> booleans;
		final Map<RuleKey<IntegerValue>, Integer> integers;

		Page(Consumer<Map<String, Object>> procedure, String group, int number, boolean checksFirst,
				Map<RuleKey<BooleanValue>, Boolean> booleans, Map<RuleKey<IntegerValue>, Integer> integers) {
			this.procedure = procedure;
			// Built from group and number; for example, Technical and 2 give "Page 2 of Technical
			// Rules ..." with colour codes. One press must send exactly this line.
			this.line = "\u00a7e[\u00a7cRC\u00a7e] \u00a76Page \u00a79" + number + " \u00a76of \u00a7a" + group
					+ " Rules \u00a76restored to default values!";
			this.checksFirst = checksFirst;
			this.booleans = booleans;
			this.integers = integers;
		}

		/**
		 * Every integer rule of the page is expected, even one already at its default. With
		 * TechnicalP2 and only randomTickSpeed changed, both "randomTickSpeed 3" and
		 * "maxEntityCramming 24" are expected. The list is sorted because send order is not
		 * checked.
		 */
		List<String> commands() {
			List<String> commands = new ArrayList<>();
			integers.forEach((key, value) -> commands.add("gamerule " + key + " " + value));
			Collections.sort(commands);
			return commands;
		}
	}

	/**
	 * Ten pages in four groups; only TechnicalP2, BlockP1 and PlayerP1 carry integer rules.
	 */
	private static final List<Page> PAGES = Arrays.asList(
			new Page(RCRestoreDefaultTechnicalP1Procedure::executeProcedure, "Technical", 1, true,
					ImmutableMap.of(GameRules.field_223607_j, true, GameRules.field_223617_t, true, GameRules.field_223598_a, true,
							GameRules.field_223604_g, true, GameRules.field_223620_w, true),
					ImmutableMap.<RuleKey<IntegerValue>, Integer>of()),
			new Page(RCRestoreDefaultTechnicalP2Procedure::executeProcedure, "Technical", 2, true,
					ImmutableMap.of(GameRules.field_223621_x, false, GameRules.field_223615_r, false, GameRules.field_223613_p, true),
					ImmutableMap.of(GameRules.field_223610_m, 3, GameRules.field_223616_s, 24)),
			new Page(RCRestoreDefaultTechnicalP3Procedure::executeProcedure, "Technical", 3, true,
					ImmutableMap.of(ShowWorldTimeGameRule.gamerule, false, ShowCoordinatesGameRule.gamerule, false,
							EnableChatGameRule.gamerule, true, DimensionTravelGameRule.gamerule, true, DisableZombieSiegesGameRule.gamerule, false),
					ImmutableMap.<RuleKey<IntegerValue>, Integer>of()),
			new Page(RCRestoreDefaultTechnicalP4Procedure::executeProcedure, "Technical", 4, true,
					ImmutableMap.of(GameRules.field_223611_n, true, GameRules.field_223608_k, true, GameRules.field_223612_o, false),
					ImmutableMap.<RuleKey<IntegerValue>, Integer>of()),
			new Page(RCRestoreDefaultBlockP1Procedure::executeProcedure, "Block", 1, true,
					ImmutableMap.of(GameRules.field_223603_f, true, GameRules.field_223605_h, true,
							CommandBlocksEnabledGameRule.gamerule, true, TrampleFarmlandGameRule.gamerule, true),
					ImmutableMap.of(GameRules.field_223619_v, 65536)),
			new Page(RCRestoreDefaultBlockP2Procedure::executeProcedure, "Block", 2, true,
					ImmutableMap.of(DisableTntGameRule.gamerule, false, TntExplodesGameRule.gamerule, false,
							NaturalCropGrowthGameRule.gamerule, true, SaplingGrowthGameRule.gamerule, true),
					ImmutableMap.<RuleKey<IntegerValue>, Integer>of()),
			new Page(RCRestoreDefaultMobP1Procedure::executeProcedure, "Mob", 1, false,
					ImmutableMap.of(GameRules.field_223601_d, true, GameRules.field_223602_e, true, GameRules.field_223599_b, true),
					ImmutableMap.<RuleKey<IntegerValue>, Integer>of()),
			new Page(RCRestoreDefaultMobP2Procedure::executeProcedure, "Mob", 2, false,
					ImmutableMap.of(GameRules.field_226682_y_, true, TamingGameRule.gamerule, true, SlowBabyZombieGameRule.gamerule, false),
					ImmutableMap.<RuleKey<IntegerValue>, Integer>of()),
			new Page(RCRestoreDefaultPlayerP1Procedure::executeProcedure, "Player", 1, true,
					ImmutableMap.of(GameRules.field_226683_z_, false, GameRules.field_223618_u, false, GameRules.field_223600_c, false,
							GameRules.field_223606_i, true),
					ImmutableMap.of(GameRules.field_223614_q, 10)),
			new Page(RCRestoreDefaultPlayerP2Procedure::executeProcedure, "Player", 2, true,
					ImmutableMap.of(GameRules.field_223609_l, true, GameRules.field_226679_A_, true, GameRules.field_226680_B_, true,
							GameRules.field_226681_C_, true, DisableHungerGameRule.gamerule, false),
					ImmutableMap.<RuleKey<IntegerValue>, Integer>of()));

	/** Every rule at its default: the pages' rules and the five mod rules no page restores. */
	private static final Map<RuleKey<BooleanValue>, Boolean> ALL_BOOLEANS = new LinkedHashMap<>();
	private static final Map<RuleKey<IntegerValue>, Integer> ALL_INTEGERS = new LinkedHashMap<>();
	static {
		// Page rules go in first, then the five mod rules. The tests expect the mod rules to keep
		// whatever value was set before a page runs.
		for (Page page : PAGES) {
			ALL_BOOLEANS.putAll(page.booleans);
			ALL_INTEGERS.putAll(page.integers);
		}
		ALL_BOOLEANS.putAll(ImmutableMap.of(CreeperFireworkGameRule.gamerule, false, EnablePvpGameRule.gamerule, true,
				ManualItemDropGameRule.gamerule, true, NaturalItemDespawnGameRule.gamerule, true, DoCriticalStrikesGameRule.gamerule, true));
	}

	private static void setBoolean(TestHost host, RuleKey<BooleanValue> key, boolean value) {
		// Sets the value on the world's rules directly, so this leaves no entry in the recorded
		// commands.
		host.world.func_82736_K().func_223585_a(key).func_223570_a(value, host.server);
	}

	private static void setInteger(TestHost host, RuleKey<IntegerValue> key, int value) {
		// Goes through a gamerule command, which host.commands() records; callers clear that list
		// afterwards so only the procedure's commands remain.
		host.server.func_195571_aL().func_197059_a(new CommandSource(ICommandSource.field_213139_a_, Vec3d.field_186680_a,
				Vec2f.field_189974_a, host.world, 4, "", new StringTextComponent(""), host.server, null), "gamerule " + key + " " + value);
	}

	private static List<String> sorted(List<String> list) {
		List<String> copy = new ArrayList<>(list);
		Collections.sort(copy);
		return copy;
	}

	@Test
	void eachPageRestoresOnlyItsRulesWhenAnyOneOfThemIsOffItsDefault() {
		for (Page page : PAGES) {
			// Each page runs once per rule it owns, so any single rule off its default must be
			// enough to trigger the restore.
			List<RuleKey<?>> pageRules = new ArrayList<>(page.booleans.keySet());
			pageRules.addAll(page.integers.keySet());
			for (RuleKey<?> changed : pageRules) {
				String at = page.line + " / " + changed;
				TestHost host = new TestHost();
				// Every other page's rules and the one rule of this page leave their defaults.
				ALL_BOOLEANS.forEach((key, value) -> {
					// changed was taken from these same maps, so comparing by identity finds it.
					if (key == changed || !page.booleans.containsKey(key))
						setBoolean(host, key, !value);
				});
				ALL_INTEGERS.forEach((key, value) -> {
					if (key == changed || !page.integers.containsKey(key))
						setInteger(host, key, 7);
				});
				host.commands().clear();
				page.procedure.accept(host.deps());
				// The page's rules must be back at their defaults. Every other rule, including the
				// mod rules, must keep the value set above.
				ALL_BOOLEANS.forEach((key, value) -> assertEquals(page.booleans.containsKey(key) ? value : !value,
						host.world.func_82736_K().func_223586_b(key), at + " -> " + key));
				ALL_INTEGERS.forEach((key, value) -> assertEquals(page.integers.containsKey(key) ? value : 7,
						host.world.func_82736_K().func_223592_c(key), at + " -> " + key));
				assertEquals(page.commands(), sorted(host.commands()), at);
				assertEquals(Collections.singletonList(page.line), host.player.chat, at);
			}
		}
	}

	@Test
	void pagesAlreadyAtTheirDefaultsSendNothingExceptTheMobPagesWhichAlwaysRestore() {
		for (Page page : PAGES) {
			TestHost host = new TestHost();
			// Runs each page on a fresh host without moving any rule first.
			page.procedure.accept(host.deps());
			// MobP1 and MobP2 test their rules but the test guards nothing: they write and tell every time.
			assertEquals(page.checksFirst ? Collections.emptyList() : Collections.singletonList(page.line), host.player.chat, page.line);
			// Even the pages with integer rules send no command when nothing was changed.
			assertEquals(Collections.emptyList(), host.commands(), page.line);
			// Boolean rules must still read their defaults after the procedure runs.
			page.booleans.forEach((key, value) -> assertEquals(value, host.world.func_82736_K().func_223586_b(key), page.line));
		}
	}

	@Test
	void restoreAllPutsEveryRuleBackTheIntegersByCommandThenClosesTheScreen() {
		TestHost host = new TestHost();
		ALL_BOOLEANS.forEach((key, value) -> setBoolean(host, key, !value));
		ALL_INTEGERS.forEach((key, value) -> setInteger(host, key, 7));
		host.commands().clear();
		// An open container is installed so the final null check proves the procedure closed it.
		host.player.field_71070_bA = new Container(1) {
		};
		RCRestoreDefaultAllStep2Procedure.executeProcedure(host.deps());
		ALL_BOOLEANS.forEach((key, value) -> assertEquals(value, host.world.func_82736_K().func_223586_b(key), key.toString()));
		ALL_INTEGERS.forEach((key, value) -> assertEquals((int) value, host.world.func_82736_K().func_223592_c(key), key.toString()));
		// The four integer rules come back by command, compared in sorted order; the booleans send
		// none.
		assertEquals(Arrays.asList("gamerule maxCommandChainLength 65536", "gamerule maxEntityCramming 24", "gamerule randomTickSpeed 3",
				"gamerule spawnRadius 10"), sorted(host.commands()));
		assertEquals(Collections.singletonList("\u00a7e[\u00a7cRC\u00a7e] \u00a76Fully restored \u00a7aAll Gamerules \u00a76to their default values!"),
				host.player.chat);
		// Only checks that this line is present, not that the log holds nothing else.
		assertTrue(TestHost.log.contains("INFO [RC] Player " + host.player + " restored all gamerules to their default values!"), TestHost.log.toString());
		assertNull(host.player.field_71070_bA);
	}
}
