package unnamed;

/** Time helpers of movement. */
public class TimeMath {
	TimeMath() {
	}

	/**
	 * How far the time has come from start to end: 0 at start, 1 at end, beyond them outside the
	 * window (InterpolatingMover.inverseLerp). The window must not be empty.
	 */
	public static float progress(int time, int start, int end, byte unused) {
		try {
			// Time 15 in a window from 10 to 20 gives 0.5; time 25 gives 1.5.
			return InterpolatingMover.inverseLerp(time, start, end);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "TimeMath.progress(" + ')');
		}
	}
}
