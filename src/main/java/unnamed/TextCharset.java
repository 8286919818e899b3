package unnamed;

/**
 * The rules a name's text is encoded under (TextCodec): which characters a name may hold and how
 * long its encoded form may be. DEFAULT allows the letters and digits of the client's single-byte
 * charset, up to 12 of them.
 */
public class TextCharset {
	/**
	 * NameUtil.MAX_LENGTH bounds the encoded form, joiners included.
	 */
	public static final TextCharset DEFAULT = new TextCharset(NameUtil.MAX_LENGTH);

	/** Longest encoded form, in characters, separators included. */
	final int maxLength;

	TextCharset(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * True for a character that a name may hold: a letter or digit that the single-byte charset
	 * can write (Cp1252Codec).
	 */
	boolean allows(char c) {
		try {
			// c is a letter or digit, never '?', so a result of 63 means the single-byte charset
			// cannot write it.
			return Character.isLetterOrDigit(c) && Cp1252Codec.encodeChar(c) != 63;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "TextCharset.allows(" + ')');
		}
	}
}
