/*
 * Exercises definition loaders that decode opcode streams ended by 0 from archive files. Config
 * definitions come from group 39, object definitions from group 11, and item definitions are found
 * by a decimal file name in the index archive; records are resolved by group name across two
 * archives. Each loader caches what it returns, so a file replaced later changes nothing. A
 * missing file gives a cached default, while a decode that fails caches nothing.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DefinitionLoadingTest {
	@BeforeEach
	void start() {
		EasingTest.startClient();
	}

	/** Bytes of opcodes and payloads: an Integer is one byte, a String is its text ended by 0. */
	static byte[] bytes(Object... parts) {
		Buffer buffer = new Buffer(256);
		for (Object part : parts) {
			if (part instanceof String) {
				buffer.writeString((String) part, 0);
			} else {
				buffer.writeByte((Integer) part, 0);
			}
		}
		// Trimming to the written length matters: a stream without its closing 0 must fail, and
		// the buffer's unused zero bytes would otherwise end it.
		return java.util.Arrays.copyOf(buffer.array, buffer.position);
	}

	@Test
	void configDefinitionsAreReadFromGroup39DecodedAndCached() {
		// Opcode 1 reads one byte as the type 's', opcode 3 reads the text "abc", and 0 ends the
		// stream.
		Archives.configs.putFile(39, 5, bytes(1, (int) 's', 3, "abc", 0));
		ConfigDefinition definition = EasedAnimation.loadDefinition(5, 500000000);
		assertEquals('s', definition.type);
		assertEquals("abc", definition.defaultString);
		Archives.configs.putFile(39, 5, bytes(0));
		assertSame(definition, EasedAnimation.loadDefinition(5, 500000000));

		// No file 6 exists yet, so a default of type 'i' is built and cached; the file written
		// next is never read.
		ConfigDefinition missing = EasedAnimation.loadDefinition(6, 500000000);
		assertEquals('i', missing.type);
		Archives.configs.putFile(39, 6, bytes(2, 0, 0, 1, 0, 0));
		assertSame(missing, EasedAnimation.loadDefinition(6, 500000000));
		// Opcode 2 reads four bytes as a big-endian int, 0,0,1,0 giving 256; opcode 1 then sets
		// type 's'. With no opcode 3 the default string is empty.
		Archives.configs.putFile(39, 8, bytes(2, 0, 0, 1, 0, 1, (int) 's', 0));
		ConfigDefinition typed = EasedAnimation.loadDefinition(8, 500000000);
		assertEquals(256, typed.defaultInt);
		assertEquals("", typed.defaultString);
	}

	@Test
	void objectDefinitionsReadOpcodes1245FromGroup11AndCache() {
		// Opcode 2 reads two bytes as a short, 1 and 64 giving 1*256+64 = 320. Opcode 4 takes no
		// payload and clears visible, and opcode 5 reads the name.
		Archives.configs.putFile(11, 7, bytes(1, (int) 's', 2, 1, 64, 4, 5, "Door", 0));
		ObjectDefinition door = ObjectDefinition.loadDefinition(7);
		assertTrue(door.isSpecial());
		assertFalse(door.isOtherKind());
		assertEquals(320, door.getScale());
		assertFalse(door.visible);
		assertEquals("Door", door.getName());
		Archives.configs.putFile(11, 7, bytes(0));
		assertSame(door, ObjectDefinition.loadDefinition(7));
		// All three lookups share the one cache, so each returns the same object.
		assertSame(door, ObjectDefinition.obtainDefinition(7));
		assertSame(door, ObjectDefinition.fetchDefinition(7));

		// an unknown opcode reads no payload; a missing file gives a cached default
		Archives.configs.putFile(11, 8, bytes(9, 5, "Gate", 0));
		assertEquals("Gate", ObjectDefinition.obtainDefinition(8).getName());
		// The default for a missing file is visible, of the other kind and unnamed.
		ObjectDefinition missing = ObjectDefinition.fetchDefinition(9);
		assertTrue(missing.visible);
		assertTrue(missing.isOtherKind());
		assertNull(missing.name);
		Archives.configs.putFile(11, 9, bytes(5, "Late", 0));
		assertSame(missing, ObjectDefinition.loadDefinition(9));

		// readInto applies a single opcode, taking its payload from the given buffer; opcode 4
		// reads none, so a null buffer is accepted.
		ObjectDefinition twin = new ObjectDefinition();
		ObjectDefinition.readInto(twin, new Buffer(bytes((int) 's')), 1);
		ObjectDefinition.readInto(twin, new Buffer(bytes(1, 64)), 2);
		ObjectDefinition.readInto(twin, null, 4);
		ObjectDefinition.readInto(twin, new Buffer(bytes("Arch")), 5);
		assertTrue(twin.isSpecial());
		assertEquals(320, twin.getScale());
		assertFalse(twin.visible);
		assertEquals("Arch", twin.name);
	}

	@Test
	void theCacheKeeps64AndDropsTheLeastRecentlyUsed() {
		// Ids 100 to 163 fill all 64 slots. Reloading 100 makes it the most recent, so loading 164
		// evicts 101, now the least recently used.
		ObjectDefinition first = ObjectDefinition.loadDefinition(100);
		ObjectDefinition second = ObjectDefinition.loadDefinition(101);
		for (int id = 102; id < 164; id++) {
			ObjectDefinition.loadDefinition(id);
		}
		assertSame(first, ObjectDefinition.loadDefinition(100));
		ObjectDefinition.loadDefinition(164);
		assertSame(first, ObjectDefinition.loadDefinition(100));
		assertNotSame(second, ObjectDefinition.loadDefinition(101));
	}

	@Test
	void aDecodeThatFailsCachesNothing() {
		// Opcode 2 finds only one of its two bytes and throws. Nothing is cached, so the rewritten
		// file is decoded afresh.
		Archives.configs.putFile(11, 3, bytes(2, 1));
		assertThrows(RuntimeException.class, () -> ObjectDefinition.loadDefinition(3));
		Archives.configs.putFile(11, 3, bytes(5, "Well", 0));
		assertEquals("Well", ObjectDefinition.loadDefinition(3).getName());

		// For configs an unknown opcode such as 9 throws, while object definitions skip it.
		Archives.configs.putFile(39, 3, bytes(9, 0));
		assertThrows(RuntimeException.class, () -> EasedAnimation.loadDefinition(3, 500000000));
		Archives.configs.putFile(39, 3, bytes(0));
		assertEquals('i', EasedAnimation.loadDefinition(3, 500000000).type);
	}

	@Test
	void itemDefinitionsAreFoundByTheirDecimalNameAndOnlyDecodedOnesCached() {
		// File 40 is found through its name "3". Opcode 1 reads the name, opcode 2 four bytes
		// giving a value of 30, and opcode 3 sets stackable.
		Archives.index.putFile(0, 40, bytes(1, "Rope", 2, 0, 0, 0, 30, 3, 0));
		Archives.index.setFileName(0, 40, "3");
		ItemDefinition rope = ResourceConnection.loadDefinition(3, 0, 0);
		assertEquals("Rope", rope.name);
		assertEquals(30, rope.value);
		assertTrue(rope.stackable);
		assertFalse(rope.members);
		Archives.index.putFile(0, 40, bytes(0));
		assertSame(rope, ResourceConnection.loadDefinition(3, 0, 0));

		// No file is named "4", so the lookup gives null.
		assertNull(ResourceConnection.loadDefinition(4, 0, 0));
		Archives.index.setFileName(0, 41, "5");
		// A missing file, an unended stream, an unknown opcode or an unended name each give null,
		// and none is cached. The later valid stream for the same file still decodes.
		for (byte[] none : new byte[][] {null, {4}, bytes(9, 0), bytes(1, (int) 'R')}) {
			Archives.index.putFile(0, 41, none);
			assertNull(ResourceConnection.loadDefinition(5, 0, 0));
		}
		Archives.index.putFile(0, 41, bytes(4, 0));
		assertTrue(ResourceConnection.loadDefinition(5, 0, 0).members);
	}

	@Test
	void recordsResolveByGroupNameAndStayResolved() {
		Archive primary = Archives.configs;
		Archive secondary = Archives.index;
		// "sky" has its group name and data in the primary archive. "sea" is named in the primary
		// but has its data only in the secondary. "sun" is named only in the secondary, and the
		// first resolve does not find it.
		primary.setGroupName(20, "sky");
		primary.putFile(20, 2, bytes(1));
		primary.setGroupName(21, "sea");
		primary.setFileName(21, 4, "");
		secondary.putFile(21, 4, bytes(2));
		secondary.setGroupName(22, "sun");
		secondary.putFile(22, 0, bytes(3));
		RecordRequest sky = new RecordRequest("sky");
		RecordRequest sea = new RecordRequest("sea");
		RecordRequest sun = new RecordRequest("sun");
		RecordRequest[] all = {sky, sea, sun};

		RecordResolver resolver = new RecordResolver(primary, secondary);
		HashMap found = resolver.resolveAll(all, 0);
		assertEquals(2, found.size());
		LoadedRecord record = (LoadedRecord) found.get(sky);
		assertEquals(20, record.groupId);
		assertEquals(2, record.fileId);
		assertEquals(1, record.data[0]);
		assertEquals(2, ((LoadedRecord) found.get(sea)).data[0]);
		assertFalse(found.containsKey(sun));
		primary.putFile(20, 2, bytes(9));
		// A fresh request with the same name finds the stored record, and the data replaced above
		// is not read again.
		assertSame(record, resolver.resolveAll(all, 0).get(new RecordRequest("sky")));
		// Once "sun" is named in the primary archive it resolves as well.
		primary.setGroupName(23, "sun");
		primary.putFile(23, 0, bytes(4));
		assertEquals(4, ((LoadedRecord) resolver.resolveAll(all, 0).get(sun)).data[0]);

		RecordResolver twin = new RecordResolver(primary, secondary);
		// Both the static form and the slow form find all three, now that "sun" is in the primary
		// archive.
		assertEquals(3, RecordResolver.resolveStatic(twin, all).size());
		assertSame(twin.resolved.get(sky), RecordResolver.resolveStatic(twin, all).get(sky));
		HashMap slow = new RecordResolver(primary, secondary).resolveSlow(all);
		assertEquals(3, slow.size());
		assertEquals(4, ((LoadedRecord) slow.get(sun)).data[0]);
	}
}
