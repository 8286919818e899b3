package unnamed;

/** Texts that components show. */
public class ComponentText {
	ComponentText() {
	}

	/** The verb of the component's spell, or null when it gives none (or an empty one). */
	public static String spellAction(InterfaceComponent component, byte unused) {
		String action = component.spellAction;
		return action == null || action.isEmpty() ? null : action;
	}
}
