// Stand-in for a sprite mask (not rebuilt here): it keeps its size and the start and width of each line; it draws nothing.
package unnamed;

/** The shape that clips a drawing: for each line, where it starts and how wide it is. */
public class SpriteMask {
	final int width;
	final int height;
	final int[] lineStarts;
	final int[] lineWidths;

	/** A full rectangle of the given size. */
	public SpriteMask(int width, int height) {
		this.width = width;
		this.height = height;
		this.lineStarts = new int[height];
		this.lineWidths = new int[height];
		for (int i = 0; i < height; ++i) {
			this.lineWidths[i] = width;
		}
	}

	public int getMaskWidth() {
		return this.width;
	}

	public int getMaskHeight() {
		return this.height;
	}

	public int[] getLineStarts() {
		return this.lineStarts;
	}

	public int[] getLineWidths() {
		return this.lineWidths;
	}
}
