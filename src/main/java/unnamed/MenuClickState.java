package unnamed;

/**
 * The entry clicked last, as the host keeps it (nothing in the client sets it): a copy in a menu of
 * its own, so rebuilding the open menu does not change it; a click that repeats it is dispatched
 * even when the open menu no longer holds it.
 */
public class MenuClickState {
	/**
	 * Null until the host sets it. It is held apart from the open menu's slots.
	 */
	static ClientMenuEntry lastEntry;

	MenuClickState() {
	}

}
