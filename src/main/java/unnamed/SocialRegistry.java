package unnamed;

/**
 * The local player's social lists: ownList holds the player's own friends (FriendEntry, with their
 * worlds), visibleList the other names the player keeps. Friends-chat members cache whether their
 * name is on either list (ClanChatMember.isOwnActive, isVisible). The client's start sets current.
 */
public class SocialRegistry {
	/** How many names each list takes before callers refuse more. */
	static final int CAPACITY = 400;

	/** The registry the client uses; set by the client's start. */
	public static SocialRegistry current;

	/** The player's friends. */
	public final ChatList ownList;

	/** The player's other kept names. */
	public final ChatList visibleList;

	SocialRegistry() {
		// ownList is a FriendEntryList, whose entries carry worlds; visibleList is a NameList.
		// Each holds CAPACITY, 400, names.
		this.ownList = new FriendEntryList(CAPACITY);
		this.visibleList = new NameList(CAPACITY);
	}
}
