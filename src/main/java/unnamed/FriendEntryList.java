package unnamed;

/**
 * A social list of friends (FriendEntry), kept in FriendEntry's order when sorted: current world
 * first, then online, then the two flags, then the sort index.
 */
public class FriendEntryList extends ChatList {
	FriendEntryList(int capacity) {
		super(capacity);
	}

	@Override
	ComparableEntry newMember() {
		// Members must stay FriendEntry: EntitySync.decode casts each member it adds to this type.
		return new FriendEntry();
	}

	@Override
	ComparableEntry[] createMemberArray(int size, byte check) {
		return new FriendEntry[size];
	}
}
