package unnamed;

/** The colour tags of text. */
public class ColorTags {
	ColorTags() {
	}

	/** The tag that colours the text after it in the given 0xRRGGBB colour, e.g. "<col=ff00>". */
	public static String tag(int rgb, short unused) {
		// The hex has no leading zeros, so 0x0000ff gives "<col=ff>". A negative value gives eight
		// digits: -1 gives "<col=ffffffff>".
		return "<col=" + Integer.toHexString(rgb) + '>';
	}
}
