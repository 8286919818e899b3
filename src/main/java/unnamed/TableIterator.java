package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks every node of a NodeTable, bucket by bucket. current is the next node to give (a bucket's
 * sentinel when that bucket is done), index the next bucket to move to, last the node given last
 * (which remove takes out).
 */
public class TableIterator implements Iterator<TableNode> {
	public NodeTable table;
	public TableNode current;
	public int index;
	public TableNode last;

	public TableIterator(NodeTable table) {
		this.table = table;
		this.restart();
	}

	/** Starts again from the first bucket. */
	public void restart() {
		this.current = this.table.buckets[0].next;
		this.index = 1;
		this.last = null;
	}

	@Override
	public boolean hasNext() {
		if (this.current != this.table.buckets[this.index - 1]) {
			return true;
		}

		while (this.index < this.table.buckets.length) {
			TableNode first = this.table.buckets[this.index++].next;
			if (first != this.table.buckets[this.index - 1]) {
				this.current = first;
				return true;
			}

			this.current = first;
		}

		return false;
	}

	@Override
	public TableNode next() {
		if (!this.hasNext()) {
			throw new NoSuchElementException();
		}

		TableNode node = this.current;
		this.current = node.next;
		this.last = node;
		return node;
	}

	@Override
	public void remove() {
		if (this.last == null) {
			throw new IllegalStateException();
		}

		this.last.unlink();
		this.last = null;
	}
}
