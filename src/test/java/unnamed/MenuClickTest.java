/*
 * Checks RestQueryTask.handleMenuClick. A click finds its entry in client.menu, posts a
 * MenuOptionClicked through the Callbacks, runs the entry's callback, and writes the opcode's
 * packet to the server stream. Each test starts a fresh client whose server stream is a byte
 * buffer. Its callbacks record every posted event and pass click events to a subscriber that tests
 * can replace. packets() deciphers the written bytes back into opcode and hex text, and pkt builds
 * the expected text from a field layout, so tests compare lists of strings.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuClickTest {
	/**
	 * These serve as the clicked entry's fields: P0 and P1 are its two params, with P1 also used
	 * as a component id. BX and BY are the world view's base.
	 */
	static final int ID = 0x1122, P0 = 5, P1 = 0x310047, ITEM = 0x567, VIEW = 7, BX = 3200, BY = 3300;
	static final String OP = "Op", TARG = "Targ";
	static ByteArrayOutputStream out;
	/**
	 * posted is static and shared between tests, so startClient clears it before each start.
	 */
	static final List<Object> posted = new ArrayList<>();
	static Consumer<MenuOptionClicked> subscriber;

	/** Starts the client writing to a fresh byte stream, with a world view (VIEW, base BX, BY). */
	@BeforeEach
	void startClient() {
		startClient(new WorldView(VIEW, BX, BY));
	}

	static void startClient(WorldView view) {
		// The client's server stream and out are the same buffer, so packets() reads exactly what
		// the client wrote.
		client.serverStream = out = new ByteArrayOutputStream();
		posted.clear();
		// The default subscriber does nothing. Tests replace it to consume the event or to change
		// the entry while it is posted.
		subscriber = e -> { };
		new client().start(new Callbacks() {
			@Override
			public void post(Object event) {
				posted.add(event);
				if (event instanceof MenuOptionClicked) {
					subscriber.accept((MenuOptionClicked) event);
				}
			}

			@Override
			public void postDeferred(Object event) {
			}
		});
		client.worldViews.add(view);
	}

	/** Puts an entry on top of the open menu, as the menu builder would, and gives it. */
	static ClientMenuEntry add(int opcode, int worldViewId) {
		MenuState m = client.menu;
		int i = m.size();
		// The count field holds the menu's size times a fixed factor. Writing (i + 1) times it
		// makes size() report the new top entry, as the later case of 500 also shows.
		m.count = (i + 1) * -375319007;
		m.opcodes[i] = opcode;
		m.identifiers[i] = ID;
		m.options[i] = OP;
		m.targets[i] = TARG;
		m.params0[i] = P0;
		m.params1[i] = P1;
		m.itemIds[i] = ITEM;
		m.worldViewIds[i] = worldViewId;
		return m.entryAt(i);
	}

	static void click(int opcode, int x, int y) {
		RestQueryTask.handleMenuClick(P0, P1, opcode, ID, ITEM, VIEW, OP, TARG, x, y, 0);
	}

	/** The packets written so far, read back as the server reads them: deciphered opcode, then its payload in hex. */
	static List<String> packets() throws Exception {
		Map<Integer, ClientPacket> types = new HashMap<>();
		// Opcodes are mapped to packet types by reading every public static ClientPacket field
		// through reflection.
		for (java.lang.reflect.Field f : ClientPacket.class.getFields()) {
			if (f.getType() == ClientPacket.class) {
				ClientPacket t = (ClientPacket) f.get(null);
				types.put(t.opcode, t);
			}
		}

		byte[] b = out.toByteArray();
		StreamRandom cipher = new StreamRandom(client.DEFAULT_CIPHER_SEED);
		List<String> list = new ArrayList<>();
		for (int p = 0; p < b.length; ) {
			// Each opcode byte was written with the next cipher value added. A fresh StreamRandom
			// on the default seed yields the same sequence, so subtracting it and masking to
			// 0..255 recovers the opcode.
			ClientPacket type = types.get(b[p++] - cipher.advance() & 255);
			// A variable-byte packet starts with a one-byte length, and that byte is printed with
			// the payload. A fixed packet takes type.size bytes.
			int end = p + (type.size == ClientPacket.VARIABLE_BYTE ? 1 + (b[p] & 255) : type.size);
			StringBuilder s = new StringBuilder(type.opcode + ":");
			while (p < end) {
				s.append(String.format(" %02x", b[p++]));
			}

			list.add(s.toString());
		}

		return list;
	}

	/** The packet expected: fields "enc:v" (enc b, bA, bS, bN, h, hA, hL, hLA, i, iL, iM; v a key of the values or a number). */
	static String pkt(ClientPacket type, String fields, Map<Character, Integer> values) {
		StringBuilder s = new StringBuilder(type.opcode + ":");
		for (String f : fields.split(" ")) {
			String e = f.substring(0, f.indexOf(':')), v = f.substring(e.length() + 1);
			int x = Character.isLetter(v.charAt(0)) ? values.get(v.charAt(0)) : Integer.parseInt(v);
			// b is a plain byte, A adds 128, S is 128 minus the value, and N negates it. h is a
			// big-endian short, L means low byte first, and i is a big-endian int. The default,
			// iM, writes the bytes in order 2, 1, 4, 3 from the top, so 0x310047 becomes 00 47 00
			// 31.
			int[] bytes = switch (e) {
				case "b" -> new int[] {x};
				case "bA" -> new int[] {x + 128};
				case "bS" -> new int[] {128 - x};
				case "bN" -> new int[] {-x};
				case "h" -> new int[] {x >> 8, x};
				case "hA" -> new int[] {x >> 8, x + 128};
				case "hL" -> new int[] {x, x >> 8};
				case "hLA" -> new int[] {x + 128, x >> 8};
				case "i" -> new int[] {x >> 24, x >> 16, x >> 8, x};
				case "iL" -> new int[] {x, x >> 8, x >> 16, x >> 24};
				default -> new int[] {x >> 8, x, x >> 24, x >> 16};
			};
			for (int y : bytes) {
				// Masking keeps the low byte, so negative and shifted values print as two hex
				// digits.
				s.append(String.format(" %02x", y & 255));
			}
		}

		return s.toString();
	}

	/**
	 * X and Y are the params plus the view base, and K is the key flag, 1 while key 82 is pressed.
	 * C, S and T match the item selection set up below, and P, Q and R match the spell selection.
	 * W, Z and V are P1, P0 and ITEM, and D is the definition id 0x789.
	 */
	static final Map<Character, Integer> V = Map.ofEntries(Map.entry('I', ID), Map.entry('X', P0 + BX), Map.entry('Y', P1 + BY), Map.entry('K', 1),
			Map.entry('C', 0x950003), Map.entry('S', 7), Map.entry('T', 0x345), Map.entry('P', 0xda0009), Map.entry('Q', 11), Map.entry('R', 0x456),
			Map.entry('W', P1), Map.entry('Z', P0), Map.entry('V', ITEM), Map.entry('D', 0x789));

	/** A component with id P1 whose dynamic child P0 exists. */
	static InterfaceComponent[] component() {
		// The parent and child share id P1. The parent's children array has P0 + 1 slots so that
		// the child sits at index P0, and the parent is registered under P1.
		InterfaceComponent parent = new InterfaceComponent(P1), child = new InterfaceComponent(P1);
		parent.children = new InterfaceComponent[P0 + 1];
		parent.children[P0] = child;
		InterfaceManager.components.byId.put(P1, parent);
		return new InterfaceComponent[] {parent, child};
	}

	static String err(Runnable run) {
		// System.err is swapped for a buffer and restored in finally, so a failing run cannot
		// leave it redirected.
		PrintStream old = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setErr(new PrintStream(bytes, true));
		try {
			run.run();
		} finally {
			System.setErr(old);
		}

		return bytes.toString();
	}

	@Test
	void clickedEntryPostsRunsItsCallbackAndSendsItsPacket() throws Exception {
		ClientMenuEntry entry = add(1001, VIEW);
		List<Object> ran = new ArrayList<>();
		entry.onClick = ran::add;
		client.keyHandler.pressed[82] = true;

		click(1001, 40, 50);

		// The posted event carries the same entry object, and the callback receives it. The click
		// also sets the destination to the params and places the mouse cross at the click point
		// with colour 2.
		assertSame(entry, ((MenuOptionClicked) posted.get(0)).getMenuEntry());
		assertEquals(List.of(entry), ran);
		assertEquals(List.of(pkt(ClientPacket.ACTION_1001, "hL:I h:Y hL:X bS:K", V)), packets());
		assertEquals(P0, client.destinationX * -1846625771);
		assertEquals(P1, client.destinationY * 557279513);
		assertEquals(40, client.mouseCrossX * -552029901);
		assertEquals(50, client.mouseCrossY * -124216983);
		assertEquals(2, client.mouseCrossColor * -1393165735);
	}

	@Test
	void consumedClickSendsNothingAndSubscriberChangesAreReadBack() throws Exception {
		ClientMenuEntry entry = add(1001, VIEW);
		// Consuming the event stops the packet and leaves the destination and the mouse cross
		// unchanged.
		subscriber = MenuOptionClicked::consume;
		int destination = client.destinationX, cross = client.mouseCrossX;
		click(1001, 40, 50);
		assertEquals(List.of(), packets());
		assertEquals(destination, client.destinationX);
		assertEquals(cross, client.mouseCrossX);

		// The subscriber changes the menu arrays at the entry's index during posting, and the
		// packet carries the new identifier and param, so the entry is read again after posting.
		// The throwing callback is logged to System.err and the click still goes on. K is 0 here
		// because no key is pressed in this test.
		subscriber = e -> {
			client.menu.params0[entry.index] = 9;
			client.menu.identifiers[entry.index] = 0x3344;
		};
		entry.onClick = e -> {
			throw new IllegalStateException("boom");
		};
		String log = err(() -> click(1001, 40, 50));
		assertTrue(log.contains("exception in menu callback") && log.contains("boom"), log);
		Map<Character, Integer> changed = new HashMap<>(V);
		changed.put('I', 0x3344);
		changed.put('X', 9 + BX);
		changed.put('K', 0);
		assertEquals(List.of(pkt(ClientPacket.ACTION_1001, "hL:I h:Y hL:X bS:K", changed)), packets());
		assertEquals(9, client.destinationX * -1846625771);
	}

	@Test
	void unmatchedClickIsLoggedUnlessAtMinusOneAndStillActs() throws Exception {
		// A click that matches no entry is logged unless x is -1. Nothing is posted, but both
		// clicks still write their packet.
		assertTrue(err(() -> click(1013, 3, -1)).contains("Unable to find clicked menu op Op targ Targ action 1013"));
		assertEquals("", err(() -> click(1013, -1, -1)));
		assertEquals(List.of(), posted);
		assertEquals(2, packets().size());
	}

	@Test
	void repeatOfTheLastEntryIsRecreatedWithItsCallback() throws Exception {
		// Nothing in the client sets the last clicked entry; the host keeps it: a copy in a menu of its own.
		MenuState kept = new MenuState(1);
		kept.count = -375319007;
		ClientMenuEntry last = kept.entryAt(0);
		kept.opcodes[0] = 1013;
		kept.identifiers[0] = ID;
		// equal texts, not the same objects, as after the menu was rebuilt
		kept.options[0] = new String(OP);
		kept.targets[0] = new String(TARG);
		kept.params0[0] = P0;
		kept.params1[0] = P1;
		kept.itemIds[0] = ITEM;
		kept.worldViewIds[0] = VIEW;
		List<Object> ran = new ArrayList<>();
		last.onClick = ran::add;
		MenuClickState.lastEntry = last;
		add(1, VIEW);

		// The menu holds only an opcode-1 entry, yet the click matches the kept last entry by
		// equal fields and texts. A new entry is appended at index 1, posted, and passed to the
		// kept callback.
		click(1013, 3, 4);
		assertEquals(2, client.menu.size());
		ClientMenuEntry made = client.menu.entries[1];
		assertEquals(List.of(made), ran);
		assertEquals(1013, made.opcode());
		assertSame(made, ((MenuOptionClicked) posted.get(0)).getMenuEntry());

		// With slot 1 cleared and the size at 500, a repeat does not grow the menu. The recreated
		// entry lands in slot 0 and the callback runs a second time.
		client.menu.opcodes[1] = 0;
		client.menu.count = 500 * -375319007;
		click(1013, 3, 4);
		assertEquals(500, client.menu.size());
		assertEquals(1013, client.menu.opcodes[0]);
		assertEquals(2, ran.size());

		// A different target does not match the kept entry, so the click is logged and the
		// callback does not run.
		assertTrue(err(() -> RestQueryTask.handleMenuClick(P0, P1, 1013, ID, ITEM, VIEW, OP, "Other", 3, 4, 0)).contains("Unable to find"));
		assertEquals(2, ran.size());
	}

	@Test
	void eachOpcodeWritesItsLayoutWithTheViewBase() throws Exception {
		// The scene object, world entity, tracked entity and component are all registered under
		// the ids the opcodes look up. The item and spell selection values are set to match V's C,
		// S, T, P, Q and R.
		WorldView view = client.worldViews.getWorldView(VIEW, 0);
		EntityDefinition definition = new EntityDefinition(0x789);
		view.sceneObjects.put(ID, new SceneObject(ID));
		view.secondaryObjects.put(ID, new WorldEntity(ID, definition, view));
		view.trackedEntities.put(ID, new TrackedEntity());
		component();
		client.keyHandler.pressed[82] = true;
		ItemSelectionComponent.componentId = 0x950003 * 674254355;
		ItemSelectionSlot.slot = 7 * 472815487;
		ItemSelectionId.itemId = 0x345 * 1764005053;
		SpellSelection.componentId = 0xda0009 * 238442557;
		client.selectedSpellChildIndex = 11 * 289787211;
		client.selectedSpellItemId = 0x456 * 769150963;
		// Each row gives an opcode, then its fields in the order they are written.
		String[] table = {"1001 hL:I h:Y hL:X bS:K", "60 b:I", "24 iM:W", "29 iM:W", "45 hLA:I bA:K", "20 b:K h:Y hL:I hLA:X", "51 h:I bA:K",
				"7 hA:S h:I bA:K iM:C h:T", "1 hL:T i:C hLA:X hA:S hLA:I b:K hA:Y", "17 hL:Q hL:I i:P hLA:Y hA:R bA:K hL:X", "19 hL:Y b:K hLA:I hL:X",
				"47 b:K h:I", "28 iM:W", "30 h:Z i:W", "13 bN:K hL:I", "18 bS:K h:Y hL:X hLA:I", "5 h:X bN:K h:I hA:Y", "11 bN:K hL:I", "66 hA:I bA:K",
				"4 hL:I hLA:Y bS:K hLA:X", "1013 h:I", "46 hL:I b:K", "65 hA:I bN:K", "64 hLA:I bA:K", "21 bS:K h:Y h:I hLA:X", "63 b:K hL:I",
				"50 bS:K hLA:I", "58 hL:Z hLA:Q iM:P i:W h:R hA:V", "48 b:K hLA:I", "1002 hL:I", "44 b:K hLA:I", "9 hLA:I bS:K",
				"15 bA:K hL:R h:I iM:P hLA:Q", "12 bN:K h:I", "1004 h:X hL:Y hLA:I", "1003 h:D", "14 iM:C hLA:S hLA:I hLA:T bN:K",
				"6 hA:I bA:K hL:X hL:Y", "49 h:I bS:K", "2 h:I hA:X hLA:Q h:Y bN:K i:P hA:R", "62 h:R bN:K hL:Q hL:I i:P", "22 h:X b:K h:I h:Y",
				"8 iL:P hL:Q bA:K hLA:I hLA:R", "61 hLA:I bN:K hLA:S hLA:T iM:C", "3 hA:X hA:I bS:K hLA:Y", "67 hLA:I bA:K",
				"16 b:K iL:C hA:T hL:S hLA:X hA:I hL:Y", "10 b:K hA:I"};
		List<String> expected = new ArrayList<>();
		for (int i = 0; i < table.length; ++i) {
			String[] row = table[i].split(" ", 2);
			int op = Integer.parseInt(row[0]);
			// Opcode 30 writes WIDGET_ACTION and 24, 28 and 29 write BUTTON_CLICK; every other
			// opcode writes the ACTION field named for it.
			ClientPacket type = op == 30 ? ClientPacket.WIDGET_ACTION : op == 24 || op == 28 || op == 29 ? ClientPacket.BUTTON_CLICK : (ClientPacket) ClientPacket.class.getField("ACTION_" + op).get(null);
			expected.add(pkt(type, row[1], V));
			// Every other row clicks the opcode plus 2000, which acts as the opcode itself.
			click(op + i % 2 * 2000, -1, -1);
		}

		assertEquals(expected, packets());
		out.reset();
		// View id 99 is not among the world views, so the click writes nothing.
		RestQueryTask.handleMenuClick(P0, P1, 1013, ID, ITEM, 99, OP, TARG, -1, -1, 0);
		assertEquals(0, out.size());
	}

	@Test
	void interfaceOpsSetVarpsFocusAndSelections() throws Exception {
		InterfaceComponent[] c = component();
		// The parent's instruction {5, 12} with comparison value 3 makes 28 toggle varp 12 between
		// 1 and 0, and 29 set it to 3. There are four clicks but a count of three, since the
		// second 29 leaves the value at 3.
		c[0].instructions = new int[][] {{5, 12}};
		c[0].comparisonValues = new int[] {3};
		click(28, 1, 1);
		assertEquals(1, Varps.values[12]);
		click(28, 1, 1);
		assertEquals(0, Varps.values[12]);
		click(29, 1, 1);
		click(29, 1, 1);
		assertEquals(3, Varps.values[12]);
		assertEquals(3, client.changedVarpCount);

		// Two clicks of 30 focus the child, but it is invalidated only once.
		click(30, 1, 1);
		click(30, 1, 1);
		assertSame(c[1], client.focusedComponent);
		assertEquals(1, c[1].invalidations);

		// The flags from bit 11 up give the target mask 0x1f. Opcode 25 starts a spell selection
		// from the child: its ids, its name wrapped in colour tags, and the action "Use" unless
		// spellAction is set. It also clears the item selection state.
		c[1].flags = 0x1f << 11;
		c[1].displayName = "Bolt";
		client.itemSelectionState = 886425529;
		click(25, 1, 1);
		assertTrue(SpellSelection.active);
		assertEquals(P1, SpellSelection.componentId * 379518741);
		assertEquals(P0, client.selectedSpellChildIndex * 1640977507);
		assertEquals(ITEM, client.selectedSpellItemId * 1692131643);
		assertEquals(0x1f, SpellSelection.targetMask);
		assertEquals("Use", client.selectedSpellAction);
		assertEquals("<col=ff00>Bolt<col=ffffff>", client.selectedSpellName);
		assertEquals(0, client.itemSelectionState);
		c[1].spellAction = "Cast";
		click(25, 1, 1);
		assertEquals("Cast", client.selectedSpellAction);

		// Opcode 26 clears the item selection state, the spell selection and the pending reset,
		// and it invalidates the parent, whose id is the selected item component. Only five of the
		// nine clicks write a packet.
		client.itemSelectionState = 886425529;
		ItemSelectionComponent.componentId = P1 * 674254355;
		client.pendingSelectionReset = true;
		click(26, 1, 1);
		assertEquals(0, client.itemSelectionState);
		assertEquals(1, c[0].invalidations);
		assertFalse(SpellSelection.active || client.pendingSelectionReset);
		assertEquals(5, packets().size());
	}

	@Test
	void scriptOpsHandTheOpToTheListener() throws Exception {
		InterfaceComponent[] c = component();
		List<Object[]> args = new ArrayList<>();
		ScriptRunner.scripts.put(77, args::add);
		// The listener names script 77, and placeholders fill in the op index (ID), the op base
		// (TARG) and the component id (P1). Both 58 and 57 run the script with the same arguments,
		// but only one packet is written.
		c[1].opListener = new Object[] {77, ScriptRunner.OP_INDEX, ScriptRunner.OP_BASE, ScriptRunner.COMPONENT_ID};
		click(58, 1, 1);
		click(57, 1, 1);
		assertArrayEquals(new Object[] {ID, TARG, P1}, args.get(0));
		assertArrayEquals(new Object[] {ID, TARG, P1}, args.get(1));
		assertEquals(1, packets().size());
	}
}
