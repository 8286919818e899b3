// Stand-in for the host program (not rebuilt here): creates the client, gives it callbacks that print every event posted, starts it and hands its friends chat one roster packet from the command line.
package unnamed;

import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import net.runelite.api.FriendsChatMember;
import net.runelite.api.events.FriendsChatMemberJoined;
import net.runelite.api.hooks.Callbacks;

/**
 * Usage: HostMain LOCAL_PLAYER_NAME ROSTER_HEX
 *
 * The roster packet (hex, spaces allowed) is what FriendsChat.readUpdate reads: the owner (text
 * ended by a 0 byte), the chat name (8 bytes, the base-37 long of NameCodec, big-endian), the kick
 * rank (1 signed byte), the member count (2 bytes, big-endian, signed; -1 keeps the roster), then per
 * member its name (text ended by 0), world (2 bytes, big-endian), rank (1 signed byte) and one more
 * text ended by 0 that the chat skips.
 */
public final class HostMain {
	private HostMain() {
	}

	public static void main(String[] args) {
		if (args.length != 2) {
			System.err.println("usage: HostMain LOCAL_PLAYER_NAME ROSTER_HEX");
			System.exit(2);
			return;
		}

		byte[] packet;
		try {
			packet = HexFormat.of().parseHex(args[1].replaceAll("\\s+", ""));
		} catch (IllegalArgumentException e) {
			System.err.println("bad roster hex: " + e.getMessage());
			System.exit(2);
			return;
		}

		// Deferred events are delivered once the current update is over, as the host does.
		List<Object> deferred = new ArrayList<>();
		Callbacks callbacks = new Callbacks() {
			@Override
			public void post(Object event) {
				System.out.println("event: " + describe(event));
			}

			@Override
			public void postDeferred(Object event) {
				deferred.add(event);
			}
		};

		client game = new client();
		game.start(callbacks);
		client.localPlayerInfo.setLocalUsername(args[0]);

		FriendsChat chat = client.friendsChat;
		chat.readUpdate(new Buffer(packet));

		System.out.println("owner: " + chat.getOwner());
		System.out.println("name: " + chat.getName());
		System.out.println("kick rank: " + chat.getKickRank() + " (" + chat.getKickRankValue() + ")");
		System.out.println("own rank: " + chat.getMyRank() + " (" + chat.getRank() + ")");
		int count = ChatList.getCount(chat, 0);
		System.out.println("members: " + count);
		for (int i = 0; i < count; ++i) {
			System.out.println("  " + describe((FriendsChatMember) chat.getMember(i, (byte) 1)));
		}

		for (Object event : deferred) {
			System.out.println("event (deferred): " + describe(event));
		}
	}

	static String describe(Object event) {
		if (event instanceof FriendsChatMemberJoined) {
			return "FriendsChatMemberJoined " + describe(((FriendsChatMemberJoined) event).getMember());
		}

		return String.valueOf(event);
	}

	static String describe(FriendsChatMember member) {
		// Every member comes from the chat's list, which only makes ClanChatMembers.
		ClanChatMember entry = (ClanChatMember) member;
		return entry.getKey() + " world " + entry.getWorld() + " rank " + entry.getRank() + " (" + entry.getRankValue() + ")";
	}
}
