package unnamed;

/** The interfaces of the client: the loaded components. */
public class InterfaceManager {
	static ComponentTable components = new ComponentTable();

	InterfaceManager() {
	}
}
