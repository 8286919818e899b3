package unnamed;

import java.util.HashMap;

/**
 * A paint entry: the colours that it replaces (search colour to replacement) and the pair of styles
 * it was last applied with (-1 when applied directly, in its own style).
 */
public class StyledEntry {
	public final HashMap<Integer, Integer> replacements = new HashMap<>();
	public int firstStyle = -1;
	public int secondStyle = -1;

	/** Replaces the search colour by the given one, in the entry's own style. */
	public static void applyDirect(StyledEntry entry, int replace, int search) {
		// Styles -1, -1 mark an entry applied in its own style.
		applyWithStyle(entry, replace, search, -1, -1);
	}

	/** Replaces the search colour by the given one, in the two styles given. */
	public static void applyWithStyle(StyledEntry entry, int replace, int search, int firstStyle, int secondStyle) {
		try {
			// A later call for the same search colour overwrites the earlier replacement.
			entry.replacements.put(search, replace);
			// The styles belong to the entry, not to each colour, so every call overwrites both.
			entry.firstStyle = firstStyle;
			entry.secondStyle = secondStyle;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "StyledEntry.applyWithStyle(" + ')');
		}
	}
}
