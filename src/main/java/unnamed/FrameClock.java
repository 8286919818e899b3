package unnamed;

/** The clock of drawn frames between client ticks. */
public class FrameClock {
	/**
	 * How far the current frame is into the tick, 0 (at the tick) to just below 1; movement adds it
	 * to the tick count to place positions between ticks. client.startMotion sets it to 0.
	 */
	public static double partialTick;

	/**
	 * Package-private and empty; the class only holds the static clock.
	 */
	FrameClock() {
	}
}
