package unnamed;

/** Packs ids into one lookup key. */
public class KeyPacker {
	KeyPacker() {
	}

	/**
	 * One key for a group, entry and style: the group in the high 32 bits, the entry's low 16 bits
	 * and the style's low 16 bits below it. Keys differ whenever the group differs or the entry or
	 * style differ within 0..65535.
	 */
	public static long pack(int group, int entry, int style, byte unused) {
		try {
			// Masking keeps a negative entry or style out of higher fields. Group 1, entry 2,
			// style 3 gives 4294967296 + 131072 + 3 = 4295098371.
			return (long) group << 32 | (long) (entry & 65535) << 16 | (style & 65535);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "KeyPacker.pack(" + ')');
		}
	}
}
