package unnamed;

import java.util.HashMap;

/** The loaded interface components, by packed id (interface << 16 | component). */
public class ComponentTable {
	final HashMap<Integer, InterfaceComponent> byId = new HashMap<>();

	/** The component with the packed id, or null when it is not loaded. */
	public InterfaceComponent getComponent(int id, int unused) {
		return this.byId.get(id);
	}

}
