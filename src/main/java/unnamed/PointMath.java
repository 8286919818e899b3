package unnamed;

/** Point helpers of movement. */
public class PointMath {
	PointMath() {
	}

	/**
	 * Puts into out the point at the ratio (kept within 0..1) of the way from one coordinate to
	 * another, the orientation turned the shorter way round (InterpolatingMover.lerpPointViaAccessors).
	 */
	public static void interpolate(Coordinate from, Coordinate to, float ratio, Coordinate out, int unused) {
		try {
			// Only delegates. Clamping and turning the shorter way round are done by
			// lerpPointViaAccessors.
			InterpolatingMover.lerpPointViaAccessors(from, to, ratio, out);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "PointMath.interpolate(" + ')');
		}
	}
}
