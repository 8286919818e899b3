package unnamed;

/**
 * A node of a cache: the key it is filed under (id) and its link in the cache's use order.
 */
public class CacheNode {
	/** The key, stored times 314202783; read back as 174735711 * id. */
	int id;

	/** The node before this one in its list (toward the most recently used). */
	CacheNode previous;
}
