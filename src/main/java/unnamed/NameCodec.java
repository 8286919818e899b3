package unnamed;

/**
 * Names packed into a long in base 37, the last character in the lowest digit: digit 0 is '_',
 * 1..26 are 'a'..'z' and 27..36 are '0'..'9'. A packed name has at most 12 characters.
 */
public final class NameCodec {
	/** 37 to the 12th: every packed name is below it. */
	static final long LIMIT = 6582952005840035281L;

	private NameCodec() {
	}

	/**
	 * The name a long stands for, with '_' shown as a space and the first letter of each word in
	 * capitals; null when the long is no packed name (not positive, at or above LIMIT, or ending in
	 * '_', which packing never gives).
	 */
	public static String decode(long packed) {
		try {
			// Zero, negative values, values at or past LIMIT and a trailing '_' digit can never
			// come from packing.
			if (packed <= 0L || packed >= LIMIT || packed % 37L == 0L) {
				return null;
			}

			char[] chars = new char[NameUtil.MAX_LENGTH];
			int length = 0;
			for (long rest = packed; rest != 0L; rest /= 37L) {
				int digit = (int) (rest % 37L);
				char c;
				if (digit == 0) {
					c = ' ';
				} else if (digit <= 26) {
					c = (char) ('a' + digit - 1);
				} else {
					c = (char) ('0' + digit - 27);
				}

				// Digits come out last character first, so they fill the array from its end.
				chars[11 - length++] = c;
			}

			StringBuilder name = new StringBuilder(length);
			boolean wordStart = true;
			// Only the last length slots hold characters. Example: "ab" packs to 1*37+2 = 39, and
			// 39 decodes to "Ab".
			for (int i = NameUtil.MAX_LENGTH - length; i < NameUtil.MAX_LENGTH; ++i) {
				char c = chars[i];
				name.append(wordStart ? Character.toUpperCase(c) : c);
				// A space starts a new word, so the character after it is capitalised.
				wordStart = c == ' ';
			}

			return name.toString();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "NameCodec.decode(" + ')');
		}
	}
}
