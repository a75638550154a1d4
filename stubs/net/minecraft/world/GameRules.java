// Stand-in for Minecraft 1.15 (not the game's code): only what the mod and its example call.
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/** Every registered rule, vanilla or a mod's, is held by every GameRules made after it registered. */
public class GameRules {
	/**
	 * Keeps registration order, whereas the game sorts its rules by name. A repeated name is not
	 * rejected here, unlike the game, which throws. Because RuleKey has no equals, both entries
	 * stay, and the constructor's put by name lets the later default win.
	 */
	private static final Map<RuleKey<?>, RuleType<?>> REGISTRY = new LinkedHashMap<>();
	public static final RuleKey<BooleanValue> field_223598_a = func_223595_a("doFireTick", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223599_b = func_223595_a("mobGriefing", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223600_c = func_223595_a("keepInventory", BooleanValue.func_223568_b(false));
	public static final RuleKey<BooleanValue> field_223601_d = func_223595_a("doMobSpawning", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223602_e = func_223595_a("doMobLoot", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223603_f = func_223595_a("doTileDrops", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223604_g = func_223595_a("doEntityDrops", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223605_h = func_223595_a("commandBlockOutput", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223606_i = func_223595_a("naturalRegeneration", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223607_j = func_223595_a("doDaylightCycle", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223608_k = func_223595_a("logAdminCommands", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223609_l = func_223595_a("showDeathMessages", BooleanValue.func_223568_b(true));
	public static final RuleKey<IntegerValue> field_223610_m = func_223595_a("randomTickSpeed", IntegerValue.func_223559_b(3));
	public static final RuleKey<BooleanValue> field_223611_n = func_223595_a("sendCommandFeedback", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223612_o = func_223595_a("reducedDebugInfo", BooleanValue.func_223568_b(false));
	public static final RuleKey<BooleanValue> field_223613_p = func_223595_a("spectatorsGenerateChunks", BooleanValue.func_223568_b(true));
	public static final RuleKey<IntegerValue> field_223614_q = func_223595_a("spawnRadius", IntegerValue.func_223559_b(10));
	public static final RuleKey<BooleanValue> field_223615_r = func_223595_a("disableElytraMovementCheck", BooleanValue.func_223568_b(false));
	public static final RuleKey<IntegerValue> field_223616_s = func_223595_a("maxEntityCramming", IntegerValue.func_223559_b(24));
	public static final RuleKey<BooleanValue> field_223617_t = func_223595_a("doWeatherCycle", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223618_u = func_223595_a("doLimitedCrafting", BooleanValue.func_223568_b(false));
	public static final RuleKey<IntegerValue> field_223619_v = func_223595_a("maxCommandChainLength", IntegerValue.func_223559_b(65536));
	public static final RuleKey<BooleanValue> field_223620_w = func_223595_a("announceAdvancements", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_223621_x = func_223595_a("disableRaids", BooleanValue.func_223568_b(false));
	public static final RuleKey<BooleanValue> field_226682_y_ = func_223595_a("doInsomnia", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_226683_z_ = func_223595_a("doImmediateRespawn", BooleanValue.func_223568_b(false));
	public static final RuleKey<BooleanValue> field_226679_A_ = func_223595_a("drowningDamage", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_226680_B_ = func_223595_a("fallDamage", BooleanValue.func_223568_b(true));
	public static final RuleKey<BooleanValue> field_226681_C_ = func_223595_a("fireDamage", BooleanValue.func_223568_b(true));

	private final Map<String, RuleValue<?>> rules = new LinkedHashMap<>();

	public GameRules() {
		REGISTRY.forEach((key, type) -> rules.put(key.toString(), type.factory.get()));
	}

	/** Registers a rule under its name; GameRules made from then on hold it at its default. */
	public static <T extends RuleValue<T>> RuleKey<T> func_223595_a(String name, RuleType<T> type) {
		RuleKey<T> key = new RuleKey<>(name);
		REGISTRY.put(key, type);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends RuleValue<T>> T func_223585_a(RuleKey<T> key) {
		return (T) rules.get(key.toString());
	}

	public boolean func_223586_b(RuleKey<BooleanValue> key) {
		return func_223585_a(key).func_223572_a();
	}

	public int func_223592_c(RuleKey<IntegerValue> key) {
		return func_223585_a(key).func_223560_a();
	}

	/** The rule a "gamerule <name> <value>" command names, or null. */
	public RuleValue<?> byName(String name) {
		return rules.get(name);
	}

	public static final class RuleKey<T extends RuleValue<T>> {
		private final String name;

		RuleKey(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public static class RuleType<T extends RuleValue<T>> {
		private final Supplier<T> factory;

		RuleType(Supplier<T> factory) {
			this.factory = factory;
		}
	}

	public abstract static class RuleValue<T extends RuleValue<T>> {
		/** Sets the value from a command's text; false when the text is not a valid value. */
		public abstract boolean parse(String text);
	}

	public static class BooleanValue extends RuleValue<BooleanValue> {
		private boolean value;

		private BooleanValue(boolean value) {
			this.value = value;
		}

		public static RuleType<BooleanValue> func_223568_b(boolean defaultValue) {
			return new RuleType<>(() -> new BooleanValue(defaultValue));
		}

		public boolean func_223572_a() {
			return value;
		}

		/**
		 * The server argument is ignored. In the game it goes to the rule's change callback, but
		 * here no listener hears of the change.
		 */
		public void func_223570_a(boolean value, MinecraftServer server) {
			this.value = value;
		}

		@Override
		public boolean parse(String text) {
			if (!text.equals("true") && !text.equals("false"))
				return false;
			value = Boolean.parseBoolean(text);
			return true;
		}
	}

	public static class IntegerValue extends RuleValue<IntegerValue> {
		private int value;

		private IntegerValue(int value) {
			this.value = value;
		}

		public static RuleType<IntegerValue> func_223559_b(int defaultValue) {
			return new RuleType<>(() -> new IntegerValue(defaultValue));
		}

		public int func_223560_a() {
			return value;
		}

		@Override
		public boolean parse(String text) {
			try {
				value = Integer.parseInt(text);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}
	}
}
