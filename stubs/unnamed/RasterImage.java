// Stand-in for a raster image (not rebuilt here): it keeps its width and what was last drawn from it; it draws nothing.
package unnamed;

/** An image held as pixels, which can be drawn rotated and clipped by a mask. */
public class RasterImage {
	final int width;

	/** The last drawRotatedMasked call: {x, y, width, height, centerX, centerY, angle, zoom}. */
	int[] lastDraw;
	int drawCount;

	public RasterImage(int width, int height) {
		this.width = width;
	}

	public int getWidth() {
		return this.width;
	}

	/** Draws the image turned by angle (2048 a turn) about its centre point, clipped by the mask lines. */
	public void drawRotatedMasked(int x, int y, int width, int height, int centerX, int centerY, int angle, int zoom, int maskX, int maskY, int[] lineStarts, int[] lineWidths) {
		this.lastDraw = new int[] {x, y, width, height, centerX, centerY, angle, zoom};
		++this.drawCount;
	}
}
