package unnamed;

/**
 * Base of the entries that a BufferPool keeps under a long key (Link is one): the pool links them
 * by the key they were put under.
 */
public class LockableBase {
	/** The key this entry was put under in its pool; 0 while it is in none. */
	long poolKey;
}
