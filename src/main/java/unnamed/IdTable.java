package unnamed;

import java.util.HashMap;

/** The things of one kind in a world view, by id. */
public class IdTable {
	final HashMap<Integer, Object> byId = new HashMap<>();

	/** The thing with the id, or null. */
	public Object lookup(int id) {
		return this.byId.get(id);
	}

	/** Puts the thing under the id, replacing any there. */
	public void put(int id, Object value) {
		// One thing per id: a second put under the same id replaces the first.
		this.byId.put(id, value);
	}
}
