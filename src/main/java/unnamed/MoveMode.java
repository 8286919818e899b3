package unnamed;

/**
 * How an actor reaches a new tile of its route: by walking there, by being put there at once, or by
 * the faster step.
 */
public enum MoveMode {
	/** Walks one step at the normal pace. */
	NORMAL,
	/** Is put on the tile at once, dropping the route. */
	INSTANT,
	/** Takes the step at the faster pace. */
	ALTERNATE;
}
