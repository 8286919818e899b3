package unnamed;

/**
 * Moves a position along one step over time. Each kind of operation stands under several names
 * that subclasses implement alike: start a step (initInterpolation, resetInterpolation,
 * restartInterpolation), give the position at a time and whether the step is over
 * (stepInterpolation, interpolateStep, interpolateAt), and shift the whole step (setBounds, setSize,
 * updateSize).
 */
public abstract class Interpolator {
	Interpolator() {
	}

	/** Starts moving from start toward the step's destination at the given time. */
	abstract void initInterpolation(Coordinate start, MoveStep step, int time, int check);

	/**
	 * Another name for starting a step, with initInterpolation's contract.
	 */
	abstract void resetInterpolation(Coordinate start, MoveStep step, int time);

	/**
	 * Also starts a step, as initInterpolation does.
	 */
	abstract void restartInterpolation(Coordinate start, MoveStep step, int time);

	/** Puts the position at currentTime into out; true once the step is over. */
	abstract boolean stepInterpolation(Coordinate out, int currentTime, int check);

	/**
	 * Another name for stepInterpolation: the position at currentTime goes into out, true once
	 * over.
	 */
	abstract boolean interpolateStep(Coordinate out, int currentTime, int check);

	/** As stepInterpolation, with the partial tick of the frame (FrameClock) added to the time. */
	abstract boolean interpolateAt(Coordinate out, int currentTime, int check, byte flag);

	/** Moves both ends of the step by dx, dy. */
	abstract void setBounds(int dx, int dy, int check);

	/**
	 * Shifts both ends as setBounds does, despite the name.
	 */
	abstract void setSize(int dx, int dy);

	/**
	 * Same contract as setBounds.
	 */
	abstract void updateSize(int dx, int dy);
}
