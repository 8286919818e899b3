package unnamed;

/** A flag that is set once its holder is ready. */
public class FlagHolder {
	boolean flag;

	/** Makes the holder ready to take its flag; nothing here waits on that, so it does nothing. */
	public void ensureReady() {
	}
}
