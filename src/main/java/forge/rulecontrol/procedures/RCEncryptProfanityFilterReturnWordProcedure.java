/*
 * Reports which word made RCEncryptProfanityFilter true by reusing its package-private
 * violatedWord, so the word and the boolean always come from one check.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.RuleControlModElements;

import java.util.HashMap;
import java.util.Map;

@RuleControlModElements.ModElement.Tag
public class RCEncryptProfanityFilterReturnWordProcedure extends RuleControlModElements.ModElement {
	public RCEncryptProfanityFilterReturnWordProcedure(RuleControlModElements instance) {
		super(instance, 241);
	}

	/**
	 * Returns the word that makes RCEncryptProfanityFilter true, or "" when there is none or the
	 * guistate is missing or null.
	 */
	public static String executeProcedure(Map<String, Object> dependencies) {
		// A missing key is logged and a null value is not; both give an empty result.
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				RuleControlMod.LOGGER.warn("Failed to load dependency guistate for procedure RCEncryptProfanityFilterReturnWord!");
			return "";
		}
		return RCEncryptProfanityFilterProcedure.violatedWord((HashMap) dependencies.get("guistate"));
	}
}
