package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of values by int key that holds at most its capacity: a get or put makes the entry the most
 * recently used, and a put into a full cache first drops the least recently used entry. The use order
 * is that of an access-ordered LinkedHashMap (the eldest entry is the least recently used).
 */
public class CacheTable {
	final int capacity;
	final LinkedHashMap<Integer, Object> entries;

	public CacheTable(int capacity) {
		this.capacity = capacity;
		// true selects access order, so a get counts as use and the eldest entry is the least
		// recently used.
		this.entries = new LinkedHashMap<Integer, Object>(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<Integer, Object> eldest) {
				// Checked after each insertion: a put into a full table drops one entry, the new
				// one only when capacity is 0.
				return this.size() > CacheTable.this.capacity;
			}
		};
	}

	/** The value cached under the key (now the most recently used), or null. */
	public static Object get(CacheTable table, int key) {
		try {
			return table.entries.get(key);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "CacheTable.get(" + ')');
		}
	}

	/** Caches the value under the key, replacing what was there, dropping the oldest entry when full. */
	public static void put(CacheTable table, Object value, int key) {
		try {
			// Replacing an existing key does not grow the map, so nothing is dropped.
			table.entries.put(key, value);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "CacheTable.put(" + ')');
		}
	}
}
