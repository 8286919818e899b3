package unnamed;

/**
 * The element type of a TypedArray: INT, LONG or STRING. On the wire TypedArray writes them as the
 * tags 0, 1 and 2.
 */
public enum ArrayTag {
	/**
	 * Keep this order in step with the tags 0, 1 and 2 that TypedArray writes.
	 */
	INT,
	LONG,
	STRING
}
