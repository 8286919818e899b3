package unnamed;

/**
 * An actor as one world view shows it: where it stands (fine coordinates, 128 a tile, and plane),
 * the route it walks, its animation, its timer, its exact move and the effects and status updates
 * shown on it. Fields that the client reads times a constant are stored times its inverse; each
 * says how it is read.
 */
public abstract class ActorView {
	/** Steps that a route keeps, the tile the actor stands on included. */
	static final int ROUTE_LENGTH = 10;

	/** Timed effects and timed updates that an actor shows at once. */
	static final int TIMED_SLOTS = 4;

	/** Fine x (128 a tile), stored times 802075603 (read it times 685317211). */
	int fineX;

	/** Fine y, stored times 1916300853 (read it times 846066717). */
	int fineY;

	/** Plane, stored times 470293871 (read it times 1769464207). */
	int plane;

	/** Side of the actor in tiles, stored times 1763571055 (read it times 2081229199). */
	int boundingSize = 1763571055;

	/** The route: routeX[0], routeY[0] is the tile the actor stands on or walks to, then the ones after it. */
	final int[] routeX = new int[ROUTE_LENGTH];
	final int[] routeY = new int[ROUTE_LENGTH];

	/** How each step of the route is taken. */
	final MoveMode[] routeModes = new MoveMode[ROUTE_LENGTH];

	/** Steps of the route after the first. */
	int routeLength;

	/** The animation played now, -1 for none, stored times 1086474467 (read it times 900283595). */
	int sequence = -1086474467;

	/** The pose shown when no animation plays, stored times -2141750465 (read it times -251792193). */
	int baseSequence = 2141750465;

	/** Cycles before the animation starts, stored times 415956979 (read it times 683716923). */
	int sequenceDelay;

	/** The standing pose, stored times 1592154445 (read it times 1613531013). */
	int idleSequence = -1592154445;

	/** Frame of the animation and the cycles spent on it. */
	int sequenceFrame;
	int sequenceFrameCycle;

	/** Cycles that the timer runs, -1 for none, stored times -1974911905 (read it times -297001057). */
	int timer = 1974911905;

	/** The cycle at which the timer ends, -1 when it does not run (applyTimer sets it). */
	int timerEndCycle = -1;

	// The exact move: from the start tile at the start cycle to the end tile at the end cycle.
	/** Start tile x, stored times 1358744067 (read it times -255741781). */
	int exactMoveStartX;
	/** Start tile y, stored times 820033469 (read it times 2077670293). */
	int exactMoveStartY;
	/** End tile x, stored times -298436337 (read it times 1663407599). */
	int exactMoveEndX;
	/** End tile y, stored times -1038259 (read it times -1414573947). */
	int exactMoveEndY;
	/** Start cycle, stored times -1815915785 (read it times 1999048391). */
	int exactMoveStartCycle;
	/** End cycle, stored times 1192921433 (read it times 86191849). */
	int exactMoveEndCycle;
	/** Direction faced, stored times 790550385 (read it times 1891961233). */
	int exactMoveDirection;
	/** Steps taken of it. */
	int exactMoveStep;

	/** The effect shown on the actor, -1 for none, and the cycle it was set. */
	int effect = -1;
	int effectCycle;

	/** Timed effects, by slot: type, value, offsets, and the cycles they show from and until. */
	final int[] timedEffectTypes = new int[TIMED_SLOTS];
	final int[] timedEffectValues = new int[TIMED_SLOTS];
	final int[] timedEffectOffsetsX = new int[TIMED_SLOTS];
	final int[] timedEffectOffsetsY = new int[TIMED_SLOTS];
	final int[] timedEffectStartCycles = new int[TIMED_SLOTS];
	final int[] timedEffectEndCycles = new int[TIMED_SLOTS];
	int timedEffectCount;

	/** The last status update: id, value, target id and target type; id -1 before the first. */
	int updateId = -1;
	int updateValue;
	int updateTargetId;
	int updateTargetType;

	/** Timed updates, by slot: id, the cycle from which it shows, and its four values. */
	final int[] timedUpdateIds = new int[TIMED_SLOTS];
	final int[] timedUpdateCycles = new int[TIMED_SLOTS];
	final int[][] timedUpdateValues = new int[TIMED_SLOTS][4];
	int timedUpdateCount;

	/** How far the current pose lifts the actor above the ground (negative sinks it). */
	int heightOffset;

	/**
	 * Type and id -1 mark a free slot: pickSlot looks for -1, and the counts go up only when a -1
	 * slot is filled.
	 */
	ActorView() {
		for (int i = 0; i < TIMED_SLOTS; ++i) {
			this.timedEffectTypes[i] = -1;
			this.timedUpdateIds[i] = -1;
		}
	}

