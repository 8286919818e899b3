package unnamed;

/**
 * One step of a movement: where it ends and its duration in client ticks. The duration is stored
 * times -1917314527 (InterpolatingMover reads it back through the pair of multipliers that ends at
 * -1370887711).
 */
public class MoveStep {
	final Coordinate destination;
	int duration;

	public MoveStep(Coordinate destination, int duration) {
		this.destination = destination;
		// Stored scaled. The wrapped int multiply is undone when the duration is read back.
		this.duration = duration * -1917314527;
	}
}
