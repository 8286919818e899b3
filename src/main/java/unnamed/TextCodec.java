package unnamed;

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

	static boolean isSeparator(char c) {
		return c == ' ' || c == '_' || c == '-' || c == '\u00a0';
	}

	public static String encode(String text, TextCharset charset, byte unused) {
		try {
			if (text == null) {
				return null;
			}

			StringBuilder out = new StringBuilder(text.length());
			boolean pendingSeparator = false;
			for (int index = 0; index < text.length(); ++index) {
				char c = text.charAt(index);
				if (isSeparator(c)) {
					// Only a separator between two name characters is kept.
					pendingSeparator = out.length() > 0;
				} else if (charset.allows(c)) {
					if (pendingSeparator) {
						out.append('_');
						pendingSeparator = false;
					}

					out.append(Character.toLowerCase(c));
				} else {
					return null;
				}
			}

			if (out.length() == 0 || out.length() > charset.maxLength) {
				return null;
			}

			return out.toString();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "TextCodec.encode(" + ')');
		}
	}
}
