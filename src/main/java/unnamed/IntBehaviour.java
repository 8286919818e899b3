package unnamed;

/**
 * An int setting of a message's "behaviour" section (booleans are kept as 1 and 0), under its
 * key.
 */
public class IntBehaviour {
	/** The message that holds this behaviour. */
	final Message message;

	final String key;

	final int value;

	IntBehaviour(Message message, String key, int value) {
		this.message = message;
		this.key = key;
		this.value = value;
	}
}
