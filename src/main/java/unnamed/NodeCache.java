package unnamed;

import java.util.HashMap;

/**
 * The shared cache of nodes: table finds a node by its hash, and the list's head holds no
 * entry. A node whose previous is the head is the first of the list, so Resource.getNodeId finds no
 * node before it.
 */
public class NodeCache {
	/** The cached nodes by hash. */
	static final HashMap<Integer, CacheNode> table = new HashMap<>();

	/** The list of the cached nodes. */
	static final NodeCache list = new NodeCache();

	/** The list's sentinel node. */
	final CacheNode head = new CacheNode();
}
