package unnamed;

/**
 * The colours that the colour codes of public chat stand for, as 0xRRGGBB, indexed by code. The
 * client's start sets colors.
 */
public class ColorTable {
	/** Yellow, red, green, cyan, purple, white, black, orange. */
	static final int[] DEFAULT_COLORS = {0xffff00, 0xff0000, 0x00ff00, 0x00ffff, 0xff00ff, 0xffffff, 0x000000, 0xff8000};

	/** The table in use; a colour code outside it is invalid. */
	static int[] colors;

	/** A copy of the default table. */
	static int[] createDefault() {
		// Returns a fresh copy, so a caller may change the table it gets without altering
		// DEFAULT_COLORS.
		return DEFAULT_COLORS.clone();
	}
}
