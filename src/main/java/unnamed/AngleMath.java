package unnamed;

/** Angles in 2048ths of a turn. */
public class AngleMath {
	AngleMath() {
	}

	/**
	 * The turn from one angle to another the shorter way round: -1023..1024 (half a turn counts as
	 * +1024).
	 */
	public static int delta(int from, int to, int unused) {
		try {
			// & 2047 wraps the difference into 0..2047: from 2000 to 10 gives 58, and from 10 to
			// 2000 gives 1990, returned as -58.
			int d = to - from & 2047;
			return d > 1024 ? d - 2048 : d;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "AngleMath.delta(" + ')');
		}
	}
}
