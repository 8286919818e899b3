package unnamed;

/** The extent of a world view's tiles: border is how many tiles reach past its edge on each side. */
public class TileBounds {
	/**
	 * This is 0 by default: no tiles reach beyond the edge.
	 */
	int border;
}
