// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.GameRules;

/**
 * Keeps every command it is given, in order. Only "gamerule <name> <value>" is carried out, on the
 * source's world; the game's other commands are kept and not rebuilt.
 */
public class Commands {
	public final List<String> executed = new ArrayList<>();

	public int func_197059_a(CommandSource source, String command) {
		executed.add(command);
		// A leading slash is kept here; the game strips it first.
		String[] words = command.split(" ");
		if (words.length == 3 && words[0].equals("gamerule") && source.func_197023_e() != null) {
			GameRules.RuleValue<?> rule = source.func_197023_e().func_82736_K().byName(words[1]);
			return rule != null && rule.parse(words[2]) ? 1 : 0;
		}
		return 0;
	}
}
