package unnamed;

/**
 * One text label of a login-screen message. Alignments are 0 (left or top), 1 (centre) and 2
 * (right or bottom); placement is x, y, width and height as fractions of the screen.
 */
public class TextLabel {
	/**
	 * The constructor sets nothing, so text is null. The alignments read 0 (left, top), since 0
	 * times any constant is 0.
	 */
	String text;

	/** Horizontal alignment, stored times -1524724665 (read back times -1309581961). */
	int alignX;

	/** Vertical alignment, stored times 389127435 (read back times 1516783267). */
	int alignY;

	/** Font id, stored times 679605599 (read back times -135027041). */
	int font;

	float[] placement;

	/** The message that holds it is not kept: nothing reads it back. */
	TextLabel(Message message) {
	}
}
