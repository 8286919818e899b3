package unnamed;

/**
 * Scales as scripts give them and as the client keeps them: scripts speak in percent (100 = normal
 * size), the client in 256ths (256 = normal size). Entity.encodeScale is the way back.
 */
public class ValueScaling {
	ValueScaling() {
	}

	/** A script's percent as 256ths, rounded: 100 gives 256; 0 or less stays 0 or less. */
	public static int decodeScale(int percent, int unused) {
		try {
			// long keeps percent * 256 from overflowing, and +50 rounds: 50 gives 128, 1 gives 3,
			// and -1 gives -2.
			return (int) (((long) percent * 256L + 50L) / 100L);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ValueScaling.decodeScale(" + ')');
		}
	}
}
