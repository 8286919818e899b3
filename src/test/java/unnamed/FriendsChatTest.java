package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.FriendsChatMember;
import net.runelite.api.FriendsChatRank;
import net.runelite.api.events.FriendsChatMemberJoined;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FriendsChatTest {
	final List<Object> deferred = new ArrayList<>();

	@BeforeEach
	void startClient() {
		new client().start(new Callbacks() {
			@Override
			public void post(Object event) {
			}

			@Override
			public void postDeferred(Object event) {
				deferred.add(event);
			}
		});
	}

	/** Owner, chat name (base-37 long), kick rank, count, then name, world, rank and one skipped text per member. */
	static Buffer roster(String owner, long name, int kickRank, Object... members) {
		Buffer buffer = new Buffer(256);
		buffer.writeString(owner, 0);
		buffer.writeLong(name);
		buffer.writeByte(kickRank, 0);
		Buffer.writeCount(buffer, members.length / 3, 0);
		for (int i = 0; i < members.length; i += 3) {
			buffer.writeString((String) members[i], 0);
			buffer.writeShort((Integer) members[i + 1], 0);
			buffer.writeByte((Integer) members[i + 2], 0);
			buffer.writeString("", 0);
		}

		return new Buffer(java.util.Arrays.copyOf(buffer.array, buffer.position));
	}

	@Test
	void rosterFillsTheChatAndPostsAJoinPerMember() {
		client.localPlayerInfo.setLocalUsername("Bob");
		FriendsChat chat = client.friendsChat;

		chat.readUpdate(roster("Alice", 0x82b6b859aL, 3, "Alice", 301, 7, "Bob", 302, 2));

		assertEquals("Alice", chat.getOwner());
		assertEquals("my chat", chat.getName().toLowerCase());
		assertEquals(FriendsChatRank.SERGEANT, chat.getKickRank());
		assertEquals(FriendsChatRank.CORPORAL, chat.getMyRank());
		assertEquals(2, ChatList.getCount(chat, 0));
		FriendsChatMember bob = (FriendsChatMember) chat.getMember(1, (byte) 1);
		assertEquals(302, bob.getWorld());
		assertEquals(FriendsChatRank.CORPORAL, bob.getRank());
		assertEquals(2, deferred.stream().filter(e -> e instanceof FriendsChatMemberJoined).count());
	}
}
