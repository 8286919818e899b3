package unnamed;

/**
 * Chat data values per display, the first being the current one (TaggedValue.snapshot copies it).
 */
public class ChatEntityData {
	/**
	 * One element by default; the current value is at index 0.
	 */
	static int[] data = new int[1];

	ChatEntityData() {
	}
}
