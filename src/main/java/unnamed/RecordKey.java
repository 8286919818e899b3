package unnamed;

/**
 * A record's key of three ids; IntCache.sameKey compares two of them.
 */
public class RecordKey {
	/**
	 * The three ids together make up the key, and none of them is noted as stored scaled.
	 */
	int primaryId;
	int secondaryId;
	int tertiaryId;
}
