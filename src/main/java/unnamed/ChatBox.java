package unnamed;

/**
 * The chat box: the last messages, newest first, up to its capacity; an older one drops out when a
 * new one comes past it.
 */
public class ChatBox {
	/** Lines that the chat box keeps. */
	static final int CAPACITY = 100;

	final ChatMessage[] lines = new ChatMessage[CAPACITY];
	int count;

	/** Adds the message as the newest line. */
	void add(int category, String sender, String text) {
		ChatMessage message = new ChatMessage(category, sender, text);
		// Shifts every line down one; the one in the last slot falls off, so count stops at 100.
		System.arraycopy(this.lines, 0, this.lines, 1, CAPACITY - 1);
		this.lines[0] = message;
		if (this.count < CAPACITY) {
			++this.count;
		}
	}
}
