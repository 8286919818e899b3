package unnamed;

/** Base of the entries that a BufferPool keeps under a long key (Link is one). */
public class LockableBase {
}
