package unnamed;

/**
 * A hash table of TableNodes: each bucket is a circular chain through a sentinel node
 * (TableIterator walks it bucket by bucket).
 */
public class NodeTable {
	/**
	 * The array length is the number of buckets, and each slot heads one circular chain.
	 */
	public TableNode[] buckets;
}
