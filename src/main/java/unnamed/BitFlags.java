/*
 * Holds a default layer value and single-bit masks; the constructor throws, so the class is never
 * instantiated.
 */
package unnamed;

public class BitFlags {
	public static final int DEFAULT_LAYER = 49;
	static final int MASK_ACTIVE = 2;
	static final int MASK_VISIBLE = 1;
	static final int MASK_LOCKED = 32;
	static final int MASK_SELECTED = 128;
	static final int MASK_HIGHLIGHT = 256;
	static final int MASK_MARKED = 16;

	BitFlags() throws Throwable {
		throw new Error();
	}
}
