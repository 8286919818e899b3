package unnamed;

/** The session of the client. */
public class SessionState {
	static SessionInfo info = new SessionInfo();

	/**
	 * client.startMenu replaces info with a new SessionInfo.
	 */
	SessionState() {
	}
}
