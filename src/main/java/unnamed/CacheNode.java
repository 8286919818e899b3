package unnamed;

/**
 * A node of a cache: the key it is filed under (id), the value it holds, and its links in the
 * cache's use order. A node that is in no list links to nothing.
 */
public class CacheNode {
	/** The key, stored times 314202783; read back as 174735711 * id. */
	int id;

	/** The value the node holds. */
	Object value;

	/** The node before this one in its list (toward the most recently used). */
	CacheNode previous;

	/** The node after this one in its list. */
	CacheNode next;

	public CacheNode() {
	}

	/** Takes the node out of its list; a node in no list is left as it is. */
	public void unlink() {
		try {
			if (this.previous != null) {
				this.previous.next = this.next;
				this.next.previous = this.previous;
				this.previous = null;
				this.next = null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "CacheNode.unlink(" + ')');
		}
	}
}
