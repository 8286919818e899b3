package unnamed;

/**
 * An int setting of a message's "behaviour" section (booleans are kept as 1 and 0), under its
 * key.
 */
public class IntBehaviour {
	final String key;

	final int value;

	/** The message that holds it is not kept: nothing reads it back. */
	IntBehaviour(Message message, String key, int value) {
		// Both fields are final, so a changed setting needs a new object.
		this.key = key;
		this.value = value;
	}
}
