package unnamed;

/** The component of the selected item; stored times inv(-1977504741), read it times -1977504741. */
public class ItemSelectionComponent {
	/**
	 * Set and read only through the multiplication, never as a plain component id.
	 */
	static int componentId;

	ItemSelectionComponent() {
	}
}
