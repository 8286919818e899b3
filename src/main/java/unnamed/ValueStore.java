package unnamed;

/**
 * Int-keyed values with a fallback for keys never stored (IntCache is one). Iterating gives the
 * stored entries.
 */
public interface ValueStore extends Iterable {
	/** The value stored under the key, or the fallback's. */
	int lookupValue(int key, int guard);

	/** Stores the value under the key. */
	void put(int key, Object value, int guard);

	/**
	 * These and the Alt forms take no guard argument, unlike lookupValue and put.
	 */
	int getOrFallback(int key);

	int getOrFallbackAlt(int key);

	void setEntry(int key, Object value);

	void setEntryAlt(int key, Object value);
}
