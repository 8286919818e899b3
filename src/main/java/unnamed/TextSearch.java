package unnamed;

/**
 * Searching text for a character.
 */
public class TextSearch {

	TextSearch() {
	}

	/**
	 * The index of the first occurrence of the character code in the text, or -1. With ignoreCase
	 * the upper and lower case forms of a letter match each other.
	 */
	public static int indexOf(CharSequence text, int character, boolean ignoreCase, int unused) {
		try {
			// Codes above 0xFFFF are cut to their low 16 bits, so 0x10041 searches for 'A'.
			char wanted = (char) character;
			for (int index = 0; index < text.length(); ++index) {
				char c = text.charAt(index);
				if (c == wanted) {
					return index;
				}

				// Both directions are tried because some letters reach the same case form one way
				// only.
				if (ignoreCase && (Character.toLowerCase(c) == Character.toLowerCase(wanted)
						|| Character.toUpperCase(c) == Character.toUpperCase(wanted))) {
					return index;
				}
			}

			return -1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "TextSearch.indexOf(" + ')');
		}
	}
}
