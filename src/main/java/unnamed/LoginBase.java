package unnamed;

/**
 * The base of the logins that the client keeps waiting (QueuedLogin), which the host reads through
 * its pending-login view.
 */
public abstract class LoginBase {
	/**
	 * The constructor is package-private, so subclasses such as QueuedLogin must live in this
	 * package.
	 */
	LoginBase() {
	}
}
