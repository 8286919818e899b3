package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.runelite.api.hooks.Callbacks;
import org.slf4j.LoggerFactory;

/**
 * The game client that the host loads through its API. Its statics hold the state that the rest of
 * the client reads; start() creates them and sets them going.
 */
public class client implements net.runelite.api.Client {
	Callbacks callbacks;

	@Override
	public Callbacks getCallbacks() {
		// This is null until start sets it.
		return callbacks;
	}

	/**
	 * Creates the objects that the client reads from its statics and sets them going, each part in
	 * the order that the later parts need.
	 */
	public void start(Callbacks callbacks) {
		this.callbacks = callbacks;
		// It must be set before startMenu, which hands GameContext.clientInstance to
		// HostComponent.
		GameContext.clientInstance = this;
		startData();
		startMotion();
		startResources();
		startSocial();
		startPlayers();
		startMenu();
	}

	/** The world the client starts on, until a login moves it. */
	static final int DEFAULT_WORLD = 1;

	/** The friends chat the local player is in; the host reads it as its FriendsChatManager. */
	static FriendsChat friendsChat;

	/** Who the local player is, for the social lists (the friends chat's own rank). */
	static LocalPlayerInfo localPlayerInfo;

	/** The world the client is on, stored times 923992907 (read times 192099). */
	static int currentWorld;

	/** The ids whose objects changed (ChatEntity.updateChangedObjects brings them up to date). */
	static UpdatedIdList updatedIds;

	/** Values kept by index (FriendsChat.getIntValue reads those that are Integers). */
	final Map<Integer, Object> values = new HashMap<>();

	/**
	 * Drops the answers that the friends-chat members cached about the social lists, so that each is
	 * looked up again (after the lists changed).
	 */
	void refresh() {
		// Before startSocial there is no friends chat, so there is nothing to reset.
		if (friendsChat != null) {
			friendsChat.resetAllMembers();
			friendsChat.resetAllVisibleStates();
		}
	}

	/**
	 * Creates the social side: the local player's info (no name yet), the social registry with its
	 * empty lists, the empty friends chat in the default charset, the current world and the empty
	 * list of updated object ids.
	 */
	static void startSocial() {
		// localPlayerInfo is made first because the friends chat takes it.
		localPlayerInfo = new LocalPlayerInfo(TextCharset.DEFAULT);
		SocialRegistry.current = new SocialRegistry();
		friendsChat = new FriendsChat(TextCharset.DEFAULT, localPlayerInfo);
		// 1 is stored times 923992907, and reading it times 192099 gives 1 again.
		currentWorld = DEFAULT_WORLD * 923992907;
		// UpdatedIdList(16) makes an ids array of 16.
		updatedIds = new UpdatedIdList(16);
	}

	/** The client's log (slf4j). */
	static final org.slf4j.Logger log = LoggerFactory.getLogger("client");

	/** The connection to the game server, with the cipher of packet opcodes. */
	static ServerConnection serverConnection;

	/** Which keys are held. */
	static KeyHandler keyHandler;

	/** The open menu. */
	static MenuState menu;

	/** The world views, with the top-level one (WorldViews.topLevel) under id -1. */
	static WorldViews worldViews;

	/** The walk destination tile, stored times 631129405 and 1447551785 (read them times -1846625771 and 557279513). */
	static int destinationX;
	static int destinationY;

	/** Where the click cross is drawn, stored times -1163742725 and 1467057881 (read them times -552029901 and -124216983). */
	static int mouseCrossX;
	static int mouseCrossY;

	/** The click cross's colour, 1 yellow or 2 red, stored times -1185305111 (read it times -1393165735). */
	static int mouseCrossColor;

	/** The click cross's animation frame; 0 starts it. */
	static int mouseCrossState;

	/** The id last interacted with (menu opcode 60), stored times 810459237 (read it times -1091366547). */
	static int lastInteractedId;

	/** Cycles left of the interaction (set encoded by menu opcode 60). */
	static int interactionTimer;

	/** The component that has the keyboard focus; null for none. */
	static InterfaceComponent focusedComponent;

	/** The selected spell's child index and item, stored times 289787211 and 769150963 (read them times 1640977507 and 1692131643). */
	static int selectedSpellChildIndex;
	static int selectedSpellItemId;

