package unnamed;

/**
 * The tag that identifies what is drawn at a place of the scene, so a click can be traced back to
 * it. Bits 0-6 hold the tile x, 7-13 the tile y, 14-16 the kind, 17-18 the orientation, 19 whether
 * it can be interacted with, 20-51 the id and 52-63 the world view id (-1, the top level, as 0xfff).
 */
public class ObjectKeys {
	static long calculateTag(int x, int y, int kind, int orientation, boolean interactive, int id, int worldViewId, byte unused) {
		try {
			// Each field is masked to its width, so a value out of range cannot spill into the
			// next field.
			long tag = (long) (x & 127) | (long) (y & 127) << 7 | (long) (kind & 7) << 14 | (long) (orientation & 3) << 17;
			if (interactive) {
				tag |= 1L << 19;
			}

			// The id is taken as unsigned 32 bits, so a negative id cannot set the world view
			// bits.
			tag |= ((long) id & 0xffffffffL) << 20;
			// Example: worldViewId -1 masks to 0xfff and fills bits 52-63.
			tag |= ((long) worldViewId & 0xfffL) << 52;
			return tag;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ObjectKeys.calculateTag(" + ')');
		}
	}
}
