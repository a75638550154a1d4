/*
 * Holds the mod's shared state in two places: one MapVariables per saved game, reached through
 * MapVariables.get, and one PlayerVariables per player, handed out by a provider that
 * attachPlayerVariables adds to every PlayerEntity. Procedures read and write the public fields
 * directly, then call syncData or syncPlayerVariables. ConfigLoadType is a plain static, shared by
 * every world in the process.
 */
package forge.rulecontrol;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The mod's variables: those of one saved game (MapVariables) and those of each player
 * (PlayerVariables, attached to every player through PLAYER_VARIABLES_CAPABILITY).
 */
public class RuleControlModVariables {
	// 0 when the config is generated for a loaded world, 1 for an unloaded one.
	public static int ConfigLoadType = 0;
	/**
	 * Acts as an identity key: the provider compares against this exact instance, so a lookup with
	 * any other Capability object comes back empty.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

	@SubscribeEvent
	public void attachPlayerVariables(AttachCapabilitiesEvent<Entity> event) {
		// Each player gets a new provider, so every player holds its own PlayerVariables instance.
		if (event.getObject() instanceof PlayerEntity)
			event.addCapability(new ResourceLocation("rule_control", "player_variables"), new PlayerVariablesProvider());
	}

	public static class MapVariables extends WorldSavedData {
		/**
		 * Used both by the constructor and by the saved-data lookup in get.
		 */
		public static final String DATA_NAME = "rule_control_mapvars";
		/**
		 * One static instance answers every get call whose world is not a ServerWorld, so all such
		 * callers share and change the same fields.
		 */
		private static final MapVariables clientSide = new MapVariables();
		public boolean GR_announceAdvancements = false;
		public boolean GR_commandBlockOutput = false;
		public boolean GR_commandBlocksEnabled = false;
		public boolean GR_creeperFirework = false;
		public boolean GR_dimensionTravel = false;
		public boolean GR_disableElytraMovementCheck = false;
		public boolean GR_disableHunger = false;
		public boolean GR_disableRaids = false;
		public boolean GR_disableZombieSieges = false;
		public boolean GR_dissableTnt = false;
		public boolean GR_doCriticalStrikes = false;
		public boolean GR_doDaylightCycle = false;
		public boolean GR_doEntityDrops = false;
		public boolean GR_doFireTick = false;
		public boolean GR_doImmediateRespawn = false;
		public boolean GR_doInsomnia = false;
		public boolean GR_doLimitedCrafting = false;
		public boolean GR_doMobLoot = false;
		public boolean GR_doMobSpawning = false;
		public boolean GR_doPatrolSpawning = false;
		public boolean GR_doTileDrops = false;
		public boolean GR_doTraderSpawning = false;
		public boolean GR_doWeatherCycle = false;
		public boolean GR_drowningDamage = false;
		public boolean GR_enableChat = false;
		public boolean GR_enablePvp = false;
		public boolean GR_enableTaming = false;
		public boolean GR_fallDamage = false;
		public boolean GR_fireDamage = false;
		public boolean GR_forgiveDeadPlayers = false;
		public boolean GR_itemDespawn = false;
		public boolean GR_keepInventory = false;
		public boolean GR_logAdminCommands = false;
		public boolean GR_manualItemDrop = false;
		public boolean GR_mobGriefing = false;
		public boolean GR_naturalCropGrowth = false;
		public boolean GR_naturalRegeneration = false;
		public boolean GR_reducedDebugInfo = false;
		public boolean GR_saplingGrowth = false;
		public boolean GR_sendCommandFeedback = false;
		public boolean GR_showCoordinates = false;
		public boolean GR_showDeathMessages = false;
		public boolean GR_showWorldTime = false;
		public boolean GR_slowBabyZombie = false;
		public boolean GR_spectatorsGenerateChunks = false;
		public boolean GR_tntExplodes = false;
		public boolean GR_trampleFarmland = false;
		public boolean GR_universalAnger = false;
		/**
		 * Numbers start at 0 and flags at false; on its first run the world tick overwrites the
		 * four game-rule doubles and the time wherever they differ.
		 */
		public double GR_randomTickSpeed = 0;
		public double GR_spawnRadius = 0;
		public double GR_maxEntityCramming = 0;
		public double GR_maxCommandChainLength = 0;
		public double GR_SWT_WorldTime = 0;
		public String DaySection = "";
		public String RC_Password = "";
		public boolean RC_IsLockedWithPassword = false;

		public MapVariables() {
			super(DATA_NAME);
		}

		/**
		 * One MapVariables a saved game: every world of a server shares the one kept with its
		 * overworld, made on first use. A world without a server reads the client's copy.
		 */
		public static MapVariables get(IWorld world) {
			World _world = world.func_201672_e();
			if (_world instanceof ServerWorld)
				return _world.func_73046_m().func_71218_a(DimensionType.field_223227_a_).func_217481_x().func_215752_a(MapVariables::new, DATA_NAME);
			return clientSide;
		}

		/**
		 * Ignores its world argument and calls func_76185_a on this instance. Callers run it after
		 * a change, and the world tick only when a value actually differs.
		 */
		public void syncData(IWorld world) {
			this.func_76185_a();
		}
	}

	/**
	 * Per-player values, one instance per player, held by that player's provider; the position
	 * fields are rewritten at the end of every player tick.
	 */
	public static class PlayerVariables {
		public double GR_SC_PosX = 0;
		public double GR_SC_PosY = 0;
		public double GR_SC_PosZ = 0;
		public boolean lockSaturation = false;

		public void syncPlayerVariables(Entity entity) {
			// The variables live on the player object itself, which the client shares here, so
			// there is no copy to send them to.
		}
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		/**
		 * Created once with the provider and returned on every lookup, so a write made through one
		 * getCapability call is seen by the next.
		 */
		private final PlayerVariables instance = new PlayerVariables();

		@Override
		@SuppressWarnings("unchecked")
		public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
			// The unchecked cast holds only because T is PlayerVariables whenever capability is
			// PLAYER_VARIABLES_CAPABILITY; side is never read, so callers may pass null.
			return capability == PLAYER_VARIABLES_CAPABILITY ? LazyOptional.of(() -> (T) instance) : LazyOptional.empty();
		}
	}
}
