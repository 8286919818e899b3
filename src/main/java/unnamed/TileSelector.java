package unnamed;

/**
 * A world view's tile selector: when active, the next click on the scene picks a tile instead of
 * walking there.
 */
public class TileSelector {
	boolean active;

	public void setActive(boolean active) {
		this.active = active;
	}

	/** Ends the selection. */
	public void reset() {
		// This has the same effect as setActive(false).
		this.active = false;
	}
}
