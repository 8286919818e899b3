package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import net.runelite.api.FriendsChatMember;
import net.runelite.api.FriendsChatRank;
import net.runelite.api.events.FriendsChatMemberJoined;
import net.runelite.api.events.FriendsChatMemberLeft;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.Test;

class FriendsChatTest {
	/** What the chat posted (deferred), as "J name" or "L name"; posting at once fails the test. */
	static final List<String> events = new ArrayList<>();

	/** Starts the client with recording callbacks, the local player "Bob"; gives the client's chat. */
	static FriendsChat start() {
		events.clear();
		new client().start(new Callbacks() {
			@Override
			public void post(Object event) {
				throw new AssertionError("posted at once: " + event);
			}

			@Override
			public void postDeferred(Object e) {
				FriendsChatMember m = e instanceof FriendsChatMemberJoined ? ((FriendsChatMemberJoined) e).getMember() : ((FriendsChatMemberLeft) e).getMember();
				// The member is read through ComparableEntry to get its name text for the record.
				events.add((e instanceof FriendsChatMemberJoined ? "J " : "L ") + ((ComparableEntry) m).getKey().getText());
			}
		});
		// The local name decides which roster row getMyRank reads.
		client.localPlayerInfo.setLocalUsername("Bob");
		return client.friendsChat;
	}

	static Buffer end(Buffer b) {
		// Copies only the bytes written, so the reader sees the exact length and starts at 0.
		return new Buffer(Arrays.copyOf(b.array, b.position));
	}

	/** Owner, chat name (base-37 long), kick rank, count, then name, world, rank and one skipped text per member. */
	static Buffer roster(String owner, long name, int kickRank, int count, Object... members) {
		Buffer b = new Buffer(256);
		b.writeString(owner, 0);
		b.writeLong(name);
		b.writeByte(kickRank, 0);
		// A count of -1 keeps the current roster, as the next test shows.
		Buffer.writeCount(b, count, 0);
		for (int i = 0; i < members.length; i += 3) {
			b.writeString((String) members[i], 0);
			b.writeShort((Integer) members[i + 1], 0);
			b.writeByte((Integer) members[i + 2], 0);
			// The skipped text differs per member, so a reader that fails to skip it misreads the
			// next member's name.
			b.writeString("skip" + i, 0);
		}

		return end(b);
	}

	static ChatEntity member(ChatList list, int i) {
		return (ChatEntity) list.getMember(i, (byte) 1);
	}

	static String names(ChatList list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < ChatList.getCount(list, 0); ++i) {
			ChatEntity m = member(list, i);
			s.append(m.getKey().getText()).append(' ').append(m.getWorld()).append(' ').append(m.getRankValue()).append(';');
		}

		return s.toString();
	}

	@Test
	void rosterFillsTheChatAndPostsAJoinPerMember() {
		FriendsChat chat = start();

		// Rank bytes map as 2 CORPORAL, 3 SERGEANT, 4 LIEUTENANT and 5 CAPTAIN, as the assertions
		// here and below show.
		chat.readUpdate(roster("Alice", 0x82b6b859aL, 3, 2, "Alice", 301, 7, "Bob", 302, 2));

		assertEquals("Alice", chat.getOwner());
		assertEquals("my chat", chat.getName().toLowerCase());
		assertEquals(FriendsChatRank.SERGEANT, chat.getKickRank());
		assertEquals(FriendsChatRank.CORPORAL, chat.getMyRank());
		FriendsChatMember bob = (FriendsChatMember) chat.getMember(1, (byte) 1);
		assertEquals(302, bob.getWorld());
		assertEquals(FriendsChatRank.CORPORAL, bob.getRank());
		assertEquals("Alice 301 7;Bob 302 2;", names(chat));
		assertEquals(List.of("J Alice", "J Bob"), events);
	}

	/** readUpdate and its twins readState and readRoster: keep on -1, replace otherwise, rising sort index. */
	@Test
	void rosterKeepsOnMinusOneAndReplacesOtherwise() {
		List<BiConsumer<FriendsChat, Buffer>> readers = List.of(FriendsChat::readUpdate, (c, b) -> c.readState(b, (byte) 0), FriendsChat::readRoster);
		for (BiConsumer<FriendsChat, Buffer> read : readers) {
			FriendsChat chat = start();
			read.accept(chat, roster("Alice", 0x82b6b859aL, 3, 3, "Alice", 301, 7, "Bob", 302, 2, "Cid", 303, 0));
			for (int i = 1; i < 3; ++i) {
				// Sort indices rise by exactly one per member, in roster order.
				assertEquals(1, member(chat, i).sortIndex * 81147133 - member(chat, i - 1).sortIndex * 81147133);
			}

			// -1 keeps the roster but still takes owner, name and kick rank; a name that normalises to null is "".
			read.accept(chat, roster("<img=1>", 0L, 5, -1));
			assertEquals("", chat.getOwner());
			assertEquals("", chat.getName());
			assertEquals(FriendsChatRank.CAPTAIN, chat.getKickRank());
			assertEquals("Alice 301 7;Bob 302 2;Cid 303 0;", names(chat));

			// Any other count replaces: each old member leaves, then the new ones join.
			read.accept(chat, roster(" Dee_Owner ", 0x82b6b859aL, 0, 1, "Bob", 310, 4));
			// The name is normalised: the underscore becomes a space and the outer spaces are
			// dropped.
			assertEquals("Dee Owner", chat.getOwner());
			assertEquals("Bob 310 4;", names(chat));
			assertEquals(FriendsChatRank.LIEUTENANT, chat.getMyRank());
			// The old members leave in their old order before the new ones join. Bob's rank 4
			// makes the local rank LIEUTENANT.
			assertEquals(List.of("J Alice", "J Bob", "J Cid", "L Alice", "L Bob", "L Cid", "J Bob"), events);

			// A count of 0 empties the chat and posts a leave for the one member left.
			read.accept(chat, roster("Alice", 0x82b6b859aL, 0, 0));
			assertEquals(0, ChatList.getCount(chat, 0));
			assertEquals("L Bob", events.get(events.size() - 1));
		}
	}
}
