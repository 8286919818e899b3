package unnamed;

/**
 * A player as one world view shows it. Its appearance, name and poses come from an appearance block
 * (decode); PlayerManager gives it the state shared by every view of the same player. Fields that the
 * client reads times a constant are stored times its inverse; each says how it is read.
 */
public class Player extends ActorView implements net.runelite.api.Player {
	/** The player's index, stored times -495173683 (read it times -1302149883). */
	int index;

	/** The id of the world view it stands in, -1 for the top level; stored times -680126137 (read it times -466370441). */
	int sceneId = 680126137;

	/** Name and appearance, from the appearance block; null before one is decoded. */
	TextKey nameKey;
	/**
	 * Null until decode runs, and isReady checks it.
	 */
	PlayerAppearance appearance;

	/** Hidden players are not drawn and say nothing. */
	boolean hidden;

	String[] actions;

	/** Text over the head, with its colour and effect (stored times -1885340833 and 1883032761, read times -1238818657 and -1127515767). */
	String overheadText;
	int overheadTextColor;
	int overheadTextEffect;

	/** Cycles the text stays, stored times 404803153's inverse (read it times 404803153; -307993674 is 150). */
	int overheadTextCycle;

	/** Colours of the text, null for the plain colour; whether it was said automatically; whether the chat filter hides it. */
	int[] overheadTextColors;
	boolean overheadTextAutoChat;
	boolean overheadTextFiltered;

	/** The cycle at which the text was last said (refreshOverheadText). */
	int overheadTextStartCycle = -1;

	/** Drawing: ground height under it (stored times 1098440129, read times 83898945), the cycle it was last drawn (stored times -1948826409, read times 505933543), low detail, drawn over others. */
	int drawHeight;
	int lastDrawCycle;
	boolean lowDetail;
	boolean drawnOver;

	/**
	 * A model that stands in for the player from the start to the end cycle (stored times -74385415
	 * and 473739269, read times -523625911 and 1423219917), centred at sceneX, sceneY at height
	 * (stored times -1310697155), covering the tiles boundsMinX..boundsMaxX, boundsMinY..boundsMaxY
	 * (stored times 1730170895, 586834915, -2136664785, -1867919949; read times -707485969,
	 * 377092555, 439374287, -899307141).
	 */
	Model transformModel;
	int transformStartCycle;
	int transformEndCycle;
	int sceneX;
	int sceneY;
	int height;
	int boundsMinX;
	int boundsMinY;
	int boundsMaxX;
	int boundsMaxY;

	/** Colour laid over the model from the start to the end cycle (stored times 1133825687 and 432544395, read times 978817319 and -665060061). */
	final Tint tint = new Tint();
	int tintStartCycle;
	int tintEndCycle;

	Player(int index) {
		// Stored scaled; getId multiplies by the inverse, so it returns the index exactly.
		this.index = index * -495173683;
	}

	/** The player's index. */
	public int getId() {
		return this.index * -1302149883;
	}

	/**
	 * Reads the appearance block from the start of the buffer, so every view decodes the same block:
	 * body type (0 male, 1 female), hidden (1), 12 slots as unsigned shorts, 5 colours as bytes, the
	 * standing pose as an unsigned short (65535 for none), the name as text and the combat level
	 * (skipped).
	 */
	void decode(Buffer buffer, byte unused) {
		try {
			// The buffer is rewound first, so a buffer that was read before still decodes from the
			// start of the block.
			buffer.position = 0;
			// Any value other than 1 counts as male. The hidden flag below works the same way.
			boolean female = buffer.readUnsignedByte(-1) == 1;
			this.hidden = buffer.readUnsignedByte(-1) == 1;
			int[] equipment = new int[PlayerAppearance.SLOTS];
			for (int i = 0; i < equipment.length; ++i) {
				equipment[i] = buffer.readUnsignedShort((short) -1);
			}

			int[] colors = new int[PlayerAppearance.COLORS];
			for (int i = 0; i < colors.length; ++i) {
				colors[i] = buffer.readUnsignedByte(-1);
			}

			int idle = buffer.readUnsignedShort((short) -1);
			// 65535 means no pose; it becomes -1 before it is scaled.
			this.idleSequence = (idle == 65535 ? -1 : idle) * 1592154445;
			this.nameKey = new TextKey(buffer.readString(-1));
			// The combat level byte is read only to move past it, and its value is dropped.
			buffer.readUnsignedByte(-1);
			// Assigned last, so if an earlier read throws, the old appearance stays in place (null
			// on a new player).
			this.appearance = new PlayerAppearance(female, equipment, colors);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Player.decode(" + ')');
		}
	}

	/** The world view the player stands in (id -1 gives the top level). */
	WorldView getScene(int unused) {
		try {
			// sceneId is stored scaled. The multiply gets back the id, -1 for the top level.
			return client.worldViews.getWorldView(this.sceneId * -466370441, 65196876);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Player.getScene(" + ')');
		}
	}

	/** Ready to draw once its appearance is known. */
	boolean isReady(int unused) {
		return this.appearance != null;
	}

	/** The plane whose ground the player is drawn on. */
	int getDrawLevel(int unused) {
		// plane is stored scaled, and this reads it back.
		return this.plane * 1769464207;
	}

	/** The animation shown now: the current one once its delay is over, else the pose. */
	int getCurrentSequence(int unused) {
		int current = this.sequence * 900283595;
		// While a queued sequence still has delay left, the base pose is shown.
		return current != -1 && this.sequenceDelay * 683716923 == 0 ? current : this.baseSequence * -251792193;
	}

	/** Notes that the overhead text was said now. */
	void refreshOverheadText(int unused) {
		this.overheadTextStartCycle = client.cycle * -1149647067;
	}

	/**
	 * Walks the player to the tile: an instant mode, or a tile more than two tiles from where it is
	 * going, puts it there at once; otherwise the tile becomes the first of its route, taken in the
	 * mode given, and the route keeps up to ROUTE_LENGTH - 1 steps after it.
	 */
	void moveTo(WorldView scene, int x, int y, MoveMode mode, int unused) {
		try {
			// Checked before the route is touched. A jump of more than two tiles from the newest
			// route tile resets the position instead of queuing the tile.
			if (mode == MoveMode.INSTANT || Math.abs(x - this.routeX[0]) > 2 || Math.abs(y - this.routeY[0]) > 2) {
				ActorView.resetPosition(this, x, y, -1352581949);
				return;
			}

			// Repeating the newest tile adds nothing, so the same tile never goes in twice in a
			// row.
			if (x == this.routeX[0] && y == this.routeY[0]) {
				return;
			}

			// The length stops growing at ROUTE_LENGTH - 1. Once the route is full, the shift
			// drops the oldest step.
			if (this.routeLength < ROUTE_LENGTH - 1) {
				++this.routeLength;
			}

			// Shifts from the back, so no step is overwritten before it has been copied.
			for (int i = this.routeLength; i > 0; --i) {
				this.routeX[i] = this.routeX[i - 1];
				this.routeY[i] = this.routeY[i - 1];
				this.routeModes[i] = this.routeModes[i - 1];
			}

			// Index 0 always holds the newest tile, and the checks above compare against it.
			this.routeX[0] = x;
			this.routeY[0] = y;
			this.routeModes[0] = mode;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Player.moveTo(" + ')');
		}
	}

	/** Puts the player on the tile at once (the end of an exact move). */
	static void placeAt(Player player, int x, int y, int unused) {
		// Skips the distance and mode checks that moveTo makes.
		ActorView.resetPosition(player, x, y, -1352581949);
	}
}
