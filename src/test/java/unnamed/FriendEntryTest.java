/*
 * Checks that a friends list loads from an archive file and that friend entries sort in one
 * consistent order. Current-world friends come first, then other worlds, then offline friends with
 * world 0. Among equals the priority flag beats the secondary flag, and that beats none. Online
 * ties go by the lower sort index and offline ties by the higher one. Every comparison method,
 * under every world and sort setter, must agree on this order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.FriendsChatTest.*;

import java.util.Arrays;

import net.runelite.api.Friend;
import org.junit.jupiter.api.Test;

class FriendEntryTest {
	/** A stored friends list: count, then name, world and flags (1 priority, 2 secondary) each. */
	static byte[] file(Object... f) {
		Buffer b = new Buffer(256);
		b.writeShort(f.length / 3, 0);
		for (int i = 0; i < f.length; i += 3) {
			b.writeString((String) f[i], 0);
			b.writeShort((Integer) f[i + 1], 0);
			b.writeByte((Integer) f[i + 2], 0);
		}

		return Arrays.copyOf(b.array, b.position);
	}

	@Test
	void friendsLoadFromTheArchiveInListOrder() {
		start();
		client.currentWorld = 302 * 923992907;
		Archive archive = new Archive();
		archive.putFile(2, 5, file("Ann", 0, 0, "Ben", 301, 0, "Cat", 301, 1, "Dan", 302, 0, "Eve", 0, 0, "Fay", 301, 2, "Gus", 301, 0, "Hal", 0, 1));

		assertTrue(FriendEntry.loadFriends(archive, 2, 5, 0));
		ChatList list = SocialRegistry.current.ownList;
		// Dan is on the current world. Cat (priority) and Fay (secondary) lead the other 301
		// friends, who keep file order, and Hal (priority) leads offline, with Eve before Ann.
		assertEquals("Dan 302 0;Cat 301 0;Fay 301 0;Ben 301 0;Gus 301 0;Hal 0 0;Eve 0 0;Ann 0 0;", names(list));
		assertEquals(302, ((Friend) list.getMember(0, (byte) 1)).getWorld());

		assertFalse(FriendEntry.loadFriends(archive, 2, 6, 0));
		assertFalse(FriendEntry.loadFriends(archive, 3, 5, 0));
		// Both failed loads return false and leave the 8 friends loaded earlier.
		assertEquals(8, ChatList.getCount(list, 0));
	}

	interface Setter {
		void set(FriendEntry f, int world, int sortIndex);
	}

	/** Each pair in order (first before second), through every comparison twin and every world/sort setter. */
	@Test
	void everyTwinAndSetterGivesTheSameOrder() {
		start();
		client.currentWorld = 302 * 923992907;
		Setter[] setters = {(f, w, s) -> f.setWorldAndSortFully(w, s, 0), FriendEntry::setWorldAndSort, ChatEntity::setWorldAndSortStatic};
		// world, sort index, flags of the first, then of the second
		int[][] pairs = {{302, 9, 0, 301, 1, 3}, {302, 9, 0, 0, 1, 3}, {301, 9, 0, 0, 1, 3}, {301, 9, 1, 301, 1, 2}, {0, 9, 2, 0, 1, 0},
				{301, 1, 0, 301, 2, 0}, {301, -5, 0, 301, 7, 0}, {0, 2, 0, 0, 1, 0}, {302, 3, 0, 302, 4, 0}};
		for (Setter setter : setters) {
			for (int[] p : pairs) {
				FriendEntry a = friend(setter, p[0], p[1], p[2]), b = friend(setter, p[3], p[4], p[5]);
				for (FriendEntry[] ab : new FriendEntry[][] {{a, b}, {b, a}}) {
					FriendEntry x = ab[0], y = ab[1];
					// The entry that must come first should compare below, so every result's sign
					// is -1 for a against b and +1 once the pair is swapped.
					int sign = x == a ? -1 : 1;
					int[] results = {x.compareTo(y), x.compareWith(y, 0), x.rankAgainst(y), x.compareSorted(y), x.compareOrdered(y), x.compareAny(y), x.compareByOrder(y)};
					for (int r : results) {
						assertEquals(sign, Integer.signum(r), Arrays.toString(p));
					}
				}
			}
		}
	}

	static FriendEntry friend(Setter setter, int world, int sortIndex, int flags) {
		FriendEntry f = new FriendEntry();
		setter.set(f, world, sortIndex);
		// Bit 1 of the flags sets the priority flag and bit 2 the secondary flag.
		f.priorityFlag = (flags & 1) != 0;
		f.secondaryFlag = (flags & 2) != 0;
		return f;
	}
}
