package unnamed;

/**
 * The client's clock in milliseconds. It follows the system clock but never goes back: when the
 * system clock is set back, the difference is added from then on.
 */
public final class TimeSource {
	/** The last system time read. */
	static long lastSystemTime;

	/** What has been added to make up for the system clock going back. */
	static long correction;

	private TimeSource() {
	}

	/** The current time in milliseconds; never less than a time given before. */
	public static synchronized long now(byte check) {
		try {
			// The class lock keeps the read, compare and update together, so one backward step is
			// never added twice.
			long time = System.currentTimeMillis();
			// Only backward steps are absorbed. System time 1000 then 400 adds 600 and gives 1000;
			// a forward jump passes straight through.
			if (time < lastSystemTime) {
				correction += lastSystemTime - time;
			}

			lastSystemTime = time;
			return time + correction;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "TimeSource.now(" + ')');
		}
	}
}
