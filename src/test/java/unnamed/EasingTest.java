/*
 * Checks eased animation along a circular arc. Each advance adds one tick up to the duration, and
 * currentValue applies the chosen stage's easing curve to the fraction of ticks elapsed, running
 * from 0 to 1. Stages 0 to 27 are valid; any other stage falls back to stage 0, the linear curve.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EasingTest {
	static void startClient() {
		new client().start(new Callbacks() {
			@Override
			public void post(Object event) {
			}

			@Override
			public void postDeferred(Object event) {
			}
		});
	}

	static CircularArcPath path(int duration, int stage) {
		return new CircularArcPath(100, 0, 0, -100, 0, 0, 0, 100, duration, stage);
	}

	static int ticks(EasedAnimation path) {
		return path.elapsedTicks * 323333331;
	}

	@BeforeEach
	void start() {
		startClient();
	}

	@Test
	void eachAdvanceMovesOneTickAlongTheStageCurveUntilTheDuration() {
		CircularArcPath path = path(4, 4); // stage 4: quadratic in
		assertEquals(0.0, path.currentValue(0));
		EasedAnimation.advance(path);
		assertEquals(1, ticks(path));
		// Quadratic in: 1 of 4 ticks gives 0.25 squared, 0.0625; 2 ticks give 0.25; 3 ticks give
		// 0.5625.
		assertEquals(0.0625, path.currentValue(0), 1e-12);
		path.advanceStep();
		assertEquals(0.25, path.currentValue(0), 1e-12);
		path.advanceTick((byte) 1); // a guard of 1 skips the step
		assertEquals(2, ticks(path));
		path.advanceTick((byte) 0);
		assertEquals(0.5625, path.currentValue(0), 1e-12);
		// This loop tries up to nine more steps, yet the ticks stop at the duration of 4.
		for (int i = 0; i < 3; i++) {
			EasedAnimation.advance(path);
			path.advanceStep();
			path.advanceTick((byte) 0);
		}
		assertEquals(4, ticks(path));
		assertEquals(1.0, path.currentValue(0));
	}

	@Test
	void aStageOutsideTheTableFallsBackToTheLinearStage() {
		for (int stage : new int[] {-1, 28, Integer.MIN_VALUE}) {
			CircularArcPath path = path(4, stage);
			assertEquals(0, path.stageIndex * 2061351653);
			EasedAnimation.advance(path);
			// Linear: 1 of 4 ticks gives 0.25.
			assertEquals(0.25, path.currentValue(0), 1e-12);
		}
		assertEquals(27, path(4, 27).stageIndex * 2061351653);
	}

	@Test
	void everyStageRunsFromZeroToOne() {
		for (int stage = 0; stage <= 27; stage++) {
			CircularArcPath path = path(3, stage);
			assertEquals(0.0, path.currentValue(0), 1e-9, "stage " + stage);
			for (int i = 0; i < 3; i++) {
				EasedAnimation.advance(path);
			}
			assertEquals(1.0, path.currentValue(0), 1e-9, "stage " + stage);
			// a step without duration is over at once
			assertEquals(1.0, path(0, stage).currentValue(0), 1e-9, "stage " + stage);
		}
	}
}
