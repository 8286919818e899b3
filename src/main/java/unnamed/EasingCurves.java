package unnamed;

/**
 * The easing curves by stage (EasedAnimation.stageIndex, 0..EasedAnimation.MAX_STAGE): stage 0 is
 * linear, then nine families each as in, out and in-out, in this order: sine (1..3), quadratic
 * (4..6), cubic (7..9), quartic (10..12), quintic (13..15), exponential (16..18), circular (19..21),
 * back (22..24, overshooting a little) and bounce (25..27). Each goes from 0 at t = 0 to 1 at t = 1.
 */
public class EasingCurves {
	/** The curves by stage; client.startMotion sets it to build(). */
	public static Easing[] curves;

	static final double BACK = 1.70158;
	/**
	 * The in-out back curve overshoots with this larger constant, 1.70158 * 1.525, about 2.595.
	 */
	static final double BACK_IN_OUT = BACK * 1.525;

	EasingCurves() {
	}

	/** The 28 curves, stage 0 to 27. */
	public static Easing[] build() {
		try {
			// An entry's place in this array is its stage index, so inserting or moving one shifts
			// every later stage.
			return new Easing[] {
				t -> t,
				t -> 1.0 - Math.cos(t * Math.PI / 2.0),
				t -> Math.sin(t * Math.PI / 2.0),
				t -> -(Math.cos(Math.PI * t) - 1.0) / 2.0,
				powerIn(2), powerOut(2), powerInOut(2),
				powerIn(3), powerOut(3), powerInOut(3),
				powerIn(4), powerOut(4), powerInOut(4),
				powerIn(5), powerOut(5), powerInOut(5),
				t -> t <= 0.0 ? 0.0 : Math.pow(2.0, 10.0 * t - 10.0),
				t -> t >= 1.0 ? 1.0 : 1.0 - Math.pow(2.0, -10.0 * t),
				t -> t <= 0.0 ? 0.0 : t >= 1.0 ? 1.0
						: t < 0.5 ? Math.pow(2.0, 20.0 * t - 10.0) / 2.0 : (2.0 - Math.pow(2.0, -20.0 * t + 10.0)) / 2.0,
				t -> 1.0 - Math.sqrt(1.0 - t * t),
				t -> Math.sqrt(1.0 - (t - 1.0) * (t - 1.0)),
				t -> t < 0.5 ? (1.0 - Math.sqrt(1.0 - 4.0 * t * t)) / 2.0
						: (Math.sqrt(1.0 - (2.0 - 2.0 * t) * (2.0 - 2.0 * t)) + 1.0) / 2.0,
				t -> (BACK + 1.0) * t * t * t - BACK * t * t,
				t -> 1.0 + (BACK + 1.0) * Math.pow(t - 1.0, 3.0) + BACK * Math.pow(t - 1.0, 2.0),
				t -> t < 0.5 ? 4.0 * t * t * ((BACK_IN_OUT + 1.0) * 2.0 * t - BACK_IN_OUT) / 2.0
						: (Math.pow(2.0 * t - 2.0, 2.0) * ((BACK_IN_OUT + 1.0) * (2.0 * t - 2.0) + BACK_IN_OUT) + 2.0) / 2.0,
				t -> 1.0 - bounceOut(1.0 - t),
				EasingCurves::bounceOut,
				t -> t < 0.5 ? (1.0 - bounceOut(1.0 - 2.0 * t)) / 2.0 : (1.0 + bounceOut(2.0 * t - 1.0)) / 2.0
			};
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "EasingCurves.build(" + ')');
		}
	}

	static Easing powerIn(int power) {
		return t -> Math.pow(t, power);
	}

	static Easing powerOut(int power) {
		// The mirror of powerIn: power 2 at t = 0.5 gives 1 - 0.25 = 0.75.
		return t -> 1.0 - Math.pow(1.0 - t, power);
	}

	static Easing powerInOut(int power) {
		// The two halves meet at t = 0.5 with 0.5; for power 3, 4 * 0.125 = 0.5 and 1 - 1 / 2 =
		// 0.5.
		return t -> t < 0.5 ? Math.pow(2.0, power - 1) * Math.pow(t, power) : 1.0 - Math.pow(2.0 - 2.0 * t, power) / 2.0;
	}

	/** A ball dropped onto the floor: reaches 1 first at t = 1 / 2.75, then bounces lower each time. */
	static double bounceOut(double t) {
		// n is 2.75 squared, so the first arc n * t * t reaches exactly 1 at t = 1 / 2.75.
		final double n = 7.5625;
		final double d = 2.75;
		if (t < 1.0 / d) {
			return n * t * t;
		} else if (t < 2.0 / d) {
			// Each later arc is centred between its bounds, so it starts and ends at 1: at t = 1 /
			// d, 7.5625 * (0.5 / 2.75)^2 + 0.75 = 1.
			t -= 1.5 / d;
			return n * t * t + 0.75;
		} else if (t < 2.5 / d) {
			t -= 2.25 / d;
			return n * t * t + 0.9375;
		} else {
			t -= 2.625 / d;
			return n * t * t + 0.984375;
		}
	}
}
