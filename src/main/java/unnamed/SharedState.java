package unnamed;

/** State that the client shares with its scripts. */
public class SharedState {
	/**
	 * The value reported to scripts (client op 6222), stored times 1649132753 (read back times
	 * 1978602545). It starts at 0; nothing in this client reports another.
	 */
	public static int reportedValue;

	/**
	 * A stored 0 times any constant is 0, so the default reads as 0.
	 */
	SharedState() {
	}
}
