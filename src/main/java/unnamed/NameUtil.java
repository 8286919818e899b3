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
			if (name == null) {
				return null;
			}

			StringBuilder out = new StringBuilder(name.length());
			boolean pendingSpace = false;
			for (int i = 0; i < name.length(); ++i) {
				char c = name.charAt(i);
				if (c == '_' || c == '\u00a0' || Character.isWhitespace(c)) {
					pendingSpace = out.length() > 0;
					continue;
				}

				if (pendingSpace) {
					out.append(' ');
					pendingSpace = false;
				}

				out.append(c);
			}

			if (out.length() == 0 || out.length() > MAX_LENGTH) {
				return null;
			}

			return out.toString();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "NameUtil.normalize(" + ')');
		}
	}
}
