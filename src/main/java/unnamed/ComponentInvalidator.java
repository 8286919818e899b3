package unnamed;

/** Marks components for redrawing. */
public class ComponentInvalidator {
	ComponentInvalidator() {
	}

	/** Marks the component for redrawing; a null component is ignored. */
	public static void invalidate(InterfaceComponent component, int unused) {
		if (component != null) {
			// This is a counter, not a flag: each call adds one.
			++component.invalidations;
		}
	}
}
