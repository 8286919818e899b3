package unnamed;

/** Something of the world that keeps a counter, reset by ClanChatMember.resetCounter. */
public class Entity {
	/** The counter, kept in its stored form; reset puts back its start value. */
	int counter;

	/** Puts the counter back to its start value (the value that resetCounter stores). */
	void reset() {
		this.counter = -1341743953;
	}

	/**
	 * A scale kept in 256ths as the percent that scripts use (ValueScaling.decodeScale the other way),
	 * rounded: 256 gives 100, and every percent read in comes back out unchanged.
	 */
	public static int encodeScale(int scale, byte unused) {
		try {
			// Adding 128, half of 256, rounds to nearest, so 384 gives 150. The long keeps scale *
			// 100 from overflowing.
			return (int) (((long) scale * 100L + 128L) / 256L);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Entity.encodeScale(" + ')');
		}
	}
}
