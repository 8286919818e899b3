package unnamed;

/**
 * The client's current display settings, which TaggedValue.snapshot copies. width is stored times
 * 1499861159 (read times -902916329) and height times -1744471051 (read times 1710692445); each
 * list holds one value per display, the first being the current one.
 */
public class Settings {
	static int width;
	static int height;
	/**
	 * Each list starts with one entry, and index 0 holds the current display's value.
	 */
	static int[] flagsA = new int[1];
	static int[] flagsB = new int[1];
	static int[] mode = new int[1];
	static String label = "";
	static int[] count = new int[1];

	Settings() {
	}
}
