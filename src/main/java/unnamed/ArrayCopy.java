package unnamed;

/** Array helpers. */
public class ArrayCopy {
	ArrayCopy() {
	}

	/** Copies length bytes from src at srcOffset to dst at dstOffset (overlapping ranges allowed). */
	static void copy(byte[] src, int srcOffset, byte[] dst, int dstOffset, int length) {
		try {
			System.arraycopy(src, srcOffset, dst, dstOffset, length);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ArrayCopy.copy(" + ')');
		}
	}
}
