package unnamed;

/**
 * The spell selected for a target: its component (stored times inv(379518741), read it times
 * 379518741), the kinds of target it takes, and whether a selection is on. Its child index and item
 * are client.selectedSpellChildIndex and client.selectedSpellItemId.
 */
public class SpellSelection {
	static int componentId;
	static int targetMask;
	static boolean active;

	/**
	 * TargetSelection.begin stores componentId times 238442557, the inverse named above.
	 */
	SpellSelection() {
	}
}
