package unnamed;

/** Default texts. */
public class TextDefaults {
	/** The verb of a spell whose component gives none. */
	static String spellAction = "Use";

	/**
	 * spellAction is mutable, and a change applies to every later spell without a verb.
	 */
	TextDefaults() {
	}
}
