package unnamed;

/** The ops of interface components that the client handles itself. */
public class ComponentActions {
	ComponentActions() {
	}

	/**
	 * Runs op `op` of the component (or its dynamic child): its op listener script, when it has
	 * one, with the op and the target text. It sends nothing.
	 */
	public static void invokeOp(int op, int id, int childIndex, int itemId, String target, byte unused) {
		try {
			// A missing component, or one without an op listener, makes the op do nothing.
			InterfaceComponent component = InterfaceLookup.getChild(InterfaceManager.components, id, childIndex, (byte) 0);
			if (component != null && component.opListener != null) {
				ComponentEvent event = new ComponentEvent();
				event.source = component;
				// The op is stored encoded, and readers multiply it back.
				event.opIndex = op * 1425344845;
				event.opBase = target;
				event.args = component.opListener;
				ScriptRunner.run(event, 0);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ComponentActions.invokeOp(" + ')');
		}
	}
}
