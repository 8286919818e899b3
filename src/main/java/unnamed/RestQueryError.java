package unnamed;

/** The result of a REST query that failed, with what went wrong. */
public class RestQueryError {
	final String message;

	/**
	 * The message is kept as given.
	 */
	public RestQueryError(String message) {
		this.message = message;
	}
}
