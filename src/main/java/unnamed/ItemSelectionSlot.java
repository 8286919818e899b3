package unnamed;

/** The slot of the selected item; stored times inv(1984505983), read it times 1984505983. */
public class ItemSelectionSlot {
	static int slot;

	ItemSelectionSlot() {
	}

	/**
	 * Selects the item in the slot of the component (client.itemSelectionState 1) and marks the
	 * component for redrawing.
	 */
	public static void select(int componentId, int slot, int itemId) {
		try {
			ItemSelectionComponent.componentId = componentId * 674254355;
			ItemSelectionSlot.slot = slot * 472815487;
			ItemSelectionId.itemId = itemId * 1764005053;
			client.itemSelectionState = 886425529;
			ComponentInvalidator.invalidate(InterfaceManager.components.getComponent(componentId, 0), 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ItemSelectionSlot.select(" + ')');
		}
	}
}
