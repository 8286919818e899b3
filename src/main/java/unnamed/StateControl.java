package unnamed;

/**
 * Sets the state the client's start-up screen is in (PriorityComparator.loadResource sets 7 before it
 * hands the resource request on). Nothing reads it, so it is not kept.
 */
public class StateControl {
	StateControl() {
	}

	public static void setState(int value, int unused) {
	}
}
