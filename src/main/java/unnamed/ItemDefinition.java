package unnamed;

/**
 * An item definition, decoded from a file of the index archive by ItemDecoder and cached by
 * ResourceConnection.loadDefinition under its index shifted left 16 bits.
 */
public class ItemDefinition extends BaseDefinition {
	/** The definitions loaded so far. */
	static CacheTable cache = new CacheTable(64);

	/**
	 * Fields that no opcode sets keep their defaults: null, 0 and false.
	 */
	public String name;
	public int value;
	public boolean stackable;
	public boolean members;

	ItemDefinition() {
	}
}
