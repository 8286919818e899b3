package unnamed;

/**
 * The display settings copied at one moment (TaggedValue.snapshot): size, the first flag of each
 * flag list, mode, chat data, label and count.
 */
public class Snapshot {
	/**
	 * flagsA and flagsB hold only index 0 of the Settings lists.
	 */
	public int width;
	public int height;
	public int flagsA;
	public int flagsB;
	public int mode;
	public int data;
	public String label;
	public int count;
}
