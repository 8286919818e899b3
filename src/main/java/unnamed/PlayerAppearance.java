package unnamed;

/** What a player looks like: body type, the item or body part in each slot, and the colours. */
public class PlayerAppearance {
	/** Slots of worn items and body parts. */
	static final int SLOTS = 12;

	/** Colours that can be chosen (hair, torso, legs, feet, skin). */
	static final int COLORS = 5;

	final boolean female;
	final int[] equipment;
	final int[] colors;

	/**
	 * The arrays are kept as given, not copied, so changing them later changes this appearance.
	 */
	PlayerAppearance(boolean female, int[] equipment, int[] colors) {
		this.female = female;
		this.equipment = equipment;
		this.colors = colors;
	}
}
