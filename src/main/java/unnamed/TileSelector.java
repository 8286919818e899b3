package unnamed;

/**
 * A world view's tile selector: when active, the next click on the scene picks a tile instead of
 * walking there.
 */
public class TileSelector {
	/** Starts (true) or ends the selection; this client does not track it, so it does nothing. */
	public void setActive(boolean active) {
	}

	/** Ends the selection; this client does not track it, so it does nothing. */
	public void reset() {
	}
}
