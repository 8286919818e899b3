package unnamed;

/**
 * A cached yes/no answer: UNKNOWN until it has been looked up, then YES or NO until it is reset.
 */
public enum CachedAnswer {
	/**
	 * Declared first, so its ordinal is 0; reordering the constants changes ordinals.
	 */
	UNKNOWN,
	YES,
	NO;
}
