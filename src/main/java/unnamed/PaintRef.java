package unnamed;

/**
 * A reference to a paint entry: its group, entry and style ids. The entries live in registry, filed
 * under KeyPacker.pack(group, entry, style). The entry id is stored times 505133461 (read back times
 * 2097859005) and the style id times -1871412451 (read back times 972707637). The group id is read
 * back times -1003415330, an even number that has no inverse, so it cannot be stored to read back
 * as itself (see the report).
 */
public class PaintRef {
	/** The paint entries by packed key. */
	public static HashLookup registry;

	int groupId;
	int entryId;
	int styleId;

	public PaintRef() {
	}
}
