package unnamed;

/**
 * A constant with an index and a value, read back in several scalings (LoginMode).
 */
public interface Sized {
	int scaled(int scale);

	int value();

	int index();

	int weight();
}
