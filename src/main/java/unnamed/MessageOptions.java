package unnamed;

/** How a public chat message is shown: whether it can be filtered, its icon and its rank. */
public class MessageOptions {
	/** Whether the ignore list and the chat filter apply to it. */
	boolean filterable;

	/** The icon shown before the sender's name, -1 for none; stored times -1639596383 (read it times 546678113). */
	int iconId;

	/** Whether it comes from a privileged sender (it goes to the chat box as category 1 or 91). */
	boolean privileged;

	MessageOptions(boolean filterable, int iconId, boolean privileged) {
		this.filterable = filterable;
		// Stored scaled. Read it times 546678113 to get the id back, -1 included.
		this.iconId = iconId * -1639596383;
		this.privileged = privileged;
	}
}
