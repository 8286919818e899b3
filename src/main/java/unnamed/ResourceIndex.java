package unnamed;

/** Holds the index archive that ClientUtil.initGlobals hands over. */
public class ResourceIndex {
	/**
	 * Starts null, so any reader must run after the field has been set.
	 */
	static Archive archive;

	ResourceIndex() {
	}
}
