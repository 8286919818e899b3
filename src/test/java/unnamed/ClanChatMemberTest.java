/*
 * Checks that a clan chat member caches whether its name is on the own list and on the visible
 * list. Changing those lists in the shared social registry alters no answer until the matching
 * reset on the chat runs, and each reset refreshes only its own three answers.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static unnamed.FriendsChatTest.*;

import org.junit.jupiter.api.Test;

class ClanChatMemberTest {
	/** The own answers (three twins) and the visible answers (three twins) of a member. */
	static String state(ClanChatMember m) {
		// Joins six booleans into one string: three own answers, a slash, then three visible
		// answers.
		return "" + m.isOwnActive() + m.isOwnActiveNow() + m.isOwnActiveChecked(244238243) + '/' + m.isVisible() + m.isVisibleNow() + ClanChatMember.isVisibleFor(m, 0);
	}

	@Test
	void listAnswersAreCachedUntilTheirOwnReset() {
		FriendsChat chat = start();
		chat.readUpdate(roster("Alice", 0L, 0, 1, "Alice", 301, 0));
		ClanChatMember alice = (ClanChatMember) chat.getMember(0, (byte) 1);
		String no = "falsefalsefalse", yes = "truetruetrue";
		assertEquals(no + '/' + no, state(alice));

		// The keys differ in case from the member's name "Alice", yet both match once the resets
		// below run.
		ChatList.addMember(SocialRegistry.current.ownList, new TextKey("alice"), 0);
		ChatList.addMember(SocialRegistry.current.visibleList, new TextKey("ALICE"), 0);
		assertEquals(no + '/' + no, state(alice));
		// A byte argument of 0 leaves the cached answers alone; 1 refreshes them.
		chat.resetMembers((byte) 0);
		assertEquals(no + '/' + no, state(alice));
		chat.resetMembers((byte) 1);
		assertEquals(yes + '/' + no, state(alice));
		chat.resetVisibleStates(0);
		assertEquals(yes + '/' + yes, state(alice));

		ChatList.clear(SocialRegistry.current.ownList, 0);
		ChatList.clear(SocialRegistry.current.visibleList, 0);
		assertEquals(yes + '/' + yes, state(alice));
		chat.resetAllVisibleStates();
		assertEquals(yes + '/' + no, state(alice));
		chat.resetAllMembers();
		assertEquals(no + '/' + no, state(alice));
	}
}
