package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CircularArcPathTest {
	@BeforeEach
	void start() {
		EasingTest.startClient();
	}

	/** The arc point (x, y) and the straight-line value at each tick of a linear path over 2 ticks. */
	static void assertRuns(PointSource path, int[]... points) {
		// Each entry is {x, y, linear value} for one tick; every getter twin must agree before the
		// path advances one tick.
		for (int[] p : points) {
			assertEquals(p[0], path.getXAt(0));
			assertEquals(p[0], path.getX2());
			for (int y : new int[] {path.getY((byte) 0), path.getY1(), path.getY2(), path.getY3(), path.getY4(), path.getY5()}) {
				assertEquals(p[1], y);
			}
			for (int v : new int[] {path.getX((byte) 0), path.getX1(), path.getX3(), path.getX4()}) {
				assertEquals(p[2], v);
			}
			EasedAnimation.advance(path);
		}
	}

	@Test
	void thePointRunsOnTheCircleFromTheStartThroughTheMiddleToTheEnd() {
		// start (100, 0), end (-100, 0), middle (0, 100): the upper half of the circle of radius 100 about 0
		CircularArcPath path = new CircularArcPath(100, 0, 10, -100, 0, 30, 0, 100, 2, 0);
		assertEquals(100.0, path.radius, 1e-9);
		// Tick 1 of 2 lands on the middle point, and the third value runs linearly from the
		// start's 10 to the end's 30.
		assertRuns(path, new int[] {100, 0, 10}, new int[] {0, 100, 20}, new int[] {-100, 0, 30});
	}

	@Test
	void anArcThroughTheWrapOfTheAngleGoesTheWayOfTheMiddlePoint() {
		// start at -90 degrees, middle at 180, end at 90: the sweep must pass 180, not 0
		CircularArcPath path = new CircularArcPath(0, -100, 0, 0, 100, 0, -100, 0, 2, 0);
		// Both directions of this arc must pass (-100, 0); the middle point, not the shorter way
		// round, picks the side of the sweep.
		assertRuns(path, new int[] {0, -100, 0}, new int[] {-100, 0, 0}, new int[] {0, 100, 0});
		path = new CircularArcPath(0, 100, 0, 0, -100, 0, -100, 0, 2, 0);
		assertRuns(path, new int[] {0, 100, 0}, new int[] {-100, 0, 0}, new int[] {0, -100, 0});
	}

	@Test
	void aLevelChordStillGivesTheCircleThroughTheThreePoints() {
		// both on the circle of radius 100 about 0: a level first chord, then a level second chord
		CircularArcPath path = new CircularArcPath(-60, -80, 0, 100, 0, 0, 60, -80, 2, 0);
		// The middle tick is halfway through the sweep, not at the middle point: from -126.87 to 0
		// degrees the halfway angle is -63.43, giving (44.7, -89.4), rounded to (45, -89).
		assertRuns(path, new int[] {-60, -80, 0}, new int[] {45, -89, 0}, new int[] {100, 0, 0});
		path = new CircularArcPath(100, 0, 0, -60, 80, 0, 60, 80, 2, 0);
		assertRuns(path, new int[] {100, 0, 0}, new int[] {45, 89, 0}, new int[] {-60, 80, 0});
	}

	@Test
	void threePointsOnALineLeaveTheRadiusZeroAndStayAtTheEnd() {
		CircularArcPath path = new CircularArcPath(0, 0, 0, 20, 10, 8, 10, 5, 2, 0);
		// Collinear points give no circle, so the radius keeps 0 and the point sits at the end
		// (20, 10) from the first tick.
		assertEquals(0.0, path.radius);
		// The third value still runs linearly, 0, 4, 8, although the point does not move.
		assertRuns(path, new int[] {20, 10, 0}, new int[] {20, 10, 4}, new int[] {20, 10, 8});
	}
}
