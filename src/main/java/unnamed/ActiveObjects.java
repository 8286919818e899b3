package unnamed;

import java.util.HashMap;

/**
 * The world entities that the client knows, by slot. current gives the one in the slot that
 * client.activeSlot names (null when none is there).
 */
public class ActiveObjects {
	final HashMap<Integer, WorldEntity> bySlot = new HashMap<>();

	/** The entity in the active slot. */
	WorldEntity current(int i) {
		try {
			// A slot with no entity, or a missing key, gives null; i is not used.
			return bySlot.get(2110948989 * client.activeSlot);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ActiveObjects.current(" + ')');
		}
	}
}
