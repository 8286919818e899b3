package unnamed;

/**
 * An entry of a member list (ChatList): a name key, by which the list finds it. Entries compare
 * through compareWith; the twins below are the same comparison under other names, which subclasses
 * override together.
 */
public class ComparableEntry implements Comparable {
	/** The name; the list's key for this entry. */
	TextKey username;

	ComparableEntry() {
	}

	/** The entry's name key. */
	public TextKey getKey() {
		return this.username;
	}

	/** The entry's name key (the same as getKey). */
	public TextKey getUsername(int check) {
		try {
			return this.username;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ComparableEntry.getUsername(" + ')');
		}
	}

	/**
	 * The order of a list that sorts (ChatList.sort): by default by name key, keys without an
	 * encoded form last. Subclasses with their own order override this and its twins.
	 */
	public int compareWith(ComparableEntry other, int check) {
		try {
			// A null key sorts after every other key, and two null keys compare equal. This keeps
			// the order consistent for sorting.
			if (this.username == null) {
				return other.username == null ? 0 : 1;
			}

			if (other.username == null) {
				return -1;
			}

			// Both keys are non-null here, so the order is the keys' own.
			return this.username.compareKeys(other.username, 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ComparableEntry.compareWith(" + ')');
		}
	}

	/** Same order as compareWith. */
	public int rankAgainst(ComparableEntry other) {
		return this.compareWith(other, 0);
	}

	/** Same order as compareWith. */
	public int compareSorted(ComparableEntry other) {
		return this.compareWith(other, 0);
	}

	/** Same order as compareWith. */
	public int compareOrdered(ComparableEntry other) {
		return this.compareWith(other, 0);
	}

	/** Same order as compareWith; the argument must be an entry. */
	public int compareAny(Object other) {
		// A null or non-entry argument throws here without being wrapped.
		return this.compareWith((ComparableEntry) other, 0);
	}

	/** Same order as compareWith; the argument must be an entry. */
	@Override
	public int compareTo(Object other) {
		// Comparable is used raw, so a null or non-entry argument throws at run time, not at
		// compile time.
		return this.compareWith((ComparableEntry) other, 0);
	}
}
