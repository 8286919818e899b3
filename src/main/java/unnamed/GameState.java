package unnamed;

/** The state the client is in now. */
public class GameState {
	/** The current state; the client's start sets it. */
	static GameStates current = GameStates.loading;
}
