package unnamed;

/**
 * The open menu: its entries in parallel arrays, slot 0 at the bottom. count is stored times
 * inv(-1139806751); read it as count * -1139806751.
 */
public class MenuState {
	/** The most entries a menu holds. */
	public static final int CAPACITY = 500;

	/**
	 * Stored scaled, so never read it directly; use size(). Writers store the count times the
	 * inverse multiplier so that size() gives the true number.
	 */
	int count;
	final int[] opcodes;
	final int[] identifiers;
	final String[] options;
	final String[] targets;
	final int[] params0;
	final int[] params1;
	final int[] itemIds;
	final int[] worldViewIds;
	final boolean[] forceLeftClick;
	final MenuState[] subMenus;
	/** The entry object of each slot, made on first use and reused after that. */
	final ClientMenuEntry[] entries;

	/**
	 * Every array gets the same capacity, and an index at or past it throws.
	 */
	public MenuState(int capacity) {
		this.opcodes = new int[capacity];
		this.identifiers = new int[capacity];
		this.options = new String[capacity];
		this.targets = new String[capacity];
		this.params0 = new int[capacity];
		this.params1 = new int[capacity];
		this.itemIds = new int[capacity];
		this.worldViewIds = new int[capacity];
		this.forceLeftClick = new boolean[capacity];
		this.subMenus = new MenuState[capacity];
		this.entries = new ClientMenuEntry[capacity];
	}

	/** The number of entries. */
	public int size() {
		// Multiplying by -1139806751 undoes the stored scaling. Int multiplication wraps, which
		// makes the round trip exact.
		return this.count * -1139806751;
	}

	/** The entry object of the slot, made if the slot has none yet. */
	public ClientMenuEntry entryAt(int index) {
		ClientMenuEntry entry = this.entries[index];
		if (entry == null) {
			// Made on first use and cached, so a slot always gives back the same object, tied to
			// this menu and this index.
			entry = this.entries[index] = new ClientMenuEntry(this, index);
		}

		return entry;
	}
}
