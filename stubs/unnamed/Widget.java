// Stand-in for an interface widget of the layout engine (not rebuilt here): it keeps its mask sprite and the minimap markers drawn on it.
package unnamed;

/** A component of the interface that can be clipped by a mask sprite. */
public class Widget {
	/** The mask the widget hands out; null when it has none. */
	SpriteMask mask;

	/** The sprite id last asked for, and the last markers drawn: {x, y} and their scale. */
	int lastMaskSprite = -1;
	int[] markerPosition;
	float markerScale;

	public Widget(SpriteMask mask) {
		this.mask = mask;
	}

	/** Draws the minimap's markers over the widget at x, y; here it keeps where and at what scale. */
	void drawMarkers(int x, int y, float scale) {
		this.markerPosition = new int[] {x, y};
		this.markerScale = scale;
	}

	/** The widget's mask made from the sprite, or null when it has none. */
	SpriteMask getMaskSprite(int spriteId, boolean flipped) {
		this.lastMaskSprite = spriteId;
		return this.mask;
	}
}
