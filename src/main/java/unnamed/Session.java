package unnamed;

/**
 * A session as ClientFactory opens it: its type, its category id and the caller's flag, with the
 * time it was opened (TimeSource).
 */
public class Session {
	public final String type;
	public final int category;
	public final boolean flag;
	public final long openedAt;

	Session(String type, int category, boolean flag) {
		this.type = type;
		this.category = category;
		this.flag = flag;
		this.openedAt = TimeSource.now((byte) 0);
	}
}
