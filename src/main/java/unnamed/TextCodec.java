package unnamed;

import java.util.function.IntPredicate;

/**
 * Turns a name's display text into the encoded form that name keys (TextKey) compare: letters in
 * lower case, and each run of separators (space, '_', '-', no-break space) between them as one '_'.
 * Separators at either end are dropped. Text that is null, holds a character the charset does not
 * allow, is empty after the separators are dropped, or is longer than the charset allows has no
 * encoded form (null).
 */
public class TextCodec {

	TextCodec() {
	}

	/**
	 * The no-break space counts as a separator, so it encodes like a plain space.
	 */
	static boolean isSeparator(char c) {
		return c == ' ' || c == '_' || c == '-' || c == '\u00a0';
	}

	/**
	 * The text with the separators at either end dropped and each run of them between two other
	 * characters as one joiner; the other characters are kept, in lower case when lower is true.
	 * Null when the text is null or holds a character that is neither a separator nor allowed.
	 * NameUtil.normalize shares it.
	 */
	static String collapse(String text, IntPredicate separator, IntPredicate allowed, char joiner, boolean lower) {
		if (text == null) {
			return null;
		}

		StringBuilder out = new StringBuilder(text.length());
		// A separator seen after kept text waits here. It is written only when another kept
		// character follows, so trailing separators vanish.
		boolean pendingSeparator = false;
		for (int index = 0; index < text.length(); ++index) {
			char c = text.charAt(index);
			if (separator.test(c)) {
				// Only a separator between two other characters is kept.
				pendingSeparator = out.length() > 0;
			} else if (allowed.test(c)) {
				if (pendingSeparator) {
					out.append(joiner);
					pendingSeparator = false;
				}

				// The allowed test sees the original case; only the output is lowered.
				out.append(lower ? Character.toLowerCase(c) : c);
			} else {
				return null;
			}
		}

		return out.toString();
	}

	public static String encode(String text, TextCharset charset, byte unused) {
		try {
			String out = collapse(text, c -> isSeparator((char) c), c -> charset.allows((char) c), '_', true);
			// The length is checked after collapsing, so each run of separators counts once. For
			// example, "  Ab  c-d " gives "ab_c_d", six characters.
			return out == null || out.isEmpty() || out.length() > charset.maxLength ? null : out;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "TextCodec.encode(" + ')');
		}
	}
}
