package unnamed;

/**
 * Answers the value of a key that was never stored (an IntCache asks it).
 */
@FunctionalInterface
public interface DefaultValueSource {
	/**
	 * Being a functional interface, a lambda (key, unused) -> value can serve as the source.
	 */
	Object defaultValue(int key, byte unused);
}
