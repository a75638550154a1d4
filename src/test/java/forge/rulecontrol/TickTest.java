/*
 * Drives the mod's tick procedures through posted tick events and checks their effects. At END
 * every rule group and the time of day are copied into the world's map variables, and the data is
 * marked changed only when a value moved. The time of day is named as a day section. The no-hunger
 * rule pins food and saturation at 20 and later gives back the earlier values. Each TNT rule sends
 * a fixed list of commands. Rules are switched either directly on GameRules or as a gamerule
 * command run through the server's Commands.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;

import forge.rulecontrol.procedures.GameruleWorldTimeDaySectionTickProcedure;
import forge.rulecontrol.world.DisableHungerGameRule;
import forge.rulecontrol.world.DisableTntGameRule;
import forge.rulecontrol.world.EnablePvpGameRule;
import forge.rulecontrol.world.ManualItemDropGameRule;
import forge.rulecontrol.world.ShowCoordinatesGameRule;
import forge.rulecontrol.world.TamingGameRule;
import forge.rulecontrol.world.TntExplodesGameRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.util.FoodStats;
import net.minecraft.world.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

class TickTest {
	/**
	 * Writes the value directly into the world's GameRules. Nothing lands in host.commands(), so
	 * the TNT test can compare that list exactly.
	 */
	private static void set(TestHost host, GameRules.RuleKey<GameRules.BooleanValue> rule, boolean value) {
		host.world.func_82736_K().func_223585_a(rule).func_223570_a(value, host.server);
	}

	/**
	 * Goes through the server's Commands using the player's source. That source carries the host's
	 * ServerWorld, which the stub needs to find the rule by name. The command text is also
	 * recorded in host.commands().
	 */
	private static void gamerule(TestHost host, String name, int value) {
		host.server.func_195571_aL().func_197059_a(host.player.func_195051_bN(), "gamerule " + name + " " + value);
	}

	@Test
	void endWorldTickMirrorsEveryRuleGroupAndTheTimeIntoMapVariables() {
		TestHost host = new TestHost();
		RuleControlModVariables.MapVariables vars = host.vars();
		// A freshly fetched map-variable object starts unmarked, so any mark checked below can
		// only come from a tick.
		assertFalse(vars.func_76188_b());
		// One rule of each group leaves its default; so do the integer rules and the time.
		set(host, GameRules.field_226683_z_, true); // player: doImmediateRespawn
		set(host, EnablePvpGameRule.gamerule, false);
		set(host, GameRules.field_223599_b, false); // mob: mobGriefing
		set(host, TamingGameRule.gamerule, false);
		set(host, GameRules.field_223603_f, false); // block: doTileDrops
		set(host, TntExplodesGameRule.gamerule, true);
		set(host, ManualItemDropGameRule.gamerule, false);
		set(host, GameRules.field_223607_j, false); // technical: doDaylightCycle
		set(host, ShowCoordinatesGameRule.gamerule, true);
		gamerule(host, "randomTickSpeed", 7);
		gamerule(host, "spawnRadius", 4);
		gamerule(host, "maxEntityCramming", 12);
		gamerule(host, "maxCommandChainLength", 1000);
		// 30000 is one full day of 24000 plus 6000. The tick stores 6000, so what gets copied is
		// the time within the day.
		host.world.func_72877_b(30000);

		// The START phase runs nothing.
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, host.world));
		// Fields still hold Java defaults, false and 0. doFireTick is false here although the END
		// tick makes it true, which shows no copy ran.
		assertFalse(vars.GR_doImmediateRespawn);
		assertFalse(vars.GR_doFireTick);
		assertEquals(0, vars.GR_randomTickSpeed);
		assertFalse(vars.func_76188_b());

		host.tick();
		assertTrue(vars.GR_doImmediateRespawn);
		assertFalse(vars.GR_enablePvp);
		// Rules the test left alone arrive at their defaults, so each group is checked with both a
		// changed rule and an unchanged one.
		assertTrue(vars.GR_naturalRegeneration);
		assertFalse(vars.GR_mobGriefing);
		assertFalse(vars.GR_enableTaming);
		assertTrue(vars.GR_doMobLoot);
		assertFalse(vars.GR_doTileDrops);
		assertTrue(vars.GR_tntExplodes);
		assertTrue(vars.GR_commandBlockOutput);
		assertFalse(vars.GR_manualItemDrop);
		assertTrue(vars.GR_itemDespawn);
		assertFalse(vars.GR_doDaylightCycle);
		assertTrue(vars.GR_showCoordinates);
		assertTrue(vars.GR_doFireTick);
		assertEquals(7, vars.GR_randomTickSpeed);
		assertEquals(4, vars.GR_spawnRadius);
		assertEquals(12, vars.GR_maxEntityCramming);
		assertEquals(1000, vars.GR_maxCommandChainLength);
		assertEquals(6000, vars.GR_SWT_WorldTime);
		assertTrue(vars.func_76188_b());

		// Turning a rule back follows on the next tick, and the data is marked changed again.
		set(host, TamingGameRule.gamerule, true);
		vars.func_76186_a(false); // the game saved
		host.tick();
		assertTrue(vars.GR_enableTaming);
		assertTrue(vars.func_76188_b());
		// A tick with nothing changed leaves the saved data clean.
		vars.func_76186_a(false);
		host.tick();
		// The tick may therefore mark the data only when a copied value actually differs from the
		// stored one.
		assertFalse(vars.func_76188_b());
	}

	@Test
	void worldTickNamesTheDaySectionOfTheWorldTime() {
		TestHost host = new TestHost();
		// 24000 * 3 + 14000 = 86000. Reduced to the day this is 14000, which falls in Night: from
		// 13000 up to, but not including, 18000.
		host.world.func_72877_b(24000 * 3 + 14000);
		host.tick();
		assertEquals("Night", host.vars().DaySection);
	}

	@Test
	void daySectionBoundariesAndOutOfRangeTimes() {
		TestHost host = new TestHost();
		// Each section is a half-open range: Sunrise 0 to 999 and again 23000 to 23999, Morning
		// 1000 to 5999, Noon 6000 to 11499, Afternoon 11500 to 11999, Sunset 12000 to 12999, Night
		// 13000 to 17999, Midnight 18000 to 22999. -1 and 24000 lie outside 0 to 23999.
		Object[][] table = {{0, "Sunrise"}, {999, "Sunrise"}, {1000, "Morning"}, {5999, "Morning"}, {6000, "Noon"}, {11499, "Noon"},
				{11500, "Afternoon"}, {11999, "Afternoon"}, {12000, "Sunset"}, {12999, "Sunset"}, {13000, "Night"}, {17999, "Night"},
				{18000, "Midnight"}, {22999, "Midnight"}, {23000, "Sunrise"}, {23999, "Sunrise"}, {-1, "as before"}, {24000, "as before"}};
		// The sentinel is reset on every row, so an out-of-range row cannot pass by inheriting the
		// section left by the row before.
		for (Object[] row : table) {
			// A time out of range leaves the section as it was.
			host.vars().DaySection = "as before";
			// The value is set directly and the procedure is called on its own, without a tick, so
			// no copy from the world's time can overwrite the value under test.
			host.vars().GR_SWT_WorldTime = (int) row[0];
			GameruleWorldTimeDaySectionTickProcedure.executeProcedure(ImmutableMap.of("world", host.world));
			assertEquals(row[1], host.vars().DaySection, "time " + row[0]);
		}
	}

	@Test
	void noHungerHoldsFoodAndSaturationAndGivesTheEarlierValuesBack() {
		TestHost host = new TestHost();
		FoodStats stats = host.player.func_71024_bL();
		stats.func_75114_a(7);
		// Saturation is written by reflection on its field, giving a known starting value of 3.5
		// to check the restore against.
		ObfuscationReflectionHelper.setPrivateValue(FoodStats.class, stats, 3.5F, "field_75125_b");
		set(host, DisableHungerGameRule.gamerule, true);
		// One tick with the rule on fills food and saturation to 20 and sets the player's
		// lockSaturation flag.
		host.tick();
		assertEquals(20, stats.func_75116_a());
		assertEquals(20F, stats.func_75115_e());
		assertTrue(host.playerVars().lockSaturation);
		// Food lost while the rule is on is filled again; the first snapshot is kept.
		stats.func_75114_a(12);
		host.tick();
		assertEquals(20, stats.func_75116_a());

		set(host, DisableHungerGameRule.gamerule, false);
		host.tick();
		assertEquals(7, stats.func_75116_a());
		assertEquals(3.5F, stats.func_75115_e());
		assertFalse(host.playerVars().lockSaturation);
		// Off, hunger is left to the game.
		stats.func_75114_a(5);
		host.tick();
		assertEquals(5, stats.func_75116_a());
	}

	@Test
	void tntRulesSendTheirMinecartCommandsEachPlayerTick() {
		TestHost host = new TestHost();
		// Prefix shared by every expected command. It picks each TNT minecart except those whose
		// TNTFuse is -1.
		String carts = "execute as @e[type=minecraft:tnt_minecart] unless entity @s[nbt={TNTFuse:-1}] ";
		List<String> diffuse = new ArrayList<>();
		// Six commands per tick, in this order: drop a minecart item and a TNT item, two particle
		// bursts, a sound, then kill the cart. The trailing spaces are part of the expected text,
		// since assertEquals compares the strings exactly.
		for (String tail : Arrays.asList("at @s run summon item ~ ~ ~ {Item:{id:\"minecraft:minecart\",Count:1b}}",
				"at @s run summon item ~ ~ ~ {Item:{id:\"minecraft:tnt\",Count:1b}}",
				"at @s run particle minecraft:poof ~ ~ ~ 0.25 0.25 0.25 0.01 10 normal ",
				"at @s run particle minecraft:cloud ~ ~ ~ 0.25 0.25 0.25 0.01 5 normal ",
				"at @s run playsound entity.chicken.egg neutral @a ~ ~ ~ 1 0.5 ", "run kill @s"))
			diffuse.add(carts + tail);

		// Both TNT rules are off by default, so a tick sends nothing.
		host.tick();
		assertEquals(Collections.emptyList(), host.commands());

		set(host, DisableTntGameRule.gamerule, true);
		host.tick();
		assertEquals(diffuse, host.commands());
		// The list is not cleared, so six more commands on a second tick show they are sent on
		// every tick while the rule is on, not only when it changes.
		host.tick();
		assertEquals(12, host.commands().size());

		host.commands().clear();
		set(host, DisableTntGameRule.gamerule, false);
		set(host, TntExplodesGameRule.gamerule, true);
		// With only the explodes rule on, a single command sets the fuse to 0 in place of the six.
		host.tick();
		assertEquals(Collections.singletonList(carts + "run data merge entity @s {TNTFuse:0}"), host.commands());
	}
}
