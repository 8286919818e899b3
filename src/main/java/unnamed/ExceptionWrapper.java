package unnamed;

/**
 * Turns a runtime failure into the exception to rethrow, carrying the original cause and the tag of
 * the method it passed through.
 */
public class ExceptionWrapper extends RuntimeException {
	/** The message is the trail of tags. */
	ExceptionWrapper(Throwable cause, String tag) {
		super(tag, cause);
	}

	/**
	 * Returns the exception to throw: a failure already wrapped keeps its first cause and gains the
	 * new tag in front of the trail, any other failure is wrapped once.
	 */
	public static RuntimeException wrap(RuntimeException cause, String tag) {
		if (cause instanceof ExceptionWrapper) {
			ExceptionWrapper wrapped = (ExceptionWrapper) cause;
			// The new tag goes after the old trail, so it reads innermost first, as "A.f() B.g()".
			// The cause stays the first failure.
			return new ExceptionWrapper(wrapped.getCause(), wrapped.getMessage() + ' ' + tag);
		}

		return new ExceptionWrapper(cause, tag);
	}
}
