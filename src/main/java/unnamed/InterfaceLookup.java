package unnamed;

/** Finds components by id and child index. */
public class InterfaceLookup {
	InterfaceLookup() {
	}

	/**
	 * The component with the packed id when childIndex is -1, else its dynamic child at that index;
	 * null when either is missing.
	 */
	public static InterfaceComponent getChild(ComponentTable table, int id, int childIndex, byte unused) {
		try {
			InterfaceComponent component = table.getComponent(id, 0);
			// -1 asks for the component itself. A missing parent gives null before its children
			// are read.
			if (childIndex == -1 || component == null) {
				return component;
			}

			InterfaceComponent[] children = component.children;
			// A negative or too large index gives null rather than throwing.
			return children != null && childIndex >= 0 && childIndex < children.length ? children[childIndex] : null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "InterfaceLookup.getChild(" + ')');
		}
	}
}
