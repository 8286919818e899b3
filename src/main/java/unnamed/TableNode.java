package unnamed;

/**
 * A node of a NodeTable bucket chain, found by its key. Each bucket's chain is circular through a
 * sentinel node, so an unlinked node points at itself.
 */
public class TableNode {
	public long key;
	public TableNode next;
	public TableNode previous;

	public TableNode() {
		this.next = this;
		this.previous = this;
	}

	/** Takes the node out of its chain (nothing when it is in none). */
	public void unlink() {
		this.previous.next = this.next;
		this.next.previous = this.previous;
		this.next = this;
		this.previous = this;
	}
}
