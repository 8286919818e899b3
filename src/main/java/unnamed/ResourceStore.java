package unnamed;

/** Holds the store archive that ClientUtil.initGlobals hands over. */
public class ResourceStore {
	/**
	 * Starts null, so any reader must run after the field has been set.
	 */
	static Archive archive;

	ResourceStore() {
	}
}
