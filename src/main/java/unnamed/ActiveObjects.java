package unnamed;

/**
 * The world entities that the client knows, by slot. None is ever put in a slot, so current, the one
 * in the slot that client.activeSlot names, is always null.
 */
public class ActiveObjects {
	/** The entity in the active slot. */
	SceneObject2 current(int i) {
		return null;
	}
}
