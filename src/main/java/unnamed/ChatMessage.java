package unnamed;

/** One line of the chat box: its category, sender and text. */
public class ChatMessage {
	final int category;
	final String sender;
	final String text;

	/**
	 * Keeps the given values as they are; none of them is checked for null.
	 */
	ChatMessage(int category, String sender, String text) {
		this.category = category;
		this.sender = sender;
		this.text = text;
	}
}
