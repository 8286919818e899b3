package unnamed;

/**
 * A session as SessionFactory opens it: its type, its category id and the caller's flag.
 */
public class Session {
	public final String type;
	public final int category;
	public final boolean flag;

	/**
	 * The values are kept as given; none is checked.
	 */
	Session(String type, int category, boolean flag) {
		this.type = type;
		this.category = category;
		this.flag = flag;
	}
}
