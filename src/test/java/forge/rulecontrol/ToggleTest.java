/*
 * Checks the button procedures that toggle boolean game rules. Each one, handed a map holding only
 * the world, flips a single rule, and a second press puts it back. Vanilla rules and the mod's own
 * rules are covered separately. The two TNT toggles are also checked so that a press never leaves
 * the no-TNT and explodes rules both on.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableMap;

import forge.rulecontrol.procedures.RCToggleAdvancementsProcedure;
import forge.rulecontrol.procedures.RCToggleChatConversationProcedure;
import forge.rulecontrol.procedures.RCToggleCmdBlockOutputProcedure;
import forge.rulecontrol.procedures.RCToggleCmdBlocksEnabledProcedure;
import forge.rulecontrol.procedures.RCToggleCmdFeedbackProcedure;
import forge.rulecontrol.procedures.RCToggleCreeperFireWorkProcedure;
import forge.rulecontrol.procedures.RCToggleCropGrowthProcedure;
import forge.rulecontrol.procedures.RCToggleDaylightProcedure;
import forge.rulecontrol.procedures.RCToggleDimensionTravelProcedure;
import forge.rulecontrol.procedures.RCToggleDisableZombieSiegesProcedure;
import forge.rulecontrol.procedures.RCToggleDoCriticalStrikeProcedure;
import forge.rulecontrol.procedures.RCToggleDrownDmgProcedure;
import forge.rulecontrol.procedures.RCToggleNoElytraCheckProcedure;
import forge.rulecontrol.procedures.RCToggleNoHungerProcedure;
import forge.rulecontrol.procedures.RCToggleNoRaidsProcedure;
import forge.rulecontrol.procedures.RCToggleNoTntProcedure;
import forge.rulecontrol.procedures.RCTogglePhantomProcedure;
import forge.rulecontrol.procedures.RCToggleReducedDebugProcedure;
import forge.rulecontrol.procedures.RCToggleSaplingGrowthProcedure;
import forge.rulecontrol.procedures.RCToggleShowCoordsProcedure;
import forge.rulecontrol.procedures.RCToggleShowDeathMsgProcedure;
import forge.rulecontrol.procedures.RCToggleSlowBabyZombieProcedure;
import forge.rulecontrol.procedures.RCToggleSpecChunksProcedure;
import forge.rulecontrol.procedures.RCToggleTamingProcedure;
import forge.rulecontrol.procedures.RCToggleTileDropsProcedure;
import forge.rulecontrol.procedures.RCToggleTntExplodesProcedure;
import forge.rulecontrol.world.CommandBlocksEnabledGameRule;
import forge.rulecontrol.world.CreeperFireworkGameRule;
import forge.rulecontrol.world.DimensionTravelGameRule;
import forge.rulecontrol.world.DisableHungerGameRule;
import forge.rulecontrol.world.DisableTntGameRule;
import forge.rulecontrol.world.DisableZombieSiegesGameRule;
import forge.rulecontrol.world.DoCriticalStrikesGameRule;
import forge.rulecontrol.world.EnableChatGameRule;
import forge.rulecontrol.world.NaturalCropGrowthGameRule;
import forge.rulecontrol.world.SaplingGrowthGameRule;
import forge.rulecontrol.world.ShowCoordinatesGameRule;
import forge.rulecontrol.world.SlowBabyZombieGameRule;
import forge.rulecontrol.world.TamingGameRule;
import forge.rulecontrol.world.TntExplodesGameRule;

import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.minecraft.world.GameRules;
import net.minecraft.world.GameRules.BooleanValue;
import net.minecraft.world.GameRules.RuleKey;

class ToggleTest {
	/**
	 * By default JUnit makes a new instance of the test class for each test method, so every test
	 * gets a fresh world. The mod itself stays the one static instance.
	 */
	private final TestHost host = new TestHost();

	/**
	 * The map holds only "world", with no entity, and it is immutable. A procedure that needs
	 * other keys, or writes into the map, fails here.
	 */
	private void press(Consumer<Map<String, Object>> procedure) {
		procedure.accept(ImmutableMap.<String, Object>of("world", host.world));
	}

	private boolean rule(RuleKey<BooleanValue> key) {
		return host.world.func_82736_K().func_223586_b(key);
	}

	/**
	 * Turns a rule on directly, bypassing the procedures, to build states that no single press
	 * would.
	 */
	private void set(RuleKey<BooleanValue> key) {
		host.world.func_82736_K().func_223585_a(key).func_223570_a(true, host.server);
	}

	/** One press flips the rule, the next press flips it back. */
	private void assertFlipsAndBack(Consumer<Map<String, Object>> procedure, RuleKey<BooleanValue> key) {
		// Reading the state first makes the check hold whatever the rule's default is. For
		// example, a rule that starts true must read false after one press and true after two.
		boolean before = rule(key);
		press(procedure);
		// The key's text names the failing rule in the assertion message.
		assertEquals(!before, rule(key), key.toString());
		press(procedure);
		assertEquals(before, rule(key), key.toString());
	}

	@Test
	void eachVanillaRuleButtonFlipsItsRuleAndBack() {
		// Each line pairs a procedure with the one vanilla key it must flip. If the procedure
		// flipped some other key, this one would stay unchanged and the first assertion would
		// fail.
		assertFlipsAndBack(RCToggleAdvancementsProcedure::executeProcedure, GameRules.field_223620_w);
		assertFlipsAndBack(RCToggleCmdBlockOutputProcedure::executeProcedure, GameRules.field_223605_h);
		assertFlipsAndBack(RCToggleCmdFeedbackProcedure::executeProcedure, GameRules.field_223611_n);
		assertFlipsAndBack(RCToggleDaylightProcedure::executeProcedure, GameRules.field_223607_j);
		assertFlipsAndBack(RCToggleDrownDmgProcedure::executeProcedure, GameRules.field_226679_A_);
		assertFlipsAndBack(RCToggleNoElytraCheckProcedure::executeProcedure, GameRules.field_223615_r);
		assertFlipsAndBack(RCToggleNoRaidsProcedure::executeProcedure, GameRules.field_223621_x);
		assertFlipsAndBack(RCTogglePhantomProcedure::executeProcedure, GameRules.field_226682_y_);
		assertFlipsAndBack(RCToggleReducedDebugProcedure::executeProcedure, GameRules.field_223612_o);
		assertFlipsAndBack(RCToggleShowDeathMsgProcedure::executeProcedure, GameRules.field_223609_l);
		assertFlipsAndBack(RCToggleSpecChunksProcedure::executeProcedure, GameRules.field_223613_p);
		assertFlipsAndBack(RCToggleTileDropsProcedure::executeProcedure, GameRules.field_223603_f);
	}

	@Test
	void eachModRuleButtonFlipsItsRuleAndBack() {
		// The mod's keys come from each rule class's static gamerule field; StartTest shows every
		// world holding these.
		assertFlipsAndBack(RCToggleChatConversationProcedure::executeProcedure, EnableChatGameRule.gamerule);
		assertFlipsAndBack(RCToggleCmdBlocksEnabledProcedure::executeProcedure, CommandBlocksEnabledGameRule.gamerule);
		assertFlipsAndBack(RCToggleCreeperFireWorkProcedure::executeProcedure, CreeperFireworkGameRule.gamerule);
		assertFlipsAndBack(RCToggleCropGrowthProcedure::executeProcedure, NaturalCropGrowthGameRule.gamerule);
		assertFlipsAndBack(RCToggleDimensionTravelProcedure::executeProcedure, DimensionTravelGameRule.gamerule);
		assertFlipsAndBack(RCToggleDisableZombieSiegesProcedure::executeProcedure, DisableZombieSiegesGameRule.gamerule);
		assertFlipsAndBack(RCToggleDoCriticalStrikeProcedure::executeProcedure, DoCriticalStrikesGameRule.gamerule);
		// Only the rule flips here; the food filling driven by that rule happens on ticks, as
		// TickTest shows.
		assertFlipsAndBack(RCToggleNoHungerProcedure::executeProcedure, DisableHungerGameRule.gamerule);
		assertFlipsAndBack(RCToggleSaplingGrowthProcedure::executeProcedure, SaplingGrowthGameRule.gamerule);
		assertFlipsAndBack(RCToggleShowCoordsProcedure::executeProcedure, ShowCoordinatesGameRule.gamerule);
		assertFlipsAndBack(RCToggleSlowBabyZombieProcedure::executeProcedure, SlowBabyZombieGameRule.gamerule);
		assertFlipsAndBack(RCToggleTamingProcedure::executeProcedure, TamingGameRule.gamerule);
	}

	@Test
	void theTntTogglesNeverLeaveDisableTntAndTntExplodesBothOn() {
		RuleKey<BooleanValue> noTnt = DisableTntGameRule.gamerule;
		RuleKey<BooleanValue> explodes = TntExplodesGameRule.gamerule;
		// Turning one on turns the other off, both ways round.
		press(RCToggleNoTntProcedure::executeProcedure);
		assertEquals(true, rule(noTnt));
		press(RCToggleTntExplodesProcedure::executeProcedure);
		assertEquals(true, rule(explodes));
		assertEquals(false, rule(noTnt));
		press(RCToggleNoTntProcedure::executeProcedure);
		assertEquals(true, rule(noTnt));
		assertEquals(false, rule(explodes));
		// Turning one off leaves the other as it is, even when something else turned that one on.
		set(explodes);
		press(RCToggleNoTntProcedure::executeProcedure);
		assertEquals(false, rule(noTnt));
		assertEquals(true, rule(explodes));
		set(noTnt);
		// The mirror case: explodes goes off, and no-TNT, also set directly, stays on.
		press(RCToggleTntExplodesProcedure::executeProcedure);
		assertEquals(false, rule(explodes));
		assertEquals(true, rule(noTnt));
	}
}
