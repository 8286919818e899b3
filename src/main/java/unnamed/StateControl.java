package unnamed;

/**
 * The state the client's start-up screen is in (PriorityComparator.loadResource sets 7 before it
 * hands the resource request on).
 */
public class StateControl {
	static int state;

	StateControl() {
	}

	/**
	 * The value is stored as given; no range is checked.
	 */
	public static void setState(int value, int unused) {
		state = value;
	}
}
