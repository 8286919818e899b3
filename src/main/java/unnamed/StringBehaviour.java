package unnamed;

/** A text setting of a message's "behaviour" section, under its key. */
public class StringBehaviour {
	final String key;

	final String value;

	/** The message that holds it is not kept: nothing reads it back. */
	StringBehaviour(Message message, String key, String value) {
		// The key and value are kept as given, and null is accepted.
		this.key = key;
		this.value = value;
	}
}
