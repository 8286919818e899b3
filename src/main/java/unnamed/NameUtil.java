package unnamed;

/**
 * The display form of player and chat names.
 */
public final class NameUtil {
	/** The longest name there can be. */
	static final int MAX_LENGTH = 12;

	private NameUtil() {
	}

	/**
	 * The name with '_' and non-breaking spaces as plain spaces, no spaces at either end and single
	 * spaces between words; case is kept. Null when the name is null, has nothing left, or is
	 * longer than MAX_LENGTH.
	 */
	public static String normalize(String name) {
		try {
			// '_' and U+00A0 are treated the same as any other whitespace.
			String out = TextCodec.collapse(name, c -> c == '_' || c == '\u00a0' || Character.isWhitespace(c), c -> true, ' ', false);
			// The length is checked after collapsing, so "__a__b__" becomes "a b" and counts as
			// three characters.
			return out == null || out.isEmpty() || out.length() > MAX_LENGTH ? null : out;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "NameUtil.normalize(" + ')');
		}
	}
}
