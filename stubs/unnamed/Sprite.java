// Stand-in for a sprite font (not rebuilt here): keeps the widths of its glyphs, draws nothing.
package unnamed;

/**
 * A font drawn from sprites: its glyphs and their widths. This stand-in only keeps the widths that it
 * is given, so callers can measure text; it loads no images.
 */
public class Sprite {
	/** The glyphs of the font. */
	public final Glyphs glyphs;

	/** The glyphs: how many there are and the width of each. */
	public static class Glyphs {
		public int count;
		public int[] widths;

		public Glyphs(int[] widths) {
			this.widths = widths;
			this.count = widths.length;
		}
	}

	public Sprite(int[] glyphWidths) {
		this.glyphs = new Glyphs(glyphWidths);
	}

	/** Fails when the font holds no glyph table. */
	public void validate() {
		if (this.glyphs == null || this.glyphs.widths == null) {
			throw new IllegalStateException("sprite font without glyphs");
		}
	}

	/** The sum of the widths of all glyphs. */
	public int getTotalWidth(byte unused) {
		int total = 0;
		for (int i = 0; i < this.glyphs.count; ++i) {
			total += this.glyphs.widths[i];
		}

		return total;
	}
}
