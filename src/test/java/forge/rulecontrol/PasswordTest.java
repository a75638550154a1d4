/*
 * Exercises the step that locks the rule screens with a password. RCEncryptStep3 reads the
 * password field from guistate and refuses swear words or more than 20 characters. Otherwise it
 * stores the password and the lock flag in the map variables, tells the player and opens the
 * alternate main screen at the button's position. The two profanity procedures are also checked on
 * their own: one says whether a word matched, the other returns that word.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;

import forge.rulecontrol.gui.RuleControlAlternateMainGui;
import forge.rulecontrol.procedures.RCEncryptProfanityFilterProcedure;
import forge.rulecontrol.procedures.RCEncryptProfanityFilterReturnWordProcedure;
import forge.rulecontrol.procedures.RCEncryptStep3Procedure;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class PasswordTest {
	private final TestHost host = new TestHost();

	/** The deps the lock button hands over, with the field holding the text. */
	private Map<String, Object> deps(HashMap<String, Object> guistate) {
		Map<String, Object> deps = host.deps();
		deps.put("guistate", guistate);
		// Fractional and negative coordinates show that the screen position truncates toward zero:
		// 10.9 becomes 10 and -3.5 becomes -3.
		deps.put("x", 10.9);
		deps.put("y", 64);
		deps.put("z", -3.5);
		return deps;
	}

	/** The chat lines without their colour codes. */
	private List<String> chat() {
		// Strips each "§" and the character after it, so messages compare as plain text.
		return host.player.chat.stream().map(line -> line.replaceAll("§.", "")).collect(Collectors.toList());
	}

	private void assertNothingStored() {
		assertEquals("", host.vars().RC_Password);
		assertFalse(host.vars().RC_IsLockedWithPassword);
		// The player's container staying null means no screen was opened.
		assertNull(host.player.field_71070_bA);
	}

	@Test
	void aValidPasswordIsStoredLockedAndOpensAlternateMain() {
		HashMap<String, Object> guistate = TestHost.guistate("RCEncryptionField", "Glass2020");
		RCEncryptStep3Procedure.executeProcedure(deps(guistate));
		assertEquals("Glass2020", host.vars().RC_Password);
		assertTrue(host.vars().RC_IsLockedWithPassword);
		assertEquals(Arrays.asList("[RC] Password successfully created!", "[RC] Password set to: Glass2020."), chat());
		assertTrue(TestHost.log.get(0).endsWith(" encoded all gamerules!"), TestHost.log.toString());
		RuleControlAlternateMainGui.GuiContainerMod gui = (RuleControlAlternateMainGui.GuiContainerMod) host.player.field_71070_bA;
		assertEquals(Arrays.asList(10, 64, -3), Arrays.asList(gui.x, gui.y, gui.z));
		assertSame(host.player, gui.entity);
		assertSame(host.world, gui.world);
	}

	@Test
	void profanityFilterRefusesSwearWordsInAnyCaseExceptInsideExceptedWords() {
		// Matching ignores case and finds words inside others, as in "xxSHITxx" and "ass1". "ass"
		// inside "bass", "Glass", "Assorted" or "Password" is excepted. An excepted word shields
		// only its own match, so "Glassfuck" still reports "fuck".
		String[][] table = {{"MyDamnPw", "damn"}, {"xxSHITxx", "shit"}, {"ass1", "ass"}, {"bastard", "bastard"}, {"Password1", ""},
				{"bigbass", ""}, {"Glass", ""}, {"Assorted", ""}, {"Glassfuck", "fuck"}, {"hello", ""}};
		for (String[] row : table) {
			Map<String, Object> deps = ImmutableMap.of("guistate", TestHost.guistate("RCEncryptionField", row[0]));
			// The filter is true exactly when its companion returns a non-empty word.
			assertEquals(!row[1].isEmpty(), RCEncryptProfanityFilterProcedure.executeProcedure(deps), row[0]);
			assertEquals(row[1], RCEncryptProfanityFilterReturnWordProcedure.executeProcedure(deps), row[0]);
		}

		HashMap<String, Object> guistate = TestHost.guistate("RCEncryptionField", "MyDamnPw");
		RCEncryptStep3Procedure.executeProcedure(deps(guistate));
		assertEquals(Arrays.asList("[RC] Password cannot contain any swear -or curse words. ", "[RC] Violated word: damn."), chat());
		assertEquals("", TestHost.text(guistate, "RCEncryptionField"));
		assertNothingStored();
	}

	@Test
	void passwordLimitsEmptyFieldAndMissingGuistate() {
		// 21 characters are refused; the last call in this test shows that 20 are accepted.
		HashMap<String, Object> guistate = TestHost.guistate("RCEncryptionField", "123456789012345678901");
		RCEncryptStep3Procedure.executeProcedure(deps(guistate));
		assertEquals(Arrays.asList("[RC] Password exceeds 20 character limit. ", "[RC] Chosen length: 21."), chat());
		assertEquals("", TestHost.text(guistate, "RCEncryptionField"));
		assertNothingStored();

		// An empty field, a null guistate and a missing one do nothing; only the missing one is logged.
		host.player.chat.clear();
		TestHost.log.clear();
		// The refusal above cleared the field, so this call is the empty-field case.
		RCEncryptStep3Procedure.executeProcedure(deps(guistate));
		RCEncryptStep3Procedure.executeProcedure(deps(null));
		assertEquals(Collections.emptyList(), TestHost.log);
		Map<String, Object> deps = deps(null);
		deps.remove("guistate");
		RCEncryptStep3Procedure.executeProcedure(deps);
		assertEquals(Collections.singletonList("WARN Failed to load dependency guistate for procedure RCEncryptStep3!"), TestHost.log);
		assertEquals(Collections.emptyList(), host.player.chat);
		assertNothingStored();

		RCEncryptStep3Procedure.executeProcedure(deps(TestHost.guistate("RCEncryptionField", "12345678901234567890")));
		assertEquals("12345678901234567890", host.vars().RC_Password);
		assertTrue(host.vars().RC_IsLockedWithPassword);
	}
}
