package unnamed;

/**
 * Walks the nodes of a NodeTable, bucket by bucket (ChatEntity.resetIterator): current is the next
 * node to give (a bucket's sentinel when that bucket is done), index the next bucket to move to,
 * last the node given last.
 */
public class TableIterator {
	public NodeTable table;
	public TableNode current;
	public int index;
	public TableNode last;

	/** Starts again from the first bucket. */
	public void restart() {
		// ChatEntity.resetIterator sets current, index and last for the new walk.
		ChatEntity.resetIterator(this);
	}
}
