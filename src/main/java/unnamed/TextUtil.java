package unnamed;

/**
 * Text helpers for names that arrive from the server.
 */
public final class TextUtil {
	private TextUtil() {
	}

	/**
	 * The text without its markup tags (a '<' up to the next '>', such as a colour or an icon) and
	 * with non-breaking spaces turned into plain ones. A '<' with no '>' after it is kept as text.
	 * Null gives null.
	 */
	public static String clean(String text, byte check) {
		try {
			if (text == null) {
				return null;
			}

			StringBuilder out = new StringBuilder(text.length());
			for (int i = 0; i < text.length(); ++i) {
				char c = text.charAt(i);
				if (c == '<') {
					// Everything from '<' to the first '>' after it is dropped. So "<a<b>c" gives
					// "c", and "<col=ff0000>Name</col>" gives "Name".
					int end = text.indexOf('>', i + 1);
					if (end >= 0) {
						i = end;
						continue;
					}
				}

				// Only characters outside tags are kept; a no-break space inside a tag goes with
				// the tag.
				out.append(c == '\u00a0' ? ' ' : c);
			}

			return out.toString();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "TextUtil.clean(" + ')');
		}
	}
}
