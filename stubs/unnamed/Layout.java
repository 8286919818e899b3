// Stand-in for the interface layout engine (not rebuilt here): keeps the root's size, lays out nothing.
package unnamed;

/**
 * A node of the interface layout; client.layoutRoot is the root of the open interface. Its width and
 * height are stored times -1669219621 and -237570313 (read back times -1444040365 and -171267385).
 * This stand-in computes no layout of children: the root takes the size it is given.
 */
public class Layout {
	int width;
	int height;

	public Layout(int width, int height) {
		this.width = width * -1669219621;
		this.height = height * -237570313;
	}

	/**
	 * Lays out the root within the bounds at (x, y) of the given size and sets client.computedWidth
	 * and client.computedHeight to the size it takes: here, the size given.
	 */
	public static void compute(int x, int y, int width, int height, boolean resized, int unused) {
		client.computedWidth = width * 1441548587;
		client.computedHeight = height * 1886857961;
	}
}
