package unnamed;

/**
 * The shared pool of entries by key (Link.resetBuffer replaces it with a fresh one of 32).
 */
public class Buffers {
	/**
	 * Null until Link.resetBuffer assigns a pool.
	 */
	public static BufferPool pool;

	Buffers() {
	}
}
