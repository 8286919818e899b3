package unnamed;

/** Menu ops that act on the client itself. */
public class MenuHelper {
	MenuHelper() {
	}

	/** Menu opcode 26: closes the open modal interface, marking its root for redrawing. */
	public static void closeModalInterface(int unused) {
		try {
			int modal = InterfaceManager.modalInterface;
			// -1 means no modal is open, so a second call does nothing.
			if (modal != -1) {
				InterfaceManager.modalInterface = -1;
				// The id of the interface's root component is the interface id shifted left 16
				// bits.
				ComponentInvalidator.invalidate(InterfaceManager.components.getComponent(modal << 16, 0), 0);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "MenuHelper.closeModalInterface(" + ')');
		}
	}
}
