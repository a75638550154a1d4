/*
 * Checks whether the GUI text field stored under "text:RCEncryptionField" contains one of a fixed
 * set of words, and returns the answer as a boolean. The words are "Pass", "Bass", "Glass" and
 * "Assorted", each matched with either a capital or a lowercase first letter. Each check re-reads
 * the field through a small anonymous getter that yields "" when the field is absent. With no
 * field or no guistate, the result is false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.widget.TextFieldWidget;

@RuleControlModElements.ModElement.Tag
public class RCEncryptProfanityFilterExceptionsProcedure extends RuleControlModElements.ModElement {
	/**
	 * Unlike the tick procedures, this one is not put on the event bus; it runs only when
	 * executeProcedure is called with a guistate map.
	 */
	public RCEncryptProfanityFilterExceptionsProcedure(RuleControlModElements instance) {
		super(instance, 239);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Returns false both when the key is missing, which is logged, and when it maps to null,
		// which is not logged.
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				RuleControlMod.LOGGER.warn("Failed to load dependency guistate for procedure RCEncryptProfanityFilterExceptions!");
			return false;
		}
		HashMap guistate = (HashMap) dependencies.get("guistate");
		// The nested ifs act as a chain of ORs: any match returns true at once. Matching is
		// case-sensitive apart from these two spellings, so "Password" and "compass" match, but
		// "PASS" does not.
		if ((!(new Object() {
			public String getText() {
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
				// A missing field falls back to "", which contains none of the words, so every
				// check fails and the method returns false.
				if (_tf != null)
					return _tf.func_146179_b();
				return "";
			}
		}.getText().contains("Pass")) && !(new Object() {
			public String getText() {
				TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
				if (_tf != null)
					return _tf.func_146179_b();
				return "";
			}
		}.getText().contains("pass")))) {
			if ((!(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("Bass")) && !(new Object() {
				public String getText() {
					TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
					if (_tf != null)
						return _tf.func_146179_b();
					return "";
				}
			}.getText().contains("bass")))) {
				if ((!(new Object() {
					public String getText() {
						TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
						if (_tf != null)
							return _tf.func_146179_b();
						return "";
					}
				}.getText().contains("Glass")) && !(new Object() {
					public String getText() {
						TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
						if (_tf != null)
							return _tf.func_146179_b();
						return "";
					}
				}.getText().contains("glass")))) {
					if (!(new Object() {
						public String getText() {
							TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
							if (_tf != null)
								return _tf.func_146179_b();
							return "";
						}
					}.getText().contains("Assorted")) && !(new Object() {
						public String getText() {
							TextFieldWidget _tf = (TextFieldWidget) guistate.get("text:RCEncryptionField");
							if (_tf != null)
								return _tf.func_146179_b();
							return "";
						}
					}.getText().contains("assorted"))) {
						// Reached only when none of the eight spellings appears in the text.
						return false;
					} else {
						return true;
					}
				} else {
					return true;
				}
			} else {
				return true;
			}
		} else {
			return true;
		}
	}
}
