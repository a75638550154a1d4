/*
 * Checks the text of the RCEncryptionField widget in a GUI state map against a fixed word list.
 * executeProcedure turns violatedWord's result into a boolean, and the ReturnWord procedure calls
 * the same method, so both always agree.
 */
package forge.rulecontrol.procedures;

import com.google.common.collect.ImmutableMap;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.widget.TextFieldWidget;

@RuleControlModElements.ModElement.Tag
public class RCEncryptProfanityFilterProcedure extends RuleControlModElements.ModElement {
	/**
	 * Array order decides which word is reported when the text holds several.
	 */
	private static final String[] SWEAR_WORDS = {"ass", "bastard", "bitch", "cunt", "damn", "dick", "fuck", "piss", "shit", "slut", "whore"};

	public RCEncryptProfanityFilterProcedure(RuleControlModElements instance) {
		super(instance, 240);
	}

	/**
	 * Returns true when the RCEncryptionField text contains a swear word, in any case. A missing
	 * or null guistate gives false.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				RuleControlMod.LOGGER.warn("Failed to load dependency guistate for procedure RCEncryptProfanityFilter!");
			return false;
		}
		// The guistate must be a HashMap; any other Map type fails this cast with a
		// ClassCastException.
		return !violatedWord((HashMap) dependencies.get("guistate")).equals("");
	}

	/**
	 * The first swear word the field's text contains, or "". "ass" does not count when the text
	 * holds one of the excepted words, such as Pass or Glass.
	 */
	static String violatedWord(HashMap guistate) {
		TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
		String text = _tf != null ? _tf.func_146179_b().toLowerCase() : "";
		// Matching is by substring on the lowercased text, so a word inside a longer one counts
		// too: for "Hello DAMN" the loop passes the first four entries and returns "damn". Only
		// "ass" asks the exceptions procedure, which gets the whole guistate.
		for (String word : SWEAR_WORDS) {
			if (text.contains(word)
					&& !(word.equals("ass") && RCEncryptProfanityFilterExceptionsProcedure.executeProcedure(ImmutableMap.of("guistate", guistate))))
				return word;
		}
		return "";
	}
}
