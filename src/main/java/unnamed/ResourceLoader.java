package unnamed;

/**
 * The three lines of the current resource request (PriorityComparator.loadResource hands them
 * over); each load replaces the lines of the one before.
 */
public class ResourceLoader {
	/**
	 * The lines start empty rather than null, so readers before the first load get blank lines.
	 */
	static String first = "";
	static String second = "";
	static String third = "";

	ResourceLoader() {
	}

	/**
	 * Nothing is copied or checked, so null lines are stored as given.
	 */
	public static void load(String first, String second, String third, byte unused) {
		ResourceLoader.first = first;
		ResourceLoader.second = second;
		ResourceLoader.third = third;
	}
}
