package unnamed;

/**
 * A node of a NodeTable bucket chain, which is circular through the bucket's sentinel node.
 */
public class TableNode {
	/**
	 * In a bucket chain, following next from any node comes back to that bucket's sentinel.
	 */
	public TableNode next;
}
