package unnamed;

/**
 * The client's console output. flush pushes out whatever is still buffered on standard output and
 * standard error.
 */
public class Logger {

	Logger() {
	}

	public static void flush(int unused) {
		try {
			// Standard output is flushed first and then standard error, each one on its own.
			System.out.flush();
			System.err.flush();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Logger.flush(" + ')');
		}
	}
}
