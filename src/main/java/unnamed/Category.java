package unnamed;

/**
 * The category a session is opened in (SessionFactory.create).
 */
public final class Category {
	/** The category of an ordinary login session. */
	public static final Category DEFAULT = new Category(0);

	public final int id;

	/**
	 * Package-private, so categories other than DEFAULT come only from this package.
	 */
	Category(int id) {
		this.id = id;
	}
}
