package unnamed;

/**
 * What the client reports of its session: a hash of how it runs (the signers of its host component
 * and whether assertions are on) and the time stamp of its start.
 */
public class SessionInfo {
	/**
	 * Both fields are 0 in a new SessionInfo.
	 */
	int integrityHash;
	long stamp;
}
