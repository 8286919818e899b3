package unnamed;

/** Ends the spell selection. */
public class SelectionHandler {
	SelectionHandler() {
	}

	/**
	 * Ends the spell selection, if one is on, marking its component for redrawing, and clears the
	 * pending reset.
	 */
	public static void reset(byte unused) {
		try {
			if (SpellSelection.active) {
				SpellSelection.active = false;
				// Reading the stored ids back gives the component and child that
				// TargetSelection.begin passed to invalidate.
				ComponentInvalidator.invalidate(InterfaceLookup.getChild(InterfaceManager.components, SpellSelection.componentId * 379518741, client.selectedSpellChildIndex * 1640977507, (byte) 0), 0);
			}

			// This is cleared even when no selection was on.
			client.pendingSelectionReset = false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "SelectionHandler.reset(" + ')');
		}
	}
}
