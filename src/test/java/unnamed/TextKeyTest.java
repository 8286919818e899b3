/*
 * Checks TextKey and TextCodec: names that encode to the same text count as one entry in the
 * friends list's ignore set, the default charset refuses some characters and lengths, and keys
 * with no encoded form compare, hash and sort in a fixed way.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class TextKeyTest {
	@Test
	void namesThatEncodeAlikeAreOneIgnoredName() {
		// Runs before the next line reads client.friendsChat.charset and the ignore list is used.
		FriendsChatTest.start();
		TextKey key = new TextKey(" Zez_Ima  -Two ", client.friendsChat.charset);
		assertTrue(FriendList.manager.ignored.add(key));
		assertTrue(FriendList.manager.isIgnored(new TextKey("zez ima two"), 0));
		assertFalse(FriendList.manager.ignored.add(new TextKey("ZEZ-IMA-TWO")));
		assertFalse(FriendList.manager.isIgnored(new TextKey("zezima two"), 0));
		assertEquals(" Zez_Ima  -Two ", key.toString());
	}

	@Test
	void encodingRefusesWhatTheCharsetDoesNotAllow() {
		// Outer separators are dropped, the inner run " - " becomes one underscore, and letters
		// are lowercased.
		assertEquals("a_b", TextCodec.encode("__A - b__", TextCharset.DEFAULT, (byte) 0));
		assertEquals("\u00e9t\u00e9", TextCodec.encode("\u00c9t\u00e9", TextCharset.DEFAULT, (byte) 0));
		// Each is refused: null, empty, separators only, a character outside the charset, and 13
		// characters; the assertion after the loop shows 12 pass.
		for (String bad : new String[] {null, "", " _- ", "a!b", "a\u0100", "abcdefghijklm", "abcdef ghijkl"}) {
			assertNull(TextCodec.encode(bad, TextCharset.DEFAULT, (byte) 0), bad);
		}

		assertEquals("abcdef_ghijk", TextCodec.encode("abcdef ghijk", TextCharset.DEFAULT, (byte) 0));
	}

	@Test
	void keysWithoutEncodedFormEqualEachOtherAndSortLast() {
		TextKey none = new TextKey("!"), none2 = new TextKey(null), b = new TextKey("b"), a = new TextKey("A");
		assertEquals(none, none2);
		assertEquals(0, none.hashCode());
		assertNotEquals(none, a);
		assertNotEquals(a, none);
		assertNotEquals(a, b);
		assertNotEquals(a, "a");
		assertEquals(new TextKey("a").hashCode(), a.hashCode());
		TextKey[] keys = {none, b, none2, a};
		Arrays.sort(keys);
		assertArrayEquals(new TextKey[] {a, b, none, none2}, keys);
		assertEquals(0, none.compareTo(none2));
		assertEquals(0, a.compareTo(new TextKey("a")));
		assertThrows(ExceptionWrapper.class, () -> a.compareTo("a"));
	}
}
