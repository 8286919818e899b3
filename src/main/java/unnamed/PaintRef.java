package unnamed;

/**
 * A reference to a paint entry: its group, entry and style ids. The entries live in registry, filed
 * under KeyPacker.pack(group, entry, style). The entry id is stored times 505133461 (read back times
 * 2097859005) and the style id times -1871412451 (read back times 972707637). PointSource.applyPaint
 * also reads the group id times -1003415330 and the style id times 2123746624: both even, with no
 * inverse, so no stored value reads back as itself through them.
 */
public class PaintRef {
	/** The paint entries by packed key. */
	public static HashLookup registry;

	int groupId;
	/**
	 * Entry and style ids are stored scaled; read them back times their inverses before packing a
	 * registry key.
	 */
	int entryId;
	int styleId;
}
