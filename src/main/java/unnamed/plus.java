package unnamed;

/** The host side of the client: the component that the client is shown in. */
public class plus {
	static plus instance;

	/** The component the client is shown in (the client itself when the host gives none). */
	final Object component;

	plus(Object component) {
		this.component = component;
	}
}
