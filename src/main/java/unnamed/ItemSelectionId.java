package unnamed;

/** The id of the selected item; stored times inv(1361905301), read it times 1361905301. */
public class ItemSelectionId {
	/**
	 * The multiplier is odd, so equal stored values mean equal ids.
	 */
	static int itemId;

	ItemSelectionId() {
	}
}
