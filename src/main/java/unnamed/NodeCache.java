package unnamed;

import java.util.HashMap;

/**
 * The shared cache of nodes: table finds a node by its hash, and the sentinel list keeps the
 * cached nodes in a ring through its head, which holds no entry (head.next is the first node,
 * head.previous the last). A node whose previous is the head is the first of the list, so
 * Resource.getNodeId finds no node before it.
 */
public class NodeCache {
	/** The cached nodes by hash. */
	static final HashMap<Integer, CacheNode> table = new HashMap<>();

	/** The list of the cached nodes. */
	static final NodeCache sentinel = new NodeCache();

	/** The list's sentinel node: an empty list links it to itself. */
	final CacheNode head = new CacheNode();

	NodeCache() {
		head.previous = head;
		head.next = head;
	}
}
