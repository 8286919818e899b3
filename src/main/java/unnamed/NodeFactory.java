package unnamed;

/**
 * Builds the node of a lazy Link. A Link calls it at most once, under its holder's lock, and then
 * drops it.
 */
@FunctionalInterface
public interface NodeFactory {
	/** Builds the node; argument is what the caller hands over (Link hands null). */
	Node build(Object argument);

	/** Builds the node of the factory. */
	static Node create(NodeFactory factory, Object argument) {
		try {
			// Runtime failures inside build are wrapped with this method's name. build declares no
			// checked exceptions.
			return factory.build(argument);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "NodeFactory.create(" + ')');
		}
	}
}
