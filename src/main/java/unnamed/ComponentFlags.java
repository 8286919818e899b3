package unnamed;

import java.util.HashMap;

/**
 * The flags of components. The server can override a component's flags; an override is kept by
 * packed id and child index.
 */
public class ComponentFlags {
	static final HashMap<Long, Integer> overrides = new HashMap<>();

	ComponentFlags() {
	}

	static long key(int id, int childIndex) {
		return ((long) id << 32) + childIndex;
	}

	/** Sets the flags that the component shows from now on. */
	public static void override(int id, int childIndex, int flags) {
		overrides.put(key(id, childIndex), flags);
	}

	/** The component's flags: the override when there is one, its own otherwise. */
	public static int of(InterfaceComponent component, int unused) {
		try {
			Integer flags = overrides.get(key(component.id, component.childIndex));
			return flags != null ? flags : component.flags;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ComponentFlags.of(" + ')');
		}
	}
}
