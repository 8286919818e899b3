package unnamed;

/**
 * Opens sessions for the client (QueuedLogin.createLogin).
 */
public final class ClientFactory {
	private ClientFactory() {
	}

	/** A new session; nothing reads its type, category or flag, so the session keeps none of them. */
	public static Session create(String type, int category, boolean flag, int check) {
		try {
			return new Session();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ClientFactory.create(" + ')');
		}
	}
}
