package unnamed;

/** The handlers of menu ops that the client passes on. */
public class Handlers {
	/**
	 * Made once when the class loads and shared by every caller.
	 */
	static MapHandler mapHandler = new MapHandler();

	Handlers() {
	}
}
