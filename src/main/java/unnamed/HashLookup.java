package unnamed;

import java.util.HashMap;

/** A table of values by long key (keys made by KeyPacker.pack). */
public class HashLookup {
	final HashMap<Long, Object> entries = new HashMap<>();

	/** The value filed under the key, or null. */
	public static Object find(HashLookup table, long key) {
		try {
			// The key is boxed; an unfiled key and a key filed with null both give null.
			return table.entries.get(key);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "HashLookup.find(" + ')');
		}
	}
}
