package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bounded pool of entries by long key. When it is full, putting a new key drops the entry that
 * was put longest ago. release() empties it.
 */
public class BufferPool {
	/** The entries in the order they were put, oldest first. */
	final LinkedHashMap<Long, LockableBase> entries;

	public BufferPool(int capacity) {
		// Insertion order (false): a get does not refresh an entry, and only put moves a key to
		// the newest end.
		this.entries = new LinkedHashMap<Long, LockableBase>(16, 0.75f, false) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<Long, LockableBase> eldest) {
				// Runs after each put and keeps at most capacity entries; with capacity 0 every
				// entry is dropped as soon as it is put.
				return this.size() > capacity;
			}
		};
	}

	/**
	 * Puts the entry under the key, replacing the entry that the key held. A full pool drops its
	 * oldest entry to make room.
	 */
	public static void put(BufferPool pool, LockableBase entry, long key) {
		try {
			synchronized (pool) {
				// Removing first moves a re-put key to the newest end; a plain put would keep its
				// old place.
				pool.entries.remove(key);
				pool.entries.put(key, entry);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "BufferPool.put(" + ')');
		}
	}

	/** Drops every entry. */
	public synchronized void release() {
		try {
			this.entries.clear();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "BufferPool.release(" + ')');
		}
	}
}
