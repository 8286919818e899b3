package unnamed;

/**
 * Takes the three lines of the current resource request (PriorityComparator.loadResource hands them
 * over); nothing reads them, so load keeps nothing.
 */
public class ResourceLoader {
	ResourceLoader() {
	}

	public static void load(String first, String second, String third, byte unused) {
	}
}
