package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * A list of named members in the order they were added (or the order sort gives), found by their
 * name. Adding a member calls onMemberJoined after the member is in the list; removing one calls
 * onMemberLeft while it is still there, so both hooks can look the member up by its key.
 *
 * Subclasses say what kind of entry they hold through newMember and createMemberArray; the other
 * factory names are twins of these two.
 */
public abstract class ChatList {
	/** The size limit, stored times 254774687; callers read it as 189550175 * maxSize. */
	int maxSize;

	/** The members, in slots 0..count-1. */
	ComparableEntry[] members;

	/** How many members the list holds. */
	int count;

	/** Members by name. */
	final HashMap<TextKey, ComparableEntry> byName = new HashMap<>();

	ChatList(int capacity) {
		this.maxSize = capacity * 254774687;
		// An abstract method runs from the constructor, before subclass fields are set, so
		// createMemberArray must not rely on them.
		this.members = this.createMemberArray(capacity, (byte) 0);
		this.count = 0;
	}

	/** A new empty entry of the kind this list holds. */
	abstract ComparableEntry newMember();

	/** A new array of the kind of entry this list holds. */
	abstract ComparableEntry[] createMemberArray(int size, byte check);

	ComparableEntry newMember2() {
		return this.newMember();
	}

	ComparableEntry newMember3() {
		return this.newMember();
	}

	ComparableEntry newMember4() {
		return this.newMember();
	}

	ComparableEntry createMember(int unused) {
		return this.newMember();
	}

	ComparableEntry newDefaultMember() {
		return this.newMember();
	}

	ComparableEntry[] newMemberArray(int capacity) {
		return this.createMemberArray(capacity, (byte) 0);
	}

	ComparableEntry[] allocateMembers(int capacity) {
		return this.createMemberArray(capacity, (byte) 0);
	}

	/** Called once a member has been added, with its name and its previous name (none here: null). */
	public void onMemberJoined(TextKey textKey, TextKey previousKey) {
	}

	/** Called when a member is about to be removed, while the list still holds it. */
	public void onMemberLeft(ComparableEntry entry) {
	}

	/** How many members the list holds. */
	public static int getCount(ChatList list, int check) {
		try {
			return list.count;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ChatList.getCount(" + ')');
		}
	}

	/** The member in the given slot, or null outside 0..count-1. */
	public ComparableEntry getMember(int index, byte check) {
		try {
			// Slots at count and above may hold stale or null entries, so they are refused.
			if (index < 0 || index >= this.count) {
				return null;
			}

			return this.members[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ChatList.getMember(" + ')');
		}
	}

	/** The member whose name is the key, or null. */
	public ComparableEntry getMemberByKey(TextKey key) {
		// byName never gets a null key, since addMember skips it, so null finds no one.
		if (key == null) {
			return null;
		}

		return this.byName.get(key);
	}

	/** The member whose name is the key, or null. */
	public ComparableEntry findMember(TextKey key, byte check) {
		try {
			return this.getMemberByKey(key);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ChatList.findMember(" + ')');
		}
	}

	/** Whether a member goes by the key. */
	public boolean contains(TextKey key, int check) {
		try {
			return this.findMember(key, (byte) 0) != null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ChatList.contains(" + ')');
		}
	}

	/**
	 * Appends a new member with the given name and returns it. The size limit is the caller's to
	 * check: the array grows when it is full.
	 */
	public static ComparableEntry addMember(ChatList list, TextKey key, int check) {
		try {
			ComparableEntry entry = list.newMember();
			entry.username = key;
			if (list.count == list.members.length) {
				// Doubles when full; Math.max lets a zero-capacity list grow to 1, then 2, 4.
				ComparableEntry[] grown = list.createMemberArray(Math.max(1, list.count * 2), (byte) 0);
				System.arraycopy(list.members, 0, grown, 0, list.count);
				list.members = grown;
			}

			list.members[list.count++] = entry;
			// A member with a null name is kept in the array but not in byName, so only its slot
			// reaches it.
			if (key != null) {
				// A duplicate name points byName at the newer entry; the older member stays in the
				// array.
				list.byName.put(key, entry);
			}

			// The hook runs after both the array and byName hold the member.
			list.onMemberJoined(key, null);
			return entry;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ChatList.addMember(" + ')');
		}
	}

	/** Removes the member (nothing when the list does not hold it), closing the gap it leaves. */
	public void removeMember(ComparableEntry entry, int check) {
		try {
			// slotOf compares by identity, so an equal but different entry is not removed.
			int slot = this.slotOf(entry);
			if (slot < 0) {
				return;
			}

			// The hook runs before the shift, so the member is still in its slot and in byName.
			this.onMemberLeft(entry);
			// Shifts later members down one: removing slot 1 of 4 copies slots 2..3 to 1..2.
			System.arraycopy(this.members, slot + 1, this.members, slot, this.count - slot - 1);
			// Clears the vacated last slot so the array keeps no reference to a removed member.
			this.members[--this.count] = null;
			// Drops the name only when it maps to this entry, so a newer member with the same name
			// keeps its mapping.
			if (entry.username != null && this.byName.get(entry.username) == entry) {
				this.byName.remove(entry.username);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ChatList.removeMember(" + ')');
		}
	}

	/** Removes every member, first to last, each as removeMember does. */
	public static void clear(ChatList list, int check) {
		try {
			while (list.count > 0) {
				// Always slot 0, since each removal shifts the rest down.
				list.removeMember(list.members[0], 0);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ChatList.clear(" + ')');
		}
	}

	/** Puts the members in the order of their compareWith. */
	public void sort(int check) {
		try {
			// Only slots 0..count-1 are sorted, and byName maps names, not slots, so it needs no
			// update. Arrays.sort on objects is stable: equal members keep their order.
			Arrays.sort(this.members, 0, this.count, (left, right) -> left.compareWith(right, 0));
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ChatList.sort(" + ')');
		}
	}

	int slotOf(ComparableEntry entry) {
		for (int i = 0; i < this.count; ++i) {
			if (this.members[i] == entry) {
				return i;
			}
		}

		return -1;
	}
}
