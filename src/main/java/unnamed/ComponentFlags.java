package unnamed;

/** The flags of components. */
public class ComponentFlags {
	ComponentFlags() {
	}

	/** The component's flags, as the server set them. */
	public static int of(InterfaceComponent component, int unused) {
		try {
			// A null component throws, wrapped with this method's name.
			return component.flags;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ComponentFlags.of(" + ')');
		}
	}
}
