package unnamed;

/**
 * A hash table of TableNodes by long key: a power-of-two number of buckets, each a circular chain
 * through a sentinel node. TableIterator walks it bucket by bucket.
 */
public class NodeTable {
	public final TableNode[] buckets;

	/** bucketCount must be a power of two. */
	public NodeTable(int bucketCount) {
		this.buckets = new TableNode[bucketCount];
		for (int i = 0; i < bucketCount; ++i) {
			this.buckets[i] = new TableNode();
		}
	}

	/** Adds the node under the key, at the end of its bucket (taking it out of any other chain). */
	public void put(TableNode node, long key) {
		if (node.next != node) {
			node.unlink();
		}

		TableNode sentinel = this.buckets[(int) (key & (long) (this.buckets.length - 1))];
		node.key = key;
		node.previous = sentinel.previous;
		node.next = sentinel;
		node.previous.next = node;
		sentinel.previous = node;
	}

	/** The first node under the key, or null. */
	public TableNode get(long key) {
		TableNode sentinel = this.buckets[(int) (key & (long) (this.buckets.length - 1))];
		for (TableNode node = sentinel.next; node != sentinel; node = node.next) {
			if (node.key == key) {
				return node;
			}
		}

		return null;
	}
}
