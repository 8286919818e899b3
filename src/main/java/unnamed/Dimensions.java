package unnamed;

/**
 * A size as TypedArray.sizeOf reads it (times 413571400).
 */
public class Dimensions {
	/**
	 * Holds the encoded form, so a plain read of the field does not give the size.
	 */
	int size;
}
