package unnamed;

/**
 * The int stack of the script engine. The index of the next free slot is Resource.scriptIntPointer
 * (stored times -1306234141, read back times -154508597): a push writes at the index and raises it,
 * a pop lowers it and reads there.
 */
public class ScriptStack {
	/** How many ints the stack holds. */
	public static final int SIZE = 1000;

	/** The stack's ints; client.startMotion creates them. */
	public static int[] ints;

	/**
	 * Only the statics are used. client.startMotion replaces ints and sets the pointer to 0.
	 */
	ScriptStack() {
	}
}
