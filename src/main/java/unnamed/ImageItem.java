package unnamed;

/**
 * One image of a login-screen message: the resource fetched from its "src" URL and where it is
 * placed on the screen ("placement": x, y, width, height as fractions, default {0, 0, 1, 1}).
 */
public class ImageItem {
	/** The image's bytes, fetched through the resource connection. */
	Resource source;

	/** x, y, width and height as fractions of the screen. */
	float[] placement;

	/** The message that holds it is not kept: nothing reads it back. */
	ImageItem(Message message) {
	}
}
