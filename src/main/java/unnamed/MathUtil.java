package unnamed;

/** Number helpers. */
public class MathUtil {
	MathUtil() {
	}

	/** The value kept within min..max. */
	public static float clamp(float min, float max, float value, int unused) {
		try {
			// NaN comes back unchanged, because both comparisons are false for it.
			return value < min ? min : value > max ? max : value;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "MathUtil.clamp(" + ')');
		}
	}
}
