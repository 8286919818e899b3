package unnamed;

/**
 * A position (x, y) with an orientation in 2048ths of a turn (0..2047). Each field is stored
 * multiplied by a constant: x times -998590719 (read back times -1017755391), y times 558883591
 * (read back times 855251639), orientation times -123930671 (read back times -920600271).
 */
public class Coordinate {
	int x;
	int y;
	int orientation;

	public Coordinate() {
	}

	/** Takes the position and orientation of another coordinate. */
	public void copyFrom(Coordinate other, byte unused) {
		try {
			// Copies the stored values as they are. Both objects use the same constants, so
			// nothing needs decoding.
			this.x = other.x;
			this.y = other.y;
			this.orientation = other.orientation;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Coordinate.copyFrom(" + ')');
		}
	}

	public int getX(int unused) {
		return this.x * -1017755391;
	}

	public int getY(int unused) {
		return this.y * 855251639;
	}

	public static int getOrientation(Coordinate coordinate, int unused) {
		try {
			return coordinate.orientation * -920600271;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Coordinate.getOrientation(" + ')');
		}
	}

	/** Sets the orientation, wrapped into 0..2047. */
	public void setOrientation(int orientation, short unused) {
		// The mask runs before encoding, so negative or large input wraps: -1 becomes 2047, and
		// 2048 becomes 0.
		this.orientation = (orientation & 2047) * -123930671;
	}

	public static void setPosition(Coordinate coordinate, int x, int y, byte unused) {
		try {
			coordinate.x = x * -998590719;
			coordinate.y = y * 558883591;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Coordinate.setPosition(" + ')');
		}
	}

	/** Moves the position by dx, dy; the orientation stays. */
	public void offset(int dx, int dy, int unused) {
		try {
			// Decodes, adds, then re-encodes. Adding dx to the stored value directly would not
			// move the position by dx.
			this.x = (this.x * -1017755391 + dx) * -998590719;
			this.y = (this.y * 855251639 + dy) * 558883591;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Coordinate.offset(" + ')');
		}
	}
}
