/*
 * Moves a coordinate from a start point to a step's destination over time. Each init, reset or
 * restart method copies both points and records encoded start and end times, taken from the given
 * time and from the step's duration plus the client time offset. A later interpolate call turns
 * the current time into progress between those times, writes the blended point and returns true
 * once the end is reached. The offset methods shift both points together, so the path moves
 * without changing its shape.
 */
package unnamed;

public class InterpolatingMover extends Interpolator {
	/**
	 * Final, so callers copy into it rather than replacing it.
	 */
	final Coordinate startPoint = new Coordinate();
	int startTime = 0;
	final Coordinate endPoint = new Coordinate();
	/**
	 * Taken from client.timeBase when a step starts.
	 */
	static int timeOffset() {
		return 1702791567 + 127952049 * client.timeBase;
	}
	int endTime = 0;

	InterpolatingMover() {
	}

	@Override
	void initInterpolation(Coordinate start, MoveStep step, int time, int check) {
		try {
			this.startPoint.copyFrom(start, (byte)0);
			this.endPoint.copyFrom(step.destination, (byte)0);
			// Stored as time - 1, so the step starts one tick before the given time.
			this.startTime = -37473831 * (time - 1);
			this.endTime = -1665314073 * step.duration + timeOffset() * -972555045;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tq.at(" + ')');
		}
	}

	@Override
	boolean stepInterpolation(Coordinate out, int currentTime, int check) {
		// A zero or negative span snaps straight to the end point and reports the step done.
		if(1543323241 * this.startTime >= this.endTime * 1939409911) {
			out.copyFrom(this.endPoint, (byte)0);
			return true;
		} else {
			float progress = TimeMath.progress(currentTime, this.startTime * 1543323241, this.endTime * 1939409911, (byte)36);
			PointMath.interpolate(this.startPoint, this.endPoint, progress, out, -1121442866);
			return progress >= 1.0F;
		}
	}

    /**
     * Fraction of the way value lies from start to end, not clamped. Example: value 15, start 10,
     * end 30 gives 0.25. Equal start and end divide by zero, so callers check the span first.
     */
    public static float inverseLerp(float value, int start, int end) {
        return (value - start) / (end - start);
    }

    /**
     * Clamps ratio into 0..1, then moves by the truncated fraction of each axis distance; x and y
     * are decoded, blended and re-encoded.
     */
    public static void lerpPoint(Coordinate from, Coordinate to, float ratio, Coordinate out) {

        if (ratio < 0) {
            ratio = 0;
        }

        if (ratio > 1) {
            ratio = 1;
        }

        int xDist = to.x * -1017755391 - from.x * -1017755391;
        int yDist = to.y * 855251639 - from.y * 855251639;
        int xMoved = (int) (ratio * xDist);
        int yMoved = (int) (ratio * yDist);
        out.x = (from.x * -1017755391 + xMoved) * -998590719;
        out.y = (from.y * 855251639 + yMoved) * 558883591;
        // orientation wraps at 2048; take the shorter way round
        int d = (to.orientation * -920600271 - from.orientation * -920600271 & 2047);
        // Example: from 2000 to 100 gives (100 - 2000) & 2047 = 148, a forward turn; from 100 to
        // 2000 gives 1900, which becomes -148, a backward turn.
        if (d > 1024) {
            d = -(2048 - d);
        }

        d = (int) (d * ratio);
        // Masking with 2047 wraps the sum back into 0..2047, e.g. 2000 + 148 = 2148 becomes 100.
        out.orientation = ((from.orientation * -920600271 + d & 2047) * -123930671);
    }

	/**
	 * Shifts both ends by the same amount so an active step keeps its direction and length.
	 */
	@Override
	void setBounds(int dx, int dy, int check) {
		try {
			this.startPoint.offset(dx, dy, -963978268);
			this.endPoint.offset(dx, dy, -963978268);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tq.aj(" + ')');
		}
	}

	@Override
	void resetInterpolation(Coordinate start, MoveStep step, int time) {
		this.startPoint.copyFrom(start, (byte)0);
		this.endPoint.copyFrom(step.destination, (byte)0);
		this.startTime = -37473831 * (time - 1);
		this.endTime = -1665314073 * step.duration + timeOffset() * -972555045;
	}

	@Override
	void setSize(int dx, int dy) {
		this.startPoint.offset(dx, dy, -963978268);
		this.endPoint.offset(dx, dy, -963978268);
	}

	@Override
	boolean interpolateStep(Coordinate out, int currentTime, int check) {
		if(1543323241 * this.startTime >= this.endTime * 1939409911) {
			out.copyFrom(this.endPoint, (byte)0);
			return true;
		} else {
			float progress = TimeMath.progress(currentTime, this.startTime * 1543323241, this.endTime * 1939409911, (byte)-44);
			PointMath.interpolate(this.startPoint, this.endPoint, progress, out, -2016399894);
			return progress >= 1.0F;
		}
	}

	@Override
	void restartInterpolation(Coordinate start, MoveStep step, int time) {
		this.startPoint.copyFrom(start, (byte)0);
		this.endPoint.copyFrom(step.destination, (byte)0);
		this.startTime = -37473831 * (time - 1);
		this.endTime = -1665314073 * step.duration + timeOffset() * -972555045;
	}

	/**
	 * Total glyph width divided by glyph count; integer division truncates, and zero glyphs throws
	 * ArithmeticException.
	 */
	public static int getAverageWidth(Sprite sprite) {
		if(sprite == null) {
			sprite.validate();
		}

		return sprite.getTotalWidth((byte)102) / sprite.glyphs.count;
	}

	@Override
	void updateSize(int dx, int dy) {
		this.startPoint.offset(dx, dy, -963978268);
		this.endPoint.offset(dx, dy, -963978268);
	}

	@Override
	boolean interpolateAt(Coordinate out, int currentTime, int check, byte flag) {
        if (startTime * 1543323241 >= endTime * 1939409911) {
            PositionUtil.copy(out, endPoint);
            return true;
        } else {
            // Adds the partial tick so the position moves smoothly between whole ticks; the ratio
            // is clamped later inside lerpPoint.
            float ratio = currentTime + (float) FrameClock.partialTick;
            ratio = inverseLerp(ratio, startTime * 1543323241, endTime * 1939409911);
            lerpPoint(startPoint, endPoint, ratio, out);
            return ratio >= 1.0;
        }
	}

	/**
	 * Same blend as lerpPoint, but it reads and writes through the accessor methods and takes the
	 * turn from AngleMath.delta.
	 */
	static void lerpPointViaAccessors(Coordinate from, Coordinate to, float ratio, Coordinate out) {
		ratio = MathUtil.clamp(0.0F, 1.0F, ratio, -352774530);
		int xDist = to.getX(-515632087) - from.getX(-1357134020);
		int yDist = to.getY(285281011) - from.getY(363217371);
		int xMoved = (int)(xDist * ratio);
		int yMoved = (int)(yDist * ratio);
		Coordinate.setPosition(out, from.getX(-905277682) + xMoved, from.getY(812350449) + yMoved, (byte)-9);
		int fromOrientation = Coordinate.getOrientation(from, 1629040739);
		int toOrientation = Coordinate.getOrientation(to, 1325008873);
		int turn = AngleMath.delta(fromOrientation, toOrientation, -1545934572);
		int partialTurn = (int)(turn * ratio);
		out.setOrientation(Coordinate.getOrientation(from, 1847432573) + partialTurn, (short)106);
	}

	/**
	 * True for 32..126, 128..159 and 161..255, and for any non-zero char listed in
	 * Cp1252Codec.HIGH_CHARS. So 127, 160 and chars below 32 are true only if listed there, and
	 * char 0 is always false. Any check of 192 or more throws IllegalStateException on most paths.
	 */
	public static boolean isPrintableChar(char c, short check) {
		try {
			if(c >= 32) {
				if(check >= 192) {
					throw new IllegalStateException();
				}

				if(c < 127) {
					return true;
				}

				if(check >= 192) {
					throw new IllegalStateException();
				}
			}

			if(c > 127) {
				if(check >= 192) {
					throw new IllegalStateException();
				}

				if(c < 160) {
					return true;
				}

				if(check >= 192) {
					throw new IllegalStateException();
				}
			}

			if(c > 160) {
				if(check >= 192) {
					throw new IllegalStateException();
				}

				if(c <= 255) {
					if(check >= 192) {
						throw new IllegalStateException();
					}

					return true;
				}
			}

			if(c != 0) {
				char[] chars = Cp1252Codec.HIGH_CHARS;

				for(int i = 0; i < chars.length; ++i) {
					if(check >= 192) {
						throw new IllegalStateException();
					}

					if(c == chars[i]) {
						if(check >= 192) {
							throw new IllegalStateException();
						}

						return true;
					}
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tq.ag(" + ')');
		}
	}
}
