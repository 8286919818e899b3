/*
 * Checks InterpolatingMover, which carries a Coordinate's x, y and orientation from a start to an
 * end across a window of ticks. Every mover can be started through any of three starters. It is
 * then read at a given time through three stepping methods, which must give the same position and
 * the same flag that the window is over. A helper builds a coordinate, and another asserts x, y
 * and orientation at index 0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InterpolatingMoverTest {
	@BeforeEach
	void start() {
		EasingTest.startClient();
	}

	static Coordinate at(int x, int y, int orientation) {
		Coordinate c = new Coordinate();
		Coordinate.setPosition(c, x, y, (byte) 0);
		c.setOrientation(orientation, (short) 0);
		return c;
	}

	static void assertAt(Coordinate c, int x, int y, int orientation) {
		assertEquals(x, c.getX(0));
		assertEquals(y, c.getY(0));
		assertEquals(orientation, Coordinate.getOrientation(c, 0));
	}

	/** A mover started at time 1 on a step of 7 ticks: its window runs from 0 (time - 1) to 10 (duration + timeOffset's 3). */
	static InterpolatingMover mover(int starter, Coordinate from, Coordinate to) {
		return mover(starter, from, new MoveStep(to, 7), 1);
	}

	/** A mover started at the time on the step, through the starter (0 init, 1 reset, 2 restart). */
	static InterpolatingMover mover(int starter, Coordinate from, MoveStep step, int time) {
		InterpolatingMover mover = new InterpolatingMover();
		if (starter == 0) {
			mover.initInterpolation(from, step, time, 0);
		} else if (starter == 1) {
			mover.resetInterpolation(from, step, time);
		} else {
			mover.restartInterpolation(from, step, time);
		}
		return mover;
	}

	/** The position at time t, through each of the three ways; all must agree. */
	static boolean step(InterpolatingMover mover, int t, int x, int y, int orientation) {
		Coordinate out = new Coordinate();
		// stepInterpolation is the reference reading. The other two forms write into fresh
		// Coordinates, so no output from an earlier form can leak into a later check.
		boolean over = mover.stepInterpolation(out, t, 0);
		assertAt(out, x, y, orientation);
		assertEquals(over, mover.interpolateStep(out = new Coordinate(), t, 0));
		assertAt(out, x, y, orientation);
		assertEquals(over, mover.interpolateAt(out = new Coordinate(), t, 0, (byte) 0));
		assertAt(out, x, y, orientation);
		return over;
	}

	@Test
	void theStepGivesThePositionBetweenStartAndEndByTime() {
		for (int starter = 0; starter < 3; starter++) {
			InterpolatingMover mover = mover(starter, at(100, 200, 0), at(200, 400, 512));
			// With the window running from 0 to 10, time 5 is halfway: x = 100 + 100 * 5 / 10 =
			// 150, y = 300 and orientation 256. From time 10 on, the position stays at the end and
			// the step reports that the window is over.
			assertFalse(step(mover, 0, 100, 200, 0));
			assertFalse(step(mover, 5, 150, 300, 256));
			assertTrue(step(mover, 10, 200, 400, 512));
			assertTrue(step(mover, 14, 200, 400, 512));
		}
	}

	@Test
	void aStepStartedLateEndsByTheTimeBaseOfItsStart() {
		// a time base of 20 set after the class has loaded: a step of 5 started at 20 runs from 19 to 28
		new InterpolatingMover();
		client.timeBase = 20 * -1003260395;
		for (int starter = 0; starter < 3; starter++) {
			// The window runs from 19 to 28, nine ticks long. At time 21, two ticks in, x = 100 +
			// 90 * 2 / 9 = 120.
			InterpolatingMover mover = mover(starter, at(100, 0, 0), new MoveStep(at(190, 0, 0), 5), 20);
			assertFalse(step(mover, 21, 120, 0, 0));
			assertTrue(step(mover, 28, 190, 0, 0));
		}
	}

	@Test
	void theFrameClockPlacesThePositionBetweenTicks() {
		InterpolatingMover mover = mover(0, at(100, 200, 0), at(200, 400, 512));
		// interpolateAt adds the frame clock's partial tick, so time 2 reads as 2.5 of 10. That
		// gives x = 100 + 100 * 0.25 = 125, y = 250 and orientation 128.
		FrameClock.partialTick = 0.5;
		Coordinate out = new Coordinate();
		assertFalse(mover.interpolateAt(out, 2, 0, (byte) 0));
		assertAt(out, 125, 250, 128);
	}

	@Test
	void anEmptyOrBackwardWindowSnapsToTheEnd() {
		// The end is always 7 + 3 = 10. Starting at 11 gives a window from 10 to 10, which is
		// empty, and starting at 30 gives one from 29 to 10, which runs backward. Either way,
		// reading at 0 gives the end point and reports the window as over.
		for (int time : new int[] {11, 30}) {
			InterpolatingMover mover = new InterpolatingMover();
			mover.initInterpolation(at(0, 0, 0), new MoveStep(at(50, 60, 70), 7), time, 0);
			assertTrue(step(mover, 0, 50, 60, 70));
		}
	}

	@Test
	void theOrientationTurnsTheShorterWayRound() {
		// Orientations wrap at 2048. From 1900 to 100 the short way is +248 through 0, so halfway
		// is 1900 + 124 = 2024. The reverse trip gives 100 - 124 = -24, which wraps to 2024. A
		// half turn, 0 to 1024, goes upward to 512.
		assertFalse(step(mover(0, at(0, 0, 1900), at(0, 0, 100)), 5, 0, 0, 2024));
		assertFalse(step(mover(0, at(0, 0, 100), at(0, 0, 1900)), 5, 0, 0, 2024));
		assertFalse(step(mover(0, at(0, 0, 0), at(0, 0, 1024)), 5, 0, 0, 512));
	}

	@Test
	void aShiftMovesBothEndsTogether() {
		// setBounds, setSize and updateSize each add (10, -20) to both ends of the path, so its
		// shape is kept. The start becomes (110, 180), the end (210, 380), and the middle at time
		// 5 is (160, 280).
		for (int shift = 0; shift < 3; shift++) {
			InterpolatingMover mover = mover(0, at(100, 200, 0), at(200, 400, 0));
			if (shift == 0) {
				mover.setBounds(10, -20, 0);
			} else if (shift == 1) {
				mover.setSize(10, -20);
			} else {
				mover.updateSize(10, -20);
			}
			step(mover, 0, 110, 180, 0);
			step(mover, 5, 160, 280, 0);
			step(mover, 10, 210, 380, 0);
		}
	}
}
