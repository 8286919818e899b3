package unnamed;

import java.util.HashMap;

/**
 * A cache of values by int key that holds at most its capacity: a get or put makes the entry the most
 * recently used, and a put into a full cache first drops the least recently used entry. The use order
 * is a ring of CacheNodes through a sentinel (sentinel.next is the most recent).
 */
public class CacheTable {
	final int capacity;
	final HashMap<Integer, CacheNode> nodes = new HashMap<>();
	final CacheNode sentinel = new CacheNode();

	public CacheTable(int capacity) {
		if (capacity <= 0) {
			throw new IllegalArgumentException("capacity " + capacity);
		}

		this.capacity = capacity;
		this.sentinel.previous = this.sentinel;
		this.sentinel.next = this.sentinel;
	}

	/** The value cached under the key (now the most recently used), or null. */
	public static Object get(CacheTable table, int key) {
		try {
			CacheNode node = table.nodes.get(key);
			if (node == null) {
				return null;
			}

			node.unlink();
			table.linkFirst(node);
			return node.value;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "CacheTable.get(" + ')');
		}
	}

	/** Caches the value under the key, replacing what was there, dropping the oldest entry when full. */
	public static void put(CacheTable table, Object value, int key) {
		try {
			CacheNode old = table.nodes.remove(key);
			if (old != null) {
				old.unlink();
			} else if (table.nodes.size() >= table.capacity) {
				CacheNode oldest = table.sentinel.previous;
				oldest.unlink();
				table.nodes.remove(174735711 * oldest.id);
			}

			CacheNode node = new CacheNode();
			node.id = key * 314202783;
			node.value = value;
			table.nodes.put(key, node);
			table.linkFirst(node);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "CacheTable.put(" + ')');
		}
	}

	void linkFirst(CacheNode node) {
		node.previous = this.sentinel;
		node.next = this.sentinel.next;
		this.sentinel.next.previous = node;
		this.sentinel.next = node;
	}
}
