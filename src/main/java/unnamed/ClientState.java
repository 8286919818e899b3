package unnamed;

/** Whether the client is loading, and how many load steps it has counted (Resource.resetLoadState clears both). */
public class ClientState {
	/**
	 * Both fields are static, so the whole client shares one load state.
	 */
	static boolean loading;

	static int loadCount;

	ClientState() {
	}
}
