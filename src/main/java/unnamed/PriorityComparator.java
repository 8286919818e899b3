/*
 * Orders PrioritizedEntry objects ascending by their priority field multiplied by a fixed
 * constant, returning -1, 0 or 1. compare and both compareObjects methods cast their arguments and
 * delegate to compareKeysChecked, while compareKeys and compareKeysOther compute the same ordering
 * without a check argument. The equality methods defer to Object's identity comparison.
 */
package unnamed;

import java.util.Comparator;

final class PriorityComparator implements Comparator {
	static final int TEN = 10;
	public static final int EIGHTY_SIX = 86;
	static final int FOUR = 4;
	static final byte THIRTY_EIGHT = 38;
	static final int TWENTY_THREE = 23;
	
	@Override
	public int compare(Object first, Object second) {
		// A non-PrioritizedEntry argument fails the cast with ClassCastException, which the catch
		// rethrows through ExceptionWrapper.wrap.
		try {
			return this.compareKeysChecked((PrioritizedEntry)first, (PrioritizedEntry)second, 1506984072);
		}
		catch(RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "qk.compare(" + ')');
		}
	}
	
	int compareKeys(PrioritizedEntry first, PrioritizedEntry second) {
		// Only the products are compared: if first's product is 3 and second's is 5, this returns
		// -1; equal products give 0.
		return first.priority * -2100278039 < second.priority * -2100278039?-1:(second.priority * -2100278039 == first.priority * -2100278039?0:1);
	}
	
	public boolean identityEquals(Object other) {
		return super.equals(other);
	}
	
	/**
	 * The check value must be 1506984072, as every caller here passes; otherwise the less-than and
	 * equal branches throw IllegalStateException, which the catch wraps, while the greater-than
	 * branch returns 1 without looking at it.
	 */
	int compareKeysChecked(PrioritizedEntry first, PrioritizedEntry second, int check) {
		int result = -1;
		try {
			if(first.priority * -2100278039 < second.priority * -2100278039) {
				if(check != 1506984072) {
					throw new IllegalStateException();
				}
				result = -1;
			}
			else if(second.priority * -2100278039 == first.priority * -2100278039) {
				if(check != 1506984072) {
					throw new IllegalStateException();
				}
				result = 0;
			}
			else {
				result = 1;
			}
			return result;
		}
		catch(RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "" + ')');
		}
	}
	
	public int compareObjects(Object first, Object second) {
		return this.compareKeysChecked((PrioritizedEntry)first, (PrioritizedEntry)second, 1506984072);
	}
	
	public int compareObjectsAlt(Object first, Object second) {
		return this.compareKeysChecked((PrioritizedEntry)first, (PrioritizedEntry)second, 1506984072);
	}
	
	public boolean identityEqualsAlt(Object other) {
		return super.equals(other);
	}
	
	public static int getIndex(IndexedEntry entry) {
		return entry.index * -2084965797;
	}
	
	@Override
	public boolean equals(Object other) {
		try {
			return super.equals(other);
		}
		catch(RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "qk.equals(" + ')');
		}
	}
	
	int compareKeysOther(PrioritizedEntry first, PrioritizedEntry second) {
		return first.priority * -2100278039 < second.priority * -2100278039?-1:(second.priority * -2100278039 == first.priority * -2100278039?0:1);
	}
	
	public static boolean equalsSuper(PriorityComparator comparator, Object other) {
		if(comparator == null) {
			comparator.identityEquals(other);
		}
		return comparator.objectEquals(other);
	}
	
	/**
	 * StateControl.setState runs before ResourceLoader.load, and a runtime failure from either
	 * call is rethrown wrapped.
	 */
	static void loadResource(String first, String second, String third, int dummy) {
		try {
			StateControl.setState(7, -270619667);
			ResourceLoader.load(first, second, third, (byte)-23);
		}
		catch(RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "" + ')');
		}
	}
	
	private boolean objectEquals(Object other) {
		return super.equals(other);
	}
	
}
