package unnamed;

/**
 * Decodes a stored friends list (FriendEntry.loadFriends) into the current social registry's own
 * list, replacing what it held, and sorts it in FriendEntry's order.
 *
 * Layout (Buffer encodings): the count as an unsigned short, then per friend its name (a string),
 * its world (an unsigned short, 0 for offline) and a flags byte (bit 0 the priority flag, bit 1
 * the secondary flag). A friend's sort index is its place in the file.
 */
public final class EntitySync {
	private EntitySync() {
	}

	public static void decode(byte[] data, int check) {
		try {
			ChatList list = SocialRegistry.current.ownList;
			Buffer buffer = new Buffer(data);
			int count = buffer.readUnsignedShort((short) 0);
			// Emptied first, so the file replaces the list rather than merging into it; a count of
			// 0 leaves it empty.
			ChatList.clear(list, 0);
			for (int index = 0; index < count; ++index) {
				String name = buffer.readString(0);
				int world = buffer.readUnsignedShort((short) 0);
				int flags = buffer.readUnsignedByte(0);
				FriendEntry friend = (FriendEntry) ChatList.addMember(list, new TextKey(name), 0);
				// The loop index becomes the sort index, the last key of FriendEntry's order.
				friend.setWorldAndSortFully(world, index, 0);
				friend.priorityFlag = (flags & 1) != 0;
				friend.secondaryFlag = (flags & 2) != 0;
			}

			list.sort(0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "EntitySync.decode(" + ')');
		}
	}
}
