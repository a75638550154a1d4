/*
 * Drives the four insert procedures, which read a number typed into a screen field and set an
 * integer gamerule from it. Each case puts a guistate holding the field text into the host's deps
 * and runs the procedure. It then checks the player's chat, the commands sent, the static log and
 * whether the field was cleared. A tick beforehand matters where the procedure compares against
 * the mirrored current value.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import forge.rulecontrol.procedures.RCInsertEntityCrammingProcedure;
import forge.rulecontrol.procedures.RCInsertMaxCmdChainProcedure;
import forge.rulecontrol.procedures.RCInsertSpawnRadiusProcedure;
import forge.rulecontrol.procedures.RCInsertTickSpeedProcedure;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.minecraft.world.GameRules;
import net.minecraft.world.GameRules.IntegerValue;
import net.minecraft.world.GameRules.RuleKey;

class InsertTest {
	/**
	 * Every message begins with this coloured tag, and assertions compare whole lines including
	 * colour codes.
	 */
	private static final String PREFIX = "\u00A7e[\u00A7cRC\u00A7e] ";

	private TestHost host = new TestHost();
	/**
	 * Kept after enter so that assertions can read the field after the procedure has run.
	 */
	private HashMap<String, Object> guistate;

	/** Types the text into the field and presses the procedure's button. */
	private void enter(Consumer<Map<String, Object>> procedure, String field, String text) {
		guistate = TestHost.guistate(field, text);
		Map<String, Object> deps = host.deps();
		deps.put("guistate", guistate);
		procedure.accept(deps);
	}

	private void assertRejected(String field, String message) {
		// A rejection sends exactly one red line after the tag, clears the field and sends no
		// command.
		assertEquals(Collections.singletonList(PREFIX + "\u00A7c" + message), host.player.chat);
		assertEquals("", TestHost.text(guistate, field));
		assertTrue(host.commands().isEmpty());
	}

	private void assertSetsRule(Consumer<Map<String, Object>> procedure, String field, RuleKey<IntegerValue> rule, String name) {
		// A new host per rule keeps the exact chat and log checks clear of earlier entries. 7
		// differs from every default (3, 10, 24, 65536), so it is never refused as unchanged.
		host = new TestHost();
		host.tick();
		enter(procedure, field, "7");
		assertTrue(host.commands().contains("gamerule " + name + " 7"), host.commands().toString());
		// Checks the rule value itself, not only that the command text was sent.
		assertEquals(7, host.world.func_82736_K().func_223592_c(rule));
		assertEquals(Collections.singletonList(PREFIX + "\u00A76Gamerule \u00A7a" + name + " \u00A76changed to \u00A797\u00A76!"), host.player.chat);
		assertEquals(Collections.singletonList("INFO [RC] Player " + host.player + " changed gamerule " + name + " to 7!"), TestHost.log);
		assertEquals("", TestHost.text(guistate, field));
	}

	@Test
	void aNewValueSetsTheRuleByCommandTellsThePlayerLogsAndClearsTheField() {
		assertSetsRule(RCInsertTickSpeedProcedure::executeProcedure, "GameRuleRandomTickSpeed", GameRules.field_223610_m, "randomTickSpeed");
		assertSetsRule(RCInsertSpawnRadiusProcedure::executeProcedure, "GameRuleSpawnRadius", GameRules.field_223614_q, "spawnRadius");
		assertSetsRule(RCInsertEntityCrammingProcedure::executeProcedure, "GameRuleMaxEntityCramming", GameRules.field_223616_s, "maxEntityCramming");
		assertSetsRule(RCInsertMaxCmdChainProcedure::executeProcedure, "GameRuleCommandChainLength", GameRules.field_223619_v, "maxCommandChainLength");
	}

	@Test
	void emptyTextDoesNothing() {
		enter(RCInsertTickSpeedProcedure::executeProcedure, "GameRuleRandomTickSpeed", "");
		assertTrue(host.player.chat.isEmpty());
		assertTrue(host.commands().isEmpty());
		assertTrue(TestHost.log.isEmpty());
	}

	@Test
	void textWithoutAnyDigitIsRejectedAndCleared() {
		enter(RCInsertSpawnRadiusProcedure::executeProcedure, "GameRuleSpawnRadius", "abc");
		assertRejected("GameRuleSpawnRadius", "Please specify a valid numeric value!");
	}

	@Test
	void textWithADigitThatDoesNotParseIsRejectedAndCleared() {
		// "1a" has a digit, so it passes the first check, but it does not parse, so it gets the
		// same message as text without digits.
		Map<String, Consumer<Map<String, Object>>> procedures = new HashMap<>();
		procedures.put("GameRuleRandomTickSpeed", RCInsertTickSpeedProcedure::executeProcedure);
		procedures.put("GameRuleSpawnRadius", RCInsertSpawnRadiusProcedure::executeProcedure);
		procedures.put("GameRuleMaxEntityCramming", RCInsertEntityCrammingProcedure::executeProcedure);
		procedures.put("GameRuleCommandChainLength", RCInsertMaxCmdChainProcedure::executeProcedure);
		for (Map.Entry<String, Consumer<Map<String, Object>>> procedure : procedures.entrySet()) {
			host = new TestHost();
			host.tick();
			enter(procedure.getValue(), procedure.getKey(), "1a");
			assertRejected(procedure.getKey(), "Please specify a valid numeric value!");
		}
	}

	@Test
	void aValueOf2000000000IsRejectedAndCleared() {
		enter(RCInsertEntityCrammingProcedure::executeProcedure, "GameRuleMaxEntityCramming", "2000000000");
		// 2000000000 itself is refused, so the bound is excluded.
		assertRejected("GameRuleMaxEntityCramming", "Please specify a value below 2000000000!");
	}

	@Test
	void theCurrentValueMirroredByTheWorldTickIsRejectedAndCleared() {
		// The tick copies the default 65536 into the variable the procedure compares with, so
		// typing it again counts as no change.
		host.tick();
		enter(RCInsertMaxCmdChainProcedure::executeProcedure, "GameRuleCommandChainLength", "65536");
		assertRejected("GameRuleCommandChainLength", "Please specify a new value!");
	}

	@Test
	void aMissingDependencyLogsAWarningAndANullOneReturnsQuietly() {
		// Removing a dependency logs one warning naming the key. Putting it back as null adds no
		// log line. Neither case sends chat or commands, and the field keeps its "7".
		for (String key : Arrays.asList("entity", "guistate", "world")) {
			host = new TestHost();
			guistate = TestHost.guistate("GameRuleRandomTickSpeed", "7");
			Map<String, Object> deps = host.deps();
			deps.put("guistate", guistate);
			deps.remove(key);
			RCInsertTickSpeedProcedure.executeProcedure(deps);
			assertEquals(Collections.singletonList("WARN Failed to load dependency " + key + " for procedure RCInsertTickSpeed!"), TestHost.log);
			deps.put(key, null);
			RCInsertTickSpeedProcedure.executeProcedure(deps);
			assertEquals(1, TestHost.log.size());
			assertTrue(host.player.chat.isEmpty());
			assertTrue(host.commands().isEmpty());
			assertEquals("7", TestHost.text(guistate, "GameRuleRandomTickSpeed"));
		}
	}
}
