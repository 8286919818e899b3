package unnamed;

/** A text setting of a message's "behaviour" section, under its key. */
public class StringBehaviour {
	/** The message that holds this behaviour. */
	final Message message;

	final String key;

	final String value;

	StringBehaviour(Message message, String key, String value) {
		this.message = message;
		this.key = key;
		this.value = value;
	}
}
