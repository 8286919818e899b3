package unnamed;

/**
 * The entry clicked last. It is a copy in a menu of its own, so rebuilding the open menu does not
 * change it; a click that repeats it is dispatched even when the open menu no longer holds it.
 */
public class MenuClickState {
	static ClientMenuEntry lastEntry;

	MenuClickState() {
	}

	/** Keeps a copy of the entry, with its callback, as the last clicked one. */
	public static void remember(ClientMenuEntry entry) {
		try {
			MenuState copy = new MenuState(1);
			ClientMenuEntry kept = copy.add(entry.option(), entry.target(), entry.opcode(), entry.identifier(), entry.param0(), entry.param1(), entry.itemId(), entry.worldViewId());
			kept.onClick = entry.onClick;
			lastEntry = kept;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "MenuClickState.remember(" + ')');
		}
	}
}
