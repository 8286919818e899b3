package unnamed;

/** The interfaces of the client: the loaded components and the modal interface that is open. */
public class InterfaceManager {
	/**
	 * One table for the whole client, made when the class loads.
	 */
	static ComponentTable components = new ComponentTable();
	/** The interface open as a modal, -1 when none. */
	static int modalInterface = -1;

	InterfaceManager() {
	}
}
