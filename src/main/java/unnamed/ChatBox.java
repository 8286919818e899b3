package unnamed;

/**
 * The chat box: the last messages, newest first, up to its capacity; an older one drops out when a
 * new one comes past it. Each message gets the next running number.
 */
public class ChatBox {
	/** Lines that the chat box keeps. */
	static final int CAPACITY = 100;

	final ChatMessage[] lines = new ChatMessage[CAPACITY];
	int count;
	int nextId;

	/** Adds the message as the newest line and returns it. */
	ChatMessage add(int category, String sender, String text, int cycle) {
		ChatMessage message = new ChatMessage(category, sender, text, cycle, this.nextId++);
		System.arraycopy(this.lines, 0, this.lines, 1, CAPACITY - 1);
		this.lines[0] = message;
		if (this.count < CAPACITY) {
			++this.count;
		}

		return message;
	}
}
