package unnamed;

/** A flag that is set once its holder is ready. */
public class FlagHolder {
	boolean ready;
	/**
	 * ensureReady sets only ready; nothing here sets flag.
	 */
	boolean flag;

	/** Makes the holder ready to take its flag. */
	public void ensureReady() {
		this.ready = true;
	}
}
