/*
 * Tests a manager for one player index that holds a shared appearance, timer, action list and
 * packed region, and copies them into the Player actors it creates, with one actor per world view.
 * The setup starts the client with Callbacks that record immediate and deferred events, and puts
 * the top-level view's base at tile (3200, 3200). The helpers build an appearance buffer, a
 * manager for player 7 on plane 1 at (3210, 3220), and an actor registered with that manager. The
 * tests check spawn and despawn events, chat and overhead text rules, and that each twin method
 * gives the same result. They also cover route updates and what drawing records in the scene
 * graph.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.PlayerDespawned;
import net.runelite.api.events.PlayerSpawned;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerManagerTest {
	/**
	 * posted collects events sent through post and deferred collects those sent through
	 * postDeferred; the tests read spawns from deferred and despawns from posted.
	 */
	final List<Object> posted = new ArrayList<>(), deferred = new ArrayList<>();
	WorldView top;

	@BeforeEach
	void start() {
		// Several tests call start again inside their loops, so each twin runs on a newly started
		// client with empty event lists.
		new client().start(new Callbacks() {
			public void post(Object e) {
				posted.add(e);
			}

			public void postDeferred(Object e) {
				deferred.add(e);
			}
		});
		top = WorldViews.topLevel;
		// With the base at tile (3200, 3200), the manager's tile (3210, 3220) is local (10, 20),
		// and the fine-coordinate and height checks rely on that.
		top.baseX = 3200 * 1973872157;
		top.baseY = 3200 * -1840389213;
	}

	/** Appearance block: body, hidden, 12 slots, 5 colours, pose 808, name, combat level. */
	static Buffer look(String name, boolean hidden) {
		Buffer b = new Buffer(64);
		b.writeByte(0, 0);
		b.writeByte(hidden ? 1 : 0, 0);
		// Indices 0 to 11 are written as shorts and 12 to 16 as single bytes, so the 17 passes
		// cover the 12 slots and the 5 colours; each value written is its own index.
		for (int i = 0; i < 17; ++i) {
			if (i < 12) b.writeShort(i, 0); else b.writeByte(i, 0);
		}
		b.writeShort(808, 0);
		b.writeString(name, 0);
		// The combat level, 3, comes last, after the name string.
		b.writeByte(3, 0);
		return b;
	}

	/** The manager of player 7, on plane 1 at tile (3210, 3220). */
	static PlayerManager manager(String name, boolean hidden) {
		PlayerManager m = new PlayerManager(7);
		// The plane sits at bit 28 and up, x at bits 14 to 27 and y in the low 14 bits, so this
		// packs plane 1, tile (3210, 3220).
		m.region.set(1 << 28 | 3210 << 14 | 3220);
		// A null name leaves the manager without an appearance block, which the chat tests use for
		// a sender with no name.
		if (name != null) m.setAppearanceBlock(look(name, hidden), 0);
		return m;
	}

	static Player view(PlayerManager m, WorldView scene) {
		// The actor is built through the static creator for index 7 and then registered with
		// addActor, so later manager updates reach it.
		Player p = PlayerManager.createActorStatic(m, 7, scene, 0);
		m.addActor(p, 0);
		return p;
	}

	static ChatBox box() {
		return ChatManager.chatBox;
	}

	@Test
	void playersComeAndGo() {
		// Makes index 7 the local one, so the actor made for index 7 becomes client.localPlayer
		// and the one for index 8 does not.
		client.localPlayerIndex = 7 * -977381205;
		PlayerManager m = manager("Alice", false);
		m.setTimer(25, 0);
		m.setActions(new String[] {"Trade", "Follow", "Report"}, (byte) 0);
		Player local = view(m, top), other = m.createActor(8, top);
		m.addActor(other, 0);
		assertSame(local, client.localPlayer);
		// Spawns arrive only as deferred events, in the order the actors were added.
		assertEquals(List.of(local, other), deferred.stream().map(e -> ((PlayerSpawned) e).getPlayer()).toList());
		assertTrue(posted.isEmpty());
		assertEquals("Alice", local.nameKey.getTextChecked(0));
		assertEquals(25, local.timer * -297001057);
		assertEquals(1, local.plane * 1769464207);
		assertSame(top, local.getScene(0));
		assertArrayEquals(new String[] {"Trade", "Follow", "Report"}, local.actions);
		// Fine x is (3210 - 3200) * 128 + 64 = 1344, the middle of tile 10; fine y is 20 * 128 +
		// 64 = 2624 in the same way.
		assertEquals(10 * 128 + 64, local.fineX * 685317211);
		assertEquals(20 * 128 + 64, local.fineY * 846066717);
		// Removing the other actor keeps localPlayer; only removing the local actor clears it, and
		// each despawn is posted at once in removal order.
		m.removeActor(other, 0);
		assertSame(local, client.localPlayer);
		m.removeActor(local, 0);
		assertNull(client.localPlayer);
		assertEquals(List.of(other, local), posted.stream().map(e -> ((PlayerDespawned) e).getPlayer()).toList());
		// Re-adds an actor so that clearActors is seen to clear localPlayer as well as the actor
		// list and the appearance block.
		view(m, top);
		m.clearActors((byte) 0);
		assertNull(client.localPlayer);
		assertTrue(m.actors.isEmpty());
		assertNull(m.appearanceBlock);
	}

	@Test
	void everyCreatorGivesTheSamePlayer() {
		PlayerManager m = manager("Alice", false);
		m.setTimer(25, 0);
		// With 3100 and 3150 as the boat's base, tile (3210, 3220) becomes local (110, 70), which
		// each creator must put at the head of the route.
		WorldView boat = new WorldView(5, 3100, 3150);
		client.worldViews.add(boat);
		for (Player p : new Player[] {m.createActor(4, boat), m.createActorAlt(4, boat), PlayerManager.createActorStaticB(m, 4, boat), PlayerManager.createActorStatic(m, 4, boat, 0),
				m.createActorB(4, boat, 0)}) {
			assertEquals(4, p.getId());
			assertEquals("Alice", p.nameKey.getTextChecked(0));
			assertEquals(25, p.timer * -297001057);
			assertEquals(1, p.plane * 1769464207);
			assertSame(boat, p.getScene(0));
			// The creators hand out the manager's own actions array, while setActions later gives
			// each actor a separate copy.
			assertSame(m.actions, p.actions);
			assertEquals(110, p.routeX[0]);
			assertEquals(70, p.routeY[0]);
		}
	}

	@Test
	void anObjectIsTakenFromAnOwnedViewBeforeTheTopLevel() {
		WorldView boat = new WorldView(5, 3100, 3150);
		client.worldViews.add(boat);
		SceneObject onTop = new SceneObject(9), onBoat = new SceneObject(9);
		top.sceneObjects.put(9, onTop);
		boat.sceneObjects.put(9, onBoat);
		// Both views hold an object under key 9, and both lookups must return the boat's object
		// rather than the top level's.
		assertSame(onBoat, ClientUtil.findFallbackObject(9, client.worldViews));
		assertSame(onBoat, ClientUtil.findObject(9, client.worldViews));
	}

	@Test
	void publicChatOverHeads() {
		PlayerManager m = manager("Alice", false);
		Player p = view(m, top);
		// 0x0102 gives colour 1 from the high byte and effect 2 from the low byte. The overhead
		// text is trimmed while the chat line keeps the spaces, and the option value 2 shows as an
		// <img=2> prefix on the sender.
		m.broadcastMessage(0x0102, new MessageOptions(true, 2, false), false, " hello ", new byte[] {1, 3});
		assertEquals("hello", p.overheadText);
		assertEquals(1, p.overheadTextColor * -1238818657);
		assertEquals(2, p.overheadTextEffect * -1127515767);
		// Overhead text stays up for 150 cycles.
		assertEquals(150, p.overheadTextCycle * 404803153);
		assertArrayEquals(new int[] {0xff0000, 0x00ffff}, p.overheadTextColors);
		assertEquals(1, box().count);
		ChatMessage line = box().lines[0];
		assertEquals(2, line.category);
		assertEquals("<img=2>Alice", line.sender);
		assertEquals(" hello ", line.text);
	}

	/**
	 * Common shape of broadcastMessage and sendMessages, so one loop can check both.
	 */
	interface Say {
		void say(PlayerManager m, MessageOptions o, boolean mod, String text, byte[] codes);
	}

	@Test
	void chatRulesHoldForBothTwins() {
		Say[] twins = {(m, o, mod, t, c) -> m.broadcastMessage(0, o, mod, t, c), (m, o, mod, t, c) -> m.sendMessages(0, o, mod, t, c, -879622282)};
		MessageOptions plain = new MessageOptions(true, -1, false), open = new MessageOptions(false, -1, false), rank = new MessageOptions(false, -1, true);
		for (Say say : twins) {
			start();
			PlayerManager m = manager("Alice", false);
			Player p = view(m, top);
			// Each of these code lists must leave overheadTextColors null, even straight after the
			// valid list {1} has set it.
			for (byte[] bad : new byte[][] {{1, 8}, {-1}, new byte[9]}) {
				say.say(m, plain, false, "a", new byte[] {1});
				say.say(m, plain, false, "a", bad);
				assertNull(p.overheadTextColors);
			}

			// Plain options give category 2 and rank options give 1; the mod flag turns these into
			// 90 and 91.
			int[] categories = {2, 90, 1, 91};
			for (int i = 0; i < 4; ++i) {
				say.say(m, i < 2 ? plain : rank, i % 2 == 1, "c", null);
				assertEquals(categories[i], box().lines[0].category);
				assertEquals("Alice", box().lines[0].sender);
			}

			// With filter "hi", "hello" is marked filtered and "oh hi" is not; open options and
			// the local player's own text are never marked.
			client.chatFilter = "hi";
			say.say(m, plain, false, "hello", null);
			assertTrue(p.overheadTextFiltered);
			say.say(m, plain, false, "oh hi", null);
			assertFalse(p.overheadTextFiltered);
			say.say(m, open, false, "hello", null);
			assertFalse(p.overheadTextFiltered);
			client.localPlayer = p;
			say.say(m, plain, false, "hello", null);
			assertFalse(p.overheadTextFiltered);

			// Of the five messages below, exactly one adds a chat line.
			int lines = box().count;
			FriendList.manager.ignored.add(new TextKey("Alice"));
			say.say(m, plain, false, "ignored", null);
			say.say(m, open, false, "heard", null);
			assertEquals("heard", p.overheadText);
			// Under this public chat mode the "off" message does not replace the overhead text;
			// the mode goes back to 0 so the next loop is unaffected.
			client.publicChatMode = -1558876411;
			say.say(m, open, false, "off", null);
			client.publicChatMode = 0;
			// A sender whose appearance is hidden, and one with no appearance block, both get no
			// overhead text.
			for (PlayerManager q : new PlayerManager[] {manager("Hid", true), manager(null, false)}) {
				say.say(q, open, false, "quiet", null);
				assertNull(view(q, top).overheadText);
			}
			assertEquals("heard", p.overheadText);
			assertEquals(lines + 1, box().count);
		}
	}

	/**
	 * Twin 0 is setTextAll, twin 1 is setTextActors, and any other value is the static
	 * setTextActorsStatic.
	 */
	static void setText(PlayerManager m, int twin, String text) {
		if (twin == 0) m.setTextAll(text);
		else if (twin == 1) m.setTextActors(text, (byte) 2);
		else PlayerManager.setTextActorsStatic(m, text, (byte) 2);
	}

	@Test
	void setTextTildeForcesTheChatLine() {
		for (int twin = 0; twin < 3; ++twin) {
			start();
			PlayerManager m = manager("Alice", false);
			Player p = view(m, top);
			// A mod broadcast with colour 1 and effect 2 runs first, so the later checks that
			// setText puts both back to 0 have something to see.
			m.broadcastMessage(0x0102, new MessageOptions(false, -1, false), true, "x", null);
			int lines = box().count;
			setText(m, twin, "plain");
			assertEquals("plain", p.overheadText);
			assertEquals(150, p.overheadTextCycle * 404803153);
			assertEquals(0, p.overheadTextColor);
			assertEquals(0, p.overheadTextEffect);
			assertFalse(p.overheadTextAutoChat);
			assertEquals(lines, box().count);
			// A leading ~ is stripped, and the text also goes to the chat box as category 2; text
			// without it adds no line.
			setText(m, twin, "~forced");
			assertEquals("forced", p.overheadText);
			assertEquals(lines + 1, box().count);
			assertEquals("forced", box().lines[0].text);
			assertEquals(2, box().lines[0].category);
			// For the local player's index, text without ~ still adds a chat line.
			client.localPlayerIndex = 7 * -977381205;
			setText(m, twin, "own");
			assertEquals(lines + 2, box().count);
		}
	}

	@Test
	void worldViewStateReachesEveryView() {
		PlayerManager m = manager(null, false);
		WorldView boat = new WorldView(5, 3100, 3150);
		client.worldViews.add(boat);
		Player a = view(m, top), b = view(m, boat);
		// Only the boat actor has a sequence delay; after setBaseSequence the top actor's current
		// sequence becomes 808 and the boat actor's stays 0.
		b.sequenceDelay = 2 * 415956979;
		m.setAppearanceBlock(look("Alice", false), 0);
		String[] actions = {"x", "y", "z"};
		m.setActions(actions, (byte) 0);
		m.setTimer(40, 0);
		m.setBaseSequence(808, -1909635725);
		// Moving x one tile to 3211 and refreshing with ALTERNATE puts local 11 at the head of the
		// route, one more than the previous head.
		m.region.set(1 << 28 | 3211 << 14 | 3220);
		PlayerManager.refreshActorPaths(m, MoveMode.ALTERNATE, 0);
		for (Player p : new Player[] {a, b}) {
			assertEquals("Alice", p.nameKey.getTextChecked(0));
			assertArrayEquals(actions, p.actions);
			// setActions gives each actor its own copy of the array.
			assertNotSame(actions, p.actions);
			assertEquals(40, p.timer * -297001057);
			assertEquals(808, p.baseSequence * -251792193);
			assertEquals(MoveMode.ALTERNATE, p.routeModes[0]);
			assertEquals(p.routeX[1] + 1, p.routeX[0]);
		}
		assertEquals(808, a.sequence * 900283595);
		assertEquals(0, b.sequence * 900283595);
		PlayerManager.setTimerStatic(m, 30);
		assertEquals(30, a.timer * -297001057);
		assertEquals(30, b.timer * -297001057);
		PlayerManager.setTintStatic(m, 100, 130, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (short) 0);
		m.applyEffectE(5, 6, 7, 8, 50, (byte) 0);
		// The first four arguments are tile offsets from the current position: start (+1, +2) and
		// end (+3, +4). At route head 11 the start is 12 and the route moves to 14, which is why
		// exactMoveStartX is routeX[0] - 2.
		m.updateActorState(1, 2, 3, 4, 100, 120, 512, 0);
		for (Player p : new Player[] {a, b}) {
			assertEquals(130, p.tintEndCycle * -665060061);
			assertEquals(5, p.timedEffectTypes[0]);
			assertEquals(p.routeX[0] - 2, p.exactMoveStartX * -255741781);
		}
		// After syncRegionIndex and clearing the region, flushRegion(1, 2, 0) gives base x 3212,
		// one more than the 3211 set above, and the region then reports unset.
		m.syncRegionIndex();
		m.region.set(0);
		m.flushRegion(1, 2, 0);
		assertEquals(3212, m.region.baseX * -560139499);
		assertTrue(PlayerManager.isRegionUnset(m, 0));
		m.setPlane(2, (byte) 0);
		assertEquals(2, m.getPlane(0));
	}

	@Test
	void exactMoveTintAndEffectTwinsAgree() {
		// Cycle 33 with duration 50 makes each effect run from 33 to 83.
		client.cycle = 33 * 440204461;
		for (int twin = 0; twin < 4; ++twin) {
			PlayerManager m = manager("Alice", false);
			Player p = view(m, top);
			if (twin == 0) m.updateActorState(1, 2, 3, 4, 100, 120, 512, 0);
			else if (twin == 1) m.updateActorStateB(1, 2, 3, 4, 100, 120, 512);
			else if (twin == 2) m.updateActorPositions(1, 2, 3, 4, 100, 120, 512);
			else PlayerManager.updateActorArea(m, 1, 2, 3, 4, 100, 120, 512);
			// From local (10, 20), offsets (1, 2) and (3, 4) give a start of (11, 22) and an end
			// of (13, 24), and the route head moves to the end tile.
			assertArrayEquals(new int[] {11, 22, 13, 24, 100, 120, 512, 13, 24, 1},
					new int[] {p.exactMoveStartX * -255741781, p.exactMoveStartY * 2077670293, p.exactMoveEndX * 1663407599, p.exactMoveEndY * -1414573947,
						p.exactMoveStartCycle * 1999048391, p.exactMoveEndCycle * 86191849, p.exactMoveDirection * 1891961233, p.routeX[0], p.routeY[0], p.plane * 1769464207});
			if (twin == 0) PlayerManager.setTintStatic(m, 100, 130, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (short) 0);
			else if (twin == 1) m.setTintAlt(100, 130, (byte) 1, (byte) 2, (byte) 3, (byte) 4);
			else if (twin == 2) m.setTintB(100, 130, (byte) 1, (byte) 2, (byte) 3, (byte) 4);
			else m.setTintC(100, 130, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (short) 0);
			// The last byte argument, 4, becomes the tint opacity.
			assertArrayEquals(new int[] {100, 130, 4}, new int[] {p.tintStartCycle * 978817319, p.tintEndCycle * -665060061, p.tint.opacity});
		}

		PlayerManager m = manager("Alice", false);
		Player p = view(m, top);
		m.applyEffect(0, 1, 2, 3, 50);
		m.applyEffectAlt(1, 1, 2, 3, 50);
		m.applyEffectB(2, 1, 2, 3, 50);
		m.applyEffectC(3, 1, 2, 3, 50);
		for (int slot = 0; slot < 4; ++slot) {
			assertEquals(slot, p.timedEffectTypes[slot]);
			assertEquals(33, p.timedEffectStartCycles[slot]);
			assertEquals(83, p.timedEffectEndCycles[slot]);
		}
		// The call with 9 as its second argument sets timedEffectValues[1] to 9.
		m.applyEffectD(1, 9, 2, 3, 10);
		assertEquals(9, p.timedEffectValues[1]);
		client.cycle = 100 * 440204461;
		// A fifth effect, applied at cycle 100, lands in slot 0 while the count stays at 4.
		PlayerManager.applyEffectStatic(m, 7, 1, 2, 3, 10);
		assertEquals(7, p.timedEffectTypes[0]);
		assertEquals(4, p.timedEffectCount);
	}

	@Test
	void savedPositionIsSetUntilFlushed() {
		PlayerManager m = manager(null, false);
		m.resetState(-1);
		m.resetStateAlt(3, (byte) 0);
		m.resetState(-1);
		// The resets leave the manager's timer reading -1.
		assertEquals(-1, m.timer * 1416881641);
		for (int set = 0; set < 2; ++set) {
			boolean unset = set == 0;
			// All six predicates report unset before syncRegionIndex and all six report set after
			// it.
			assertArrayEquals(new boolean[] {unset, unset, unset, unset, unset, unset},
					new boolean[] {PlayerManager.isRegionUnset(m, 0), PlayerManager.isRegionUnsetStatic(m), m.isRegionUnsetC(), m.isRegionUnsetB(), m.isPendingReset(), m.hasNoRegion(0)});
			m.syncRegionIndex();
		}
	}

	@Test
	void routesStepNearTilesAndJumpFarOnes() {
		for (int twin = 0; twin < 3; ++twin) {
			start();
			PlayerManager m = manager(null, false);
			Player p = view(m, top);
			// the followed player near the edge (tile 10, fine 1344 < 1536) is put on its next tile at once
			client.trackedPlayerIndex = 7 * 1794689503;
			GameState.current = GameStates.active;
			// Each row gives the new tile x, then the expected route length, head and second
			// entry. One tile away (11) gives length 0, two tiles (13) give a one-step route
			// behind 11, and four tiles (17) jump with length 0.
			for (int[] c : new int[][] {{3211, 0, 11, 0}, {3213, 1, 13, 11}, {3217, 0, 17, 11}}) {
				m.region.set(1 << 28 | c[0] << 14 | 3220);
				if (twin == 0) PlayerManager.refreshActorPaths(m, MoveMode.NORMAL, 0);
				else if (twin == 1) m.updateDestinations(MoveMode.NORMAL);
				else m.updateDestinationsAlt(MoveMode.NORMAL, 0);
				assertArrayEquals(new int[] {c[1], c[2], c[3], 1}, new int[] {p.routeLength, p.routeX[0], p.routeX[1], p.plane * 1769464207});
				// Fine x follows routeX[routeLength]; for the two-tile row that is 11 * 128 + 64 =
				// 1472.
				assertEquals(p.routeX[p.routeLength] * 128 + 64, p.fineX * 685317211);
				// The tracked index is moved off 7 after the first row, so only that row uses the
				// tracked rule.
				client.trackedPlayerIndex = -1794689503;
			}
		}
	}

	@Test
	void drawingSetsWhatTheFrameNeeds() {
		PlayerManager m = manager("Alice", false);
		Player p = view(m, top);
		top.players.put(7, p);
		// Sets a height of -100 on plane 1 under the tiles (10..11, 20..21) around the actor, so
		// its drawHeight comes out at -100.
		for (int i = 0; i < 4; ++i) top.graph.heights[1][10 + i / 2][20 + i % 2] = -100;
		client.cycle = 9 * 440204461;
		PlayerManager.processActor(top, 7, true, -1351759808);
		assertFalse(p.lowDetail);
		assertEquals(-100, p.drawHeight * 83898945);
		assertEquals(9, p.lastDrawCycle * 505933543);
		assertSame(p, top.graph.entityOwners.get(0));
		// renderScene stores its five arguments as the cull rectangle and scale, and counts one
		// frame.
		PlayerManager.renderScene(1, 2, 3, 4, 5, (byte) 0);
		Renderer r = GameContext.renderTarget;
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 1}, new int[] {r.cullX, r.cullY, r.cullWidth, r.cullHeight, r.cullScale, r.frameCount});
	}

	@Test
	void drawingRules() {
		PlayerManager m = manager("Alice", false);
		// Four actors share the top view: two of the same manager, one moved far off in x, and one
		// with a hidden appearance; key 4 in the loop below has no actor.
		Player p = view(m, top), twin = view(m, top), far = view(m, top), hidden = view(manager("Hid", true), top);
		m.setBaseSequence(808, -1909635725);
		far.fineX = 104 * 128 * 802075603;
		Object[] table = {p, twin, far, hidden};
		for (int i = 0; i < 4; ++i) top.players.put(i, table[i]);
		client.cycle = 0;
		client.drawCycle = 0;
		client.lowDetailMode = true;
		client.renderStats.entityCount = 51 * -432557241;
		// Only p is drawn; with low detail mode on it is drawn in low detail.
		for (int key = 0; key < 5; ++key) PlayerManager.processActor(top, key, true, -1351759808);
		assertTrue(p.lowDetail);
		assertEquals(List.of(p), top.graph.entityOwners);
		client.lowDetailMode = false;
		PlayerManager.processActor(top, 0, true, -1351759808);
		assertFalse(p.lowDetail);
		// With low detail mode off, an entity count of 201 still turns low detail on, while 51
		// does not; passing false to processActor turns it off.
		client.renderStats.entityCount = 201 * -432557241;
		PlayerManager.processActor(top, 0, true, -1351759808);
		assertTrue(p.lowDetail);
		PlayerManager.processActor(top, 0, false, -1351759808);
		assertFalse(p.lowDetail);
		// With a transform model and these cycles the second actor is drawn too, and its
		// boundsMaxX of 3 appears at index 8 of its entity entry.
		client.drawCycle = -843816463;
		twin.transformModel = new Model();
		twin.transformEndCycle = 473739269;
		twin.boundsMaxX = 3 * -2136664785;
		PlayerManager.processActor(top, 1, true, -1351759808);
		PlayerManager.processActor(top, 0, true, -1351759808);
		assertEquals(List.of(p, twin, p), top.graph.entityOwners);
		assertEquals(3, top.graph.entities.get(1)[8]);
	}
}
