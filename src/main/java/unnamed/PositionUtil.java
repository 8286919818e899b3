package unnamed;

/** Position helpers. */
public class PositionUtil {
	PositionUtil() {
	}

	/** Gives target the position and orientation of source. */
	public static void copy(Coordinate target, Coordinate source) {
		try {
			// Copies into target; source is the argument passed to copyFrom.
			target.copyFrom(source, (byte) 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "PositionUtil.copy(" + ')');
		}
	}
}
