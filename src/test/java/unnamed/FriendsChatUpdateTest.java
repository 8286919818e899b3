package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static unnamed.FriendsChatTest.*;

import java.util.List;
import java.util.function.BiConsumer;

import net.runelite.api.FriendsChatRank;
import org.junit.jupiter.api.Test;

class FriendsChatUpdateTest {
	/** Member updates (name, world, rank), each but a leave (-128) followed by the text the chat skips. */
	static Buffer updates(Object... m) {
		Buffer b = new Buffer(256);
		for (int i = 0; i < m.length; i += 3) {
			b.writeString((String) m[i], 0);
			b.writeShort((Integer) m[i + 1], 0);
			b.writeByte((Integer) m[i + 2], 0);
			// A leave carries no trailing text. Writing one would shift every later update.
			if ((Integer) m[i + 2] != -128) {
				b.writeString("x" + m[i], 0);
			}
		}

		return end(b);
	}

	/** Applies every update of the buffer, one call each. */
	static void apply(BiConsumer<FriendsChat, Buffer> update, FriendsChat chat, int n, Object... m) {
		Buffer b = updates(m);
		// All calls read from the same buffer, one update per call, so the reads must stay
		// aligned.
		for (int i = 0; i < n; ++i) {
			update.accept(chat, b);
		}
	}

	@Test
	void memberUpdatesJoinMoveAndLeave() {
		FriendsChat chat = start();
		// Alice joins, Bob joins, then Alice moves to 305 with rank 2 and no second join is
		// posted. A leave for 301 no longer matches her, and the leave for 305 removes her.
		Buffer b = updates("Alice", 301, 1, "Bob", 302, 3, "Alice", 305, 2, "Alice", 301, -128, "Alice", 305, -128);
		for (int i = 0; i < 5; ++i) {
			chat.readMemberUpdate(b, (byte) -1);
			// After the fourth update the leave for the old world has not removed Alice.
			if (i == 3) {
				assertEquals("Alice 305 2;Bob 302 3;", names(chat));
			}
		}

		assertEquals("Bob 302 3;", names(chat));
		assertEquals(FriendsChatRank.SERGEANT, chat.getMyRank());
		assertEquals(List.of("J Alice", "J Bob", "L Alice"), events);
	}

	/** readMemberUpdate and its twins: empty chat, world check, text order, sort index, size limit. */
	@Test
	void updateRulesHoldInEveryTwin() {
		List<BiConsumer<FriendsChat, Buffer>> twins = List.of((c, b) -> c.readMemberUpdate(b, (byte) -1), FriendsChat::applyDelta, FriendsChat::applyUpdate, FriendsChat::applyUpdateStatic);
		for (BiConsumer<FriendsChat, Buffer> update : twins) {
			FriendsChat chat = start();
			// A leave on an empty chat does nothing and reads no text: the next update still lines up.
			apply(update, chat, 3, "Alice", 301, -128, "Alice", 301, 0, "Cid", 303, 1);
			assertEquals("Alice 301 0;Cid 303 1;", names(chat));
			assertEquals(1, member(chat, 1).sortIndex * 81147133 - member(chat, 0).sortIndex * 81147133);

			// A leave for another world keeps the member; the same name and world removes it.
			apply(update, chat, 2, "Alice", 302, -128, "Cid", 303, -128);
			assertEquals("Alice 301 0;", names(chat));
			assertEquals(List.of("J Alice", "J Cid", "L Cid"), events);

			// At the size limit one more name still joins; past it a new name is refused, a known one updated.
			while (ChatList.getCount(chat, 0) < 500) {
				ChatList.addMember(chat, new TextKey("m" + ChatList.getCount(chat, 0)), 0);
			}

			// Eve joins at 500, which makes 501. Fay is refused past that, and Alice, already
			// known, still moves to 309.
			apply(update, chat, 3, "Eve", 304, 0, "Fay", 304, 0, "Alice", 309, 5);
			assertEquals(501, ChatList.getCount(chat, 0));
			assertEquals(null, chat.findMember(new TextKey("Fay"), (byte) 0));
			assertEquals(309, member(chat, 0).getWorld());
			assertEquals("J Eve", events.get(events.size() - 1));
		}
	}
}
