package unnamed;

/**
 * An entry with its index in a list (PriorityComparator.getIndex). index is stored times
 * -1722946093 (read times -2084965797).
 */
public class IndexedEntry {
	/**
	 * Holds the stored form; reading it raw gives a wrong index.
	 */
	int index;
}