	/** Starts the timer from this cycle: it ends timer cycles later; a negative timer stops it. */
	void applyTimer(int unused) {
		try {
			// A negative reading means no timer, so timerEndCycle becomes -1 rather than a cycle
			// in the past.
			int cycles = this.timer * -297001057;
			this.timerEndCycle = cycles < 0 ? -1 : client.cycle * -1149647067 + cycles;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ActorView.applyTimer(" + ')');
		}
	}

	/** Shows the effect on the actor from this cycle. */
	void setEffect(int effect, int unused) {
		try {
			this.effect = effect;
			this.effectCycle = client.cycle * -1149647067;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ActorView.setEffect(" + ')');
		}
	}

	/**
	 * Shows a timed effect from the cycle for duration cycles. It takes the slot of an effect of the
	 * same type, else a slot whose effect is over at that cycle, else the one that ends first.
	 */
	void addTimedEffect(int type, int value, int offsetX, int offsetY, int cycle, int duration, int unused) {
		try {
			// Effects pass ended true, so an expired slot is reused before the earliest-ending
			// live effect is overwritten.
			int slot = pickSlot(this.timedEffectTypes, type, this.timedEffectEndCycles, true, cycle);
			// The count rises only when a free slot is filled. Replacing an effect of the same
			// type or an expired one leaves it as it is, and this method never lowers it.
			if (this.timedEffectTypes[slot] == -1) {
				++this.timedEffectCount;
			}

			this.timedEffectTypes[slot] = type;
			this.timedEffectValues[slot] = value;
			this.timedEffectOffsetsX[slot] = offsetX;
			this.timedEffectOffsetsY[slot] = offsetY;
			this.timedEffectStartCycles[slot] = cycle;
			this.timedEffectEndCycles[slot] = cycle + duration;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ActorView.addTimedEffect(" + ')');
		}
	}

	/**
	 * The slot for key among the timed slots: the one that holds key, else the first free one (key -1)
	 * or, when ended counts, the first whose time is at or before cycle, else the one with the
	 * smallest time.
	 */
	private static int pickSlot(int[] keys, int key, int[] times, boolean ended, int cycle) {
		try {
			for (int i = 0; i < TIMED_SLOTS; ++i) {
				// An exact key match wins even over a free slot, so adding a key again replaces it
				// rather than taking a second slot.
				if (keys[i] == key) {
					return i;
				}
			}

			for (int i = 0; i < TIMED_SLOTS; ++i) {
				// With ended false only free slots count here and times is not read. A key of -1
				// was already matched by the first loop.
				if (keys[i] == -1 || ended && times[i] <= cycle) {
					return i;
				}
			}

			int slot = 0;
			// Ties keep the lower slot, since only a strictly smaller time replaces it: times 5,
			// 3, 3, 9 give slot 1.
			for (int i = 1; i < TIMED_SLOTS; ++i) {
				if (times[i] < times[slot]) {
					slot = i;
				}
			}

			return slot;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ActorView.pickSlot(" + ')');
		}
	}

	/** Keeps the status update: its id, value, and the target it is about. */
	static void applyUpdate(ActorView view, int id, int value, int targetId, int targetType, int unused) {
		try {
			view.updateId = id;
			view.updateValue = value;
			view.updateTargetId = targetId;
			view.updateTargetType = targetType;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ActorView.applyUpdate(" + ')');
		}
	}

	/**
	 * Keeps a timed update that shows from the cycle: it replaces the update with the same id, else
	 * takes a free slot, else the one that started first.
	 */
	static void applyTimedUpdate(ActorView view, int id, int cycle, int first, int second, int third, int fourth, int unused) {
		try {
			// Updates pass ended false, so a full table gives up the update with the smallest
			// start cycle, however recent it is.
			int slot = pickSlot(view.timedUpdateIds, id, view.timedUpdateCycles, false, cycle);
			if (view.timedUpdateIds[slot] == -1) {
				++view.timedUpdateCount;
			}

			view.timedUpdateIds[slot] = id;
			view.timedUpdateCycles[slot] = cycle;
			int[] values = view.timedUpdateValues[slot];
			values[0] = first;
			values[1] = second;
			values[2] = third;
			values[3] = fourth;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ActorView.applyTimedUpdate(" + ')');
		}
	}

	/** How far the player's pose lifts it above the ground; drawing subtracts it from the ground height. */
	static int getHeightOffset(Player player, int unused) {
		try {
			return player.heightOffset;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ActorView.getHeightOffset(" + ')');
		}
	}

	/**
	 * Puts the player on the tile at once: its route becomes that one tile and its fine position the
	 * middle of the tiles it covers. The route's step modes are kept.
	 */
	static void resetPosition(Player player, int x, int y, int unused) {
		try {
			// Read the size before the writes below; they use it to centre the actor on the tiles
			// it covers.
			int size = player.boundingSize * 2081229199;
			// Dropping the length discards the queued steps; routeModes is not touched.
			player.routeLength = 0;
			player.routeX[0] = x;
			player.routeY[0] = y;
			// x << 7 is the tile's fine edge and size << 6 is half the actor's width: tile 10,
			// size 1 gives 1280 + 64 = 1344.
			player.fineX = ((x << 7) + (size << 6)) * 802075603;
			player.fineY = ((y << 7) + (size << 6)) * 1916300853;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ActorView.resetPosition(" + ')');
		}
	}

	/** Plays the current animation again from its first frame. */
	static void restartSequence(Player player, int unused) {
		try {
			player.sequenceFrame = 0;
			player.sequenceFrameCycle = 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ActorView.restartSequence(" + ')');
		}
	}
}
