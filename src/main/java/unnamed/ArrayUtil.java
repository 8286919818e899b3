package unnamed;

/** Checks on script arrays. */
public class ArrayUtil {
	ArrayUtil() {
	}

	/** Fails unless the array holds elements of the given type. */
	public static void requireType(TypedArray array, ArrayTag type, int unused) {
		try {
			// Enum constants are single instances, so != compares types; a null array fails with
			// the wrapped exception.
			if (array.type != type) {
				throw new IllegalArgumentException("array of " + array.type + " where " + type + " is needed");
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ArrayUtil.requireType(" + ')');
		}
	}
}
