package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * A request to a REST endpoint, run on a worker thread. poll starts it and reports whether it is
 * still running; once it is not, getResult gives the response body. A failed request, or an answer
 * with an error status, makes poll throw an IOException.
 */
public class RestQuery {
	/**
	 * A cached pool runs one thread per request in flight and reuses idle threads.
	 */
	static final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
		Thread thread = new Thread(runnable, "rest-query");
		// The threads are daemons, so a pending request never keeps the JVM from exiting.
		thread.setDaemon(true);
		return thread;
	});

	final URL url;
	final String method;
	/** Sent as a JSON body when not null. */
	final String body;
	Future<String> future;
	String result;

	public RestQuery(URL url, String method, String body) {
		this.url = url;
		this.method = method;
		this.body = body;
	}

	/**
	 * Starts the request on the first call; true while it runs. When it has ended, false, or the
	 * request's IOException.
	 */
	public boolean poll(byte unused) throws IOException {
		try {
			if (this.future == null) {
				// Submitted only once; later polls reuse the same future, so the request never
				// runs twice.
				this.future = workers.submit(this::execute);
			}

			// A non-blocking check, so the get below cannot wait, because the task is already
			// done.
			if (!this.future.isDone()) {
				return true;
			}

			try {
				this.result = this.future.get();
				return false;
			} catch (InterruptedException e) {
				// Restores the interrupt flag and reports the request as still running, so a later
				// poll tries get again.
				Thread.currentThread().interrupt();
				return true;
			} catch (ExecutionException e) {
				Throwable cause = e.getCause();
				// The request's own IOException is rethrown as is; any other failure is wrapped in
				// a new one.
				if (cause instanceof IOException) {
					throw (IOException) cause;
				}

				throw new IOException(cause);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "RestQuery.poll(" + ')');
		}
	}

	/** The response body, once poll has returned false. */
	public Object getResult(int unused) {
		// Null until poll has returned false.
		return this.result;
	}

	/** Runs the request and gives the response body; an error status is an IOException. */
	String execute() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) this.url.openConnection();
		try {
			connection.setRequestMethod(this.method);
			// Set up after the method and before any body is written, since request settings must
			// be made before the connection starts.
			ConnectionBase.configure(null, connection, 0);
			if (this.body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(this.body.getBytes(StandardCharsets.UTF_8));
				}
			}

			int status = connection.getResponseCode();
			// Checked before reading, because getInputStream throws for error statuses. This gives
			// the failure a message that names the status.
			if (status >= 400) {
				throw new IOException("HTTP " + status + " from " + this.url);
			}

			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				in.transferTo(bytes);
			}

			return bytes.toString(StandardCharsets.UTF_8);
		} finally {
			// Runs on every path, including failures.
			connection.disconnect();
		}
	}
}
