package unnamed;

/**
 * Base of the definitions that are decoded from archive files by opcode and kept in a cache
 * (ObjectDefinition, ConfigDefinition, ItemDefinition).
 */
public abstract class BaseDefinition {
	/**
	 * Package-private, so only classes in this package can extend it.
	 */
	BaseDefinition() {
	}
}
