package unnamed;

/**
 * An easing curve: maps the fraction of time passed (0..1) to the fraction of the way travelled,
 * 0 at the start and 1 at the end (some curves pass beyond 0..1 on the way).
 */
public interface Easing {
	double apply(double t);

	/**
	 * The eased progress after elapsed ticks of duration: the curve at elapsed / duration, the time
	 * fraction kept within 0..1. A duration of 0 or less counts as already over (the curve at 1).
	 */
	static double progress(int elapsed, int duration, Easing curve, byte unused) {
		try {
			if (duration <= 0) {
				return curve.apply(1.0);
			}

			// Cast before dividing: integer division would give only 0 or 1, so 3 of 4 ticks would
			// give 0 instead of 0.75.
			double t = (double) elapsed / duration;
			// Clamped so a negative elapsed starts the curve and time past the duration holds it
			// at its end.
			if (t < 0.0) {
				t = 0.0;
			} else if (t > 1.0) {
				t = 1.0;
			}

			return curve.apply(t);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Easing.progress(" + ')');
		}
	}
}
