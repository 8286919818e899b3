package unnamed;

/**
 * A world view's tile selector: when active, the next click on the scene picks a tile instead of
 * walking there.
 */
public class TileSelector {
	boolean active;
	/** Times it was reset, so a view can tell that its selection went away. */
	int resets;

	public void setActive(boolean active) {
		this.active = active;
	}

	/** Ends the selection. */
	public void reset() {
		this.active = false;
		++this.resets;
	}

	public boolean isActive() {
		return this.active;
	}
}
