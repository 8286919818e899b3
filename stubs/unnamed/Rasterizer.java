// Stand-in for the 2D rasterizer (not rebuilt here): it keeps the clip area and counts the fills; it draws nothing.
package unnamed;

/** Draws into the frame buffer within a clip rectangle. */
public class Rasterizer {
	static int clipLeft;
	static int clipTop;
	static int clipRight;
	static int clipBottom;

	/** The last fillMask call: {x, y, colour}, and how many there were. */
	static int[] lastFill;
	static int fillCount;

	static void setClip(int left, int top, int right, int bottom) {
		clipLeft = left;
		clipTop = top;
		clipRight = right;
		clipBottom = bottom;
	}

	/** Fills the mask's lines, placed at x, y, with the colour. */
	static void fillMask(int x, int y, int colour, int[] lineStarts, int[] lineWidths) {
		lastFill = new int[] {x, y, colour};
		++fillCount;
	}
}
