// Stand-in for the cache of rendered minimap tiles (not rebuilt here): it keeps the areas asked for; it draws nothing.
package unnamed;

/** Minimap areas rendered at a zoom, kept so they are drawn once. */
public class MinimapCache {
	/** The last area rendered: {plane, minTileX, minTileY, offsetX, offsetY}, and its zoom. */
	int[] lastArea;
	double lastZoom;

	/** Renders the view's tiles into the image; here it keeps what it was asked. */
	void render(WorldView view, RasterImage image, double zoom, int plane, int minTileX, int minTileY, int offsetX, int offsetY) {
		this.lastArea = new int[] {plane, minTileX, minTileY, offsetX, offsetY};
		this.lastZoom = zoom;
	}
}
