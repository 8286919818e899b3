package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A Link's content behind a lock: the node once built, or the factory that builds it until then.
 */
public class LockedHolder {
	final ReentrantLock lock = new ReentrantLock();
	NodeFactory factory;
	Node node;

	/**
	 * Keeps both arguments as given; the holder builds nothing itself.
	 */
	LockedHolder(NodeFactory factory, Node node) {
		this.factory = factory;
		this.node = node;
	}
}
