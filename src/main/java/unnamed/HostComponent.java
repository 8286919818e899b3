package unnamed;

/** The host side of the client: the component that the client is shown in. */
public class HostComponent {
	static HostComponent instance;

	/** The component the client is shown in (the client itself when the host gives none). */
	final Object component;

	HostComponent(Object component) {
		// Stored as passed; this constructor checks nothing.
		this.component = component;
	}
}
