package unnamed;

/**
 * An entry of the client's entry queue, which is read in order (CircularArcPath.pollEntry). The
 * counts are stored multiplied: count times 1920998041 (read back times 2087819689), readIndex times
 * 1559462261 (read back times -986806563).
 */
public class QueuedEntry {
	/** The queued entries, in order; the first count of them are filled. */
	static QueuedEntry[] entries = new QueuedEntry[16];

	/** How many entries are queued. */
	static int count;

	/** The index of the next entry to read. */
	static int readIndex;
}