	/** The selected spell's verb and coloured name, for the menu. */
	static String selectedSpellAction;
	static String selectedSpellName;

	/** 1 while an item is selected, else 0; stored times 886425529 (read it times 202116745). */
	static int itemSelectionState;

	/** Whether menu opcode 23 ends the tile selection (true) rather than starts it. */
	static boolean selectionToggle;

	/** Whether the spell selection is to be reset after the next menu click. */
	static boolean pendingSelectionReset;

	/** How many varp changes there have been since the start. */
	static int changedVarpCount;

	/** When the client started (milliseconds since the epoch). */
	static long startTime;

	/** Counts a change of the varp. */
	static void onVarpChanged(int index) {
		// Every call is counted, whatever the index.
		++changedVarpCount;
	}

	/** The stamp of this run of the client: the time it started. */
	static long readStamp() {
		// This stays 0 until startMenu sets startTime.
		return startTime;
	}

	/**
	 * The entry of the menu that has all the given values (the texts compared by equals), searching
	 * from the top; null when none has.
	 */
	static ClientMenuEntry findMenuEntry(MenuState menu, int param0, int param1, int opcode, int identifier, int itemId, int worldViewId, String option, String target) {
		try {
			// The search runs from the last index, the top of the menu, so the topmost of equal
			// entries wins. An empty menu gives null.
			for (int i = menu.size() - 1; i >= 0; --i) {
				// With Objects.equals, a null option or target matches only null.
				if (menu.opcodes[i] == opcode && menu.identifiers[i] == identifier && menu.params0[i] == param0 && menu.params1[i] == param1 && menu.itemIds[i] == itemId && menu.worldViewIds[i] == worldViewId && Objects.equals(menu.options[i], option) && Objects.equals(menu.targets[i], target)) {
					return menu.entryAt(i);
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "client.findMenuEntry(" + ')');
		}
	}

	/** The seed of the packet cipher when the host gives none (the login exchange gives the real one). */
	static final int[] DEFAULT_CIPHER_SEED = {0, 0, 0, 0};

	/** Where the server connection writes; the host may set it before start (a socket's stream). */
	static OutputStream serverStream;

	/**
	 * Sets up the menu side: the empty menu, the world views with the top-level one (id -1, base
	 * 0, 0), the server connection with its cipher writing to serverStream (a byte array when the
	 * host set none), no keys held, the varps and the active varp set, no interfaces, no selection,
	 * the session info and the host component.
	 */
	static void startMenu() {
		// Setting this first makes readStamp give this run's start.
		startTime = System.currentTimeMillis();
		menu = new MenuState(MenuState.CAPACITY);
		MenuClickState.lastEntry = null;
		worldViews = new WorldViews();
		worldViews.add(new WorldView(-1, 0, 0));
		// This reads topLevel, which the add above set because the view's id is -1, so the add
		// must come first.
		GameContext.scene = WorldViews.topLevel.graph;
		// With no host stream, packets go into an in-memory byte array, so flush never finds a
		// null stream here.
		if (serverStream == null) {
			serverStream = new ByteArrayOutputStream();
		}

		// The connection keeps this stream, so setting serverStream after start does not redirect
		// it.
		serverConnection = new ServerConnection(new StreamRandom(DEFAULT_CIPHER_SEED), serverStream);
		keyHandler = new KeyHandler();
		// This is a new array; references to the old one taken earlier no longer see changes.
		Varps.values = new int[Varps.COUNT];
		// Varps(0) stores 0, which reads back as set 0.
		Varps.active = new Varps(0);
		changedVarpCount = 0;
		InterfaceManager.components = new ComponentTable();
		// -1 means no modal interface is open.
		InterfaceManager.modalInterface = -1;
		focusedComponent = null;
		// A stored 0 reads as 0 in any scaling, so no item is selected.
		itemSelectionState = 0;
		SpellSelection.active = false;
		pendingSelectionReset = false;
		Handlers.mapHandler = new MapHandler();
		HostComponent.instance = new HostComponent(GameContext.clientInstance);
		// This replaces the SessionInfo made when SessionState was loaded.
		SessionState.info = new SessionInfo();
	}

	/** The client's game cycle, stored times 440204461 (read it times -1149647067). */
	static int cycle;

	/** The frame being drawn, stored times -843816463 (read it times -1150390511). */
	static int drawCycle;

	/** Public chat mode, 0 to show all; stored times -1558876411 (read it times -1410398771). */
	static int publicChatMode;

	/** Text that other players' filterable public chat must contain to be shown unfiltered; "" for none. */
	static String chatFilter = "";

	/** The local player once a player with localPlayerIndex is added; null before and after. */
	static Player localPlayer;

	/** The local player's index, -1 before login; stored times -977381205 (read it times 695919107). */
	static int localPlayerIndex = 977381205;

	/** Index of the player the camera follows, -1 for none; stored times 1794689503 (read it times 1573794335). */
	static int trackedPlayerIndex = -1794689503;

	/** Low detail: idle players are drawn simpler when many entities are on screen. */
	static boolean lowDetailMode;

	/** Counts of the last drawn frame. */
	static RenderStats renderStats;

	/** Minimap state, 2 and 5 for a blacked-out map; stored times 2005591539 (read it times 1502231355). */
	static int minimapState;

	/** Camera angle (2048 a turn), stored times 1297538599 (read it times -2134462057). */
	static int cameraAngle;

	/** The local player's fine position on the minimap, stored times 59988085 and 1776015295 (read them times -986859555 and 1951668287). */
	static int playerX;
	static int playerY;

	/** Minimap zoom, 128 for the fixed scale of 4 pixels a tile. */
	static int minimapZoom = 128;

	/** The minimap mode in use and the one drawn from the prerendered map; zoomOverride forces the zoomed drawing. */
	static int minimapMode;
	static int defaultMinimapMode;
	static boolean zoomOverride;

	/** Rendered minimap areas, made on the first zoomed drawing, and the image they are drawn into. */
	static MinimapCache minimapCache;
	static RasterImage zoomedMinimap;

	/** The drawing below hands on to the renderer's minimap stand-ins in stubs/ (MinimapCache, Widget). */
	static MinimapCache createMinimapCache() {
		return new MinimapCache();
	}

	/** Renders the view's tiles from minTileX, minTileY on the plane into the image at the zoom, shifted by offsetX, offsetY pixels. */
	static void renderMinimapArea(WorldView view, RasterImage image, double zoom, int plane, int minTileX, int minTileY, int offsetX, int offsetY) {
		// minimapCache must be set first, and startPlayers leaves it null.
		minimapCache.render(view, image, zoom, plane, minTileX, minTileY, offsetX, offsetY);
	}

	/** Draws the minimap's markers (dots, flags) over the widget at x, y, at the scale in pixels a fine unit. */
	static void drawMinimapMarkers(Widget widget, int x, int y, float scale) {
		widget.drawMarkers(x, y, scale);
	}

	/**
	 * Sets up the players' side: the colour table of public chat, the chat box, the ignore list, no
	 * local or tracked player yet, the render target and frame statistics, public chat shown to all
	 * with no filter, the minimap at its fixed scale, and the client not yet logged in.
	 */
	static void startPlayers() {
		ColorTable.colors = ColorTable.createDefault();
		ChatManager.chatBox = new ChatBox();
		FriendList.manager = new FriendList();
		localPlayer = null;
		// 977381205 is -1 stored times -977381205, meaning no local player.
		localPlayerIndex = 977381205;
		// -1794689503 is -1 stored times 1794689503, meaning no tracked player.
		trackedPlayerIndex = -1794689503;
		GameContext.renderTarget = new Renderer();
		renderStats = new RenderStats();
		publicChatMode = 0;
		chatFilter = "";
		cycle = 0;
		drawCycle = 0;
		minimapState = 0;
		zoomOverride = false;
		minimapZoom = 128;
		// Cleared so that the next zoomed drawing makes the cache again.
		minimapCache = null;
		zoomedMinimap = null;
		GameState.current = GameStates.loading;
	}

	/** The connection that fetches remote resources (login-screen images) on its own worker. */
	static ResourceConnection resourceConnection;

	/** The world entities by slot; activeObjects.current gives the one in the active slot. */
	static ActiveObjects activeObjects;

	/** Slot of the active world entity, stored times 1066902229 (read times 2110948989); -1 when none. */
	static int activeSlot = -1066902229;

	/** 24 key bytes that ResourceConnection.fillKeyBuffer copies in; made on first fill. */
	static byte[] keyBuffer;

	/** How many of trackedIds are in use, stored times 2000914947 (read times 25227435). */
	static int trackedCount;

	/** The ids that ResourceConnection.containsValue looks through (the first trackedCount). */
	static int[] trackedIds;

	/** Room for tracked ids. */
	static final int TRACKED_ID_CAPACITY = 100;

	/**
	 * Creates the resource connection (its worker starts with the first fetch; the shared HTTPS socket
	 * factory is made on first use), the entity slots with no active slot, the empty tracked-id list,
	 * and the load state.
	 */
	static void startResources() {
		resourceConnection = new ResourceConnection(false, 0);
		activeObjects = new ActiveObjects();
		// -1066902229 is -1 stored times 1066902229, meaning no active slot.
		activeSlot = -1066902229;
		// There is fixed room for 100 ids, and a count of 0 reads as 0 in any scaling.
		trackedIds = new int[TRACKED_ID_CAPACITY];
		trackedCount = 0;
		Resource.resetLoadState(0);
	}

	/**
	 * The current time that steps are measured on, set by the caller; stored times -1003260395 (read
	 * back times -1897551555). InterpolatingMover adds it to the end time of each step as it starts.
	 */
	static int timeBase;

	/** The two scales that scripts set (op 6200) and read (op 6205), in 256ths (256 = normal). */
	static short firstScale = 256;
	static short secondScale = 256;

	/** The two sizes that scripts set (op 6201) and read (op 6204). */
	static short firstSize = 256;
	static short secondSize = 320;

	/** The bounds that scripts set (op 6202): each maximum is at least its minimum. */
	static short firstMinimum = 1;
	/**
	 * Short.MAX_VALUE, 32767, leaves each maximum as high as a short allows, above the minimum of
	 * 1.
	 */
	static short firstMaximum = Short.MAX_VALUE;
	static short secondMinimum = 1;
	static short secondMaximum = Short.MAX_VALUE;

	/** The root of the open interface (none until one is opened); op 6203 lays it out. */
	static Layout layoutRoot;

	/**
	 * The size that the last layout of the root took (Layout.compute), stored times 1441548587 and
	 * 1886857961 (read back times 1286483331 and 991579481).
	 */
	static int computedWidth;
	static int computedHeight;

	/**
	 * Sets up motion and definitions: the easing curves, the script int stack (empty), the script
	 * scale, size and bound values at their defaults, the time base and frame clock at 0, the config
	 * and index archives (empty, for the data to be put in) with the object definitions reading the
	 * config archive, and empty definition caches.
	 */
	static void startMotion() {
		EasingCurves.curves = EasingCurves.build();
		ScriptStack.ints = new int[ScriptStack.SIZE];
		// 0 means the stack is empty, so the next push writes at index 0.
		Resource.scriptIntPointer = 0;
		// These defaults repeat the field initialisers, so a second start returns to the same
		// values.
		firstScale = 256;
		secondScale = 256;
		firstSize = 256;
		secondSize = 320;
		firstMinimum = 1;
		firstMaximum = Short.MAX_VALUE;
		secondMinimum = 1;
		secondMaximum = Short.MAX_VALUE;
		layoutRoot = null;
		computedWidth = 0;
		computedHeight = 0;
		timeBase = 0;
		FrameClock.partialTick = 0.0;
		SharedState.reportedValue = 0;
		// The queue has 16 slots, starts empty, and is read from slot 0.
		QueuedEntry.entries = new QueuedEntry[16];
		QueuedEntry.count = 0;
		QueuedEntry.readIndex = 0;
		PaintRef.registry = new HashLookup();
		Archives.configs = new Archive();
		Archives.index = new Archive();
		// This comes after Archives.configs is made, so the object definitions read the new
		// archive.
		ObjectDefinition.setArchive(Archives.configs);
		// Each definition cache is a new, empty CacheTable(64).
		ObjectDefinition.cache = new CacheTable(64);
		ConfigDefinition.cache = new CacheTable(64);
		ItemDefinition.cache = new CacheTable(64);
	}

	/**
	 * Creates the shared pool of entries by key (32 of them) and the platform the client asks for its
	 * clipboard.
	 */
	static void startData() {
		Link.resetBuffer(0);
		GameContext.platform = new Platform();
	}
}
