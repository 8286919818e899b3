package unnamed;

/**
 * Opens sessions for the client (QueuedLogin.createLogin).
 */
public final class SessionFactory {
	private SessionFactory() {
	}

	/** A new session of the given type and category, keeping the caller's flag. */
	public static Session create(String type, int category, boolean flag, int check) {
		// Every call makes a new Session; nothing is cached or shared.
		try {
			return new Session(type, category, flag);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "SessionFactory.create(" + ')');
		}
	}
}
