package unnamed;

/** How the client runs. */
public class RuntimeFlags {
	/** True when Java assertions are off for the client's classes. */
	static final boolean assertionsDisabled = !RuntimeFlags.class.desiredAssertionStatus();

	/**
	 * Holds only static state, so no instance is needed.
	 */
	RuntimeFlags() {
	}
}
