package unnamed;

/**
 * A social list that holds only names (plain entries), in the order they were added.
 */
public class NameList extends ChatList {
	NameList(int capacity) {
		super(capacity);
	}

	@Override
	ComparableEntry newMember() {
		return new ComparableEntry();
	}

	@Override
	ComparableEntry[] createMemberArray(int size, byte check) {
		return new ComparableEntry[size];
	}
}
