package unnamed;

/**
 * Hands the messages of the game to the chat box. Categories tell the kind of message: 2 public
 * chat, 1 public chat of a privileged sender, 90 and 91 the same said automatically.
 */
public class ChatManager {
	/** The chat box; the client's start sets it. */
	static ChatBox chatBox;

	/** Adds the message from the sender to the chat box. */
	static void addMessage(int category, String sender, String text, int unused) {
		try {
			// Until the client's start sets chatBox this call throws, and the failure is rethrown
			// wrapped with this method's name.
			chatBox.add(category, sender, text);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ChatManager.addMessage(" + ')');
		}
	}
}
