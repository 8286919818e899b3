package unnamed;

/** Thread helpers. */
public class ThreadUtil {
	ThreadUtil() {
	}

	/** Sleeps for the given milliseconds; an interrupt ends the sleep and stays set on the thread. */
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// The flag is restored so callers still see the interrupt. A negative millis throws
			// IllegalArgumentException, which is not caught.
			Thread.currentThread().interrupt();
		}
	}
}
