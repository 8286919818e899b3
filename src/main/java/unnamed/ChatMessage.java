package unnamed;

/** One line of the chat box: its category, sender, text, the cycle it came at and its running number. */
public class ChatMessage {
	final int category;
	final String sender;
	final String text;
	final int cycle;
	final int id;

	ChatMessage(int category, String sender, String text, int cycle, int id) {
		this.category = category;
		this.sender = sender;
		this.text = text;
		this.cycle = cycle;
		this.id = id;
	}
}
