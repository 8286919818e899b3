package unnamed;

/** Starts the selection of a target for a spell. */
public class TargetSelection {
	TargetSelection() {
	}

	/**
	 * Selects the spell of the component (and child index) with the item, for targets of the
	 * mask's kinds, and marks the component for redrawing.
	 */
	public static void begin(int componentId, int childIndex, int targetMask, int itemId, int unused) {
		try {
			// These are stored in their scaled form. The raw componentId and childIndex go to
			// getChild below.
			SpellSelection.componentId = componentId * 238442557;
			client.selectedSpellChildIndex = childIndex * 289787211;
			client.selectedSpellItemId = itemId * 769150963;
			// Only targetMask is stored unscaled.
			SpellSelection.targetMask = targetMask;
			SpellSelection.active = true;
			ComponentInvalidator.invalidate(InterfaceLookup.getChild(InterfaceManager.components, componentId, childIndex, (byte) 0), 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "TargetSelection.begin(" + ')');
		}
	}
}
