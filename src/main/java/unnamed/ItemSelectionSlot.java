package unnamed;

/** The slot of the selected item; stored times inv(1984505983), read it times 1984505983. */
public class ItemSelectionSlot {
	/**
	 * Zero until first set; read it multiplied before using it as a slot.
	 */
	static int slot;

	ItemSelectionSlot() {
	}

}
