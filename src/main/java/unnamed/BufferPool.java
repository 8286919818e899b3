package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bounded pool of entries by long key. When it is full, putting a new key drops the entry that
 * was put longest ago. release() empties it.
 */
public class BufferPool {
	/** How many entries the pool keeps at most. */
	final int capacity;

	/** The entries in the order they were put, oldest first. */
	final LinkedHashMap<Long, LockableBase> entries;

	public BufferPool(int capacity) {
		this.capacity = capacity;
		this.entries = new LinkedHashMap<Long, LockableBase>(16, 0.75f, false) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<Long, LockableBase> eldest) {
				if (this.size() > BufferPool.this.capacity) {
					eldest.getValue().poolKey = 0L;
					return true;
				}

				return false;
			}
		};
	}

	/**
	 * Puts the entry under the key, replacing (and unlinking) the entry that the key held. A full
	 * pool drops its oldest entry to make room.
	 */
	public static void put(BufferPool pool, LockableBase entry, long key) {
		try {
			synchronized (pool) {
				LockableBase old = pool.entries.remove(key);
				if (old != null) {
					old.poolKey = 0L;
				}

				entry.poolKey = key;
				pool.entries.put(key, entry);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "BufferPool.put(" + ')');
		}
	}

	/** Drops every entry. */
	public synchronized void release() {
		try {
			for (LockableBase entry : this.entries.values()) {
				entry.poolKey = 0L;
			}

			this.entries.clear();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "BufferPool.release(" + ')');
		}
	}
}
