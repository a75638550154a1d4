/*
 * Sets up the shared state the tests run against, plus helpers that feed procedures and read back
 * their effects. The mod and the log capture are static and are made once, on the first start().
 * Each new host builds its own server, world and player, and makes that player the client's in
 * place of the last host's. Tests hand procedures a deps() or guistate() map and post ticks with
 * tick(). They then read the map variables, the player's capability, the commands sent to this
 * host's server and the captured log.
 */
package forge.rulecontrol;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

/**
 * Plays the host for the tests, as the example does: loads the mod once (Forge does so once a
 * game), then gives each test a fresh server with one world and a server player who is also the
 * client's player. The mod's log lines are kept in {@link #log}.
 */
public class TestHost {
	public static final Path GAME_DIR = Paths.get("target", "test-game").toAbsolutePath();
	/**
	 * Shared by every host and cleared in each constructor, so it holds only the lines logged
	 * since the newest host was built. Each line is the level, then the message, e.g. "INFO
	 * hello".
	 */
	public static final List<String> log = new ArrayList<>();
	/**
	 * Null until the first start() and never reset, so the mod is constructed at most once per
	 * JVM, however many hosts are made.
	 */
	private static RuleControlMod mod;

	public final MinecraftServer server = new MinecraftServer();
	public final ServerWorld world;
	public final ServerPlayerEntity player;

	public TestHost() {
		// Started before the player exists because the player's constructor posts
		// AttachCapabilitiesEvent, so only handlers registered by then can give it the capability
		// that playerVars() reads.
		start();
		world = new ServerWorld(server, DimensionType.field_223227_a_);
		player = new ServerPlayerEntity(world);
		Minecraft.func_71410_x().field_71439_g = player;
		// The client and its font are one static instance, so text drawn in an earlier test would
		// otherwise still be here.
		Minecraft.func_71410_x().field_71466_p.drawn.clear();
		log.clear();
	}

	/**
	 * Synchronized so that two tests starting together cannot both see null and build the mod
	 * twice. The appender is added before the mod is constructed, so lines logged during
	 * construction are captured too.
	 */
	public static synchronized RuleControlMod start() {
		if (mod == null) {
			FMLPaths.loadAbsolutePaths(GAME_DIR);
			Logger logger = (Logger) RuleControlMod.LOGGER;
			AbstractAppender appender = new AbstractAppender("tests", null, null, true, Property.EMPTY_ARRAY) {
				@Override
				public void append(LogEvent event) {
					log.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
				}
			};
			appender.start();
			logger.addAppender(appender);
			// INFO and above reach the appender. Because the logger is not additive, the mod's
			// lines are not also handed to the parent loggers' appenders.
			logger.setLevel(Level.INFO);
			logger.setAdditive(false);
			mod = new RuleControlMod();
		}
		return mod;
	}

	/** The GUI's state with one text field holding the text, as a screen hands it to a procedure. */
	public static HashMap<String, Object> guistate(String field, String text) {
		// The widget stub ignores size and font, so only the text matters. Example:
		// guistate("name", "abc") gives {"text:name" -> a field holding "abc"}.
		TextFieldWidget widget = new TextFieldWidget(Minecraft.func_71410_x().field_71466_p, 0, 0, 120, 20, "");
		widget.func_146180_a(text);
		HashMap<String, Object> guistate = new HashMap<>();
		guistate.put("text:" + field, widget);
		return guistate;
	}

	public static String text(Map<String, Object> guistate, String field) {
		// A missing field gives a NullPointerException on the call, and a value that is not a text
		// field gives a ClassCastException.
		return ((TextFieldWidget) guistate.get("text:" + field)).func_146179_b();
	}

	/** "entity" and "world", as a button hands them to a procedure. */
	public Map<String, Object> deps() {
		Map<String, Object> deps = new HashMap<>();
		deps.put("entity", player);
		deps.put("world", world);
		return deps;
	}

	public RuleControlModVariables.MapVariables vars() {
		return RuleControlModVariables.MapVariables.get(world);
	}

	public RuleControlModVariables.PlayerVariables playerVars() {
		// Empty when no capability was attached to this player, and then this returns null.
		return player.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	public List<String> commands() {
		// The live list of every command sent through this host's server since it was built, in
		// order; tests may clear it.
		return server.func_195571_aL().executed;
	}

	/** One world tick and one player tick, END phase, as the game posts them. */
	public void tick() {
		// Posting is synchronous, so within one call the world tick's handlers always finish
		// before the player tick's handlers run.
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}
}
