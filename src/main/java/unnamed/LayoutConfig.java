package unnamed;

/** A layout's settings as a list of ints (Message.extractInts hands them out). */
public class LayoutConfig {
	/**
	 * Null until something assigns the list.
	 */
	int[] values;
}
