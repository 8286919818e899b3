package unnamed;

/** The states the client goes through. Only the logged-in state is told apart by the players' code. */
public enum GameStates {
	/** Not logged in, or still loading the region. */
	loading,
	/** Logged in, with the region loaded. */
	active;
}
