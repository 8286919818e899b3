package unnamed;

/**
 * One component of an interface. Its id packs the interface (high 16 bits) and the component
 * (low 16 bits). requirementCount is stored times inv(-90114151); read it as
 * requirementCount * -90114151.
 */
public class InterfaceComponent {
	/**
	 * Example: interface 5, component 3 packs as 5 << 16 | 3 = 327683.
	 */
	final int id;
	/**
	 * Kept in stored form. Multiply it back before using it as the number of requirement scripts.
	 */
	int requirementCount;
	/** The requirement scripts, one per requirement (see ComponentRequirements). */
	int[][] instructions;
	int[] comparisonValues;
	/** The script (id first, then its arguments) run when an op of the component is chosen. */
	Object[] opListener;
	/** The server-set flags (bits 11..16: the kinds of target of its spell). */
	int flags;
	/** The verb of its spell, e.g. "Cast"; null for the default. */
	String spellAction;
	/** Whether the spell's name is shown as is rather than coloured. */
	boolean plainTarget;
	String targetName;
	String displayName;
	/** Children made at run time, by index. */
	InterfaceComponent[] children;
	/** Times it was marked for redrawing. */
	int invalidations;

	public InterfaceComponent(int id) {
		this.id = id;
	}

}
