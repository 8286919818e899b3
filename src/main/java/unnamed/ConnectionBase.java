package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayDeque;

/**
 * The resource fetch queue. A resource asked for through resolve is queued and handed back at
 * once; the connection's own worker thread (started with the first one) takes the queued
 * resources, oldest first, and fetches each through handleRequest, which fills the resource's
 * data and status. Until then the resource keeps its pending status (-1 as read back), so
 * isFinished answers false.
 */
public abstract class ConnectionBase implements Runnable {
	/** Connect and read timeout of every fetch, in milliseconds. */
	static final int TIMEOUT_MS = 10000;

	/** The value handleRequest's guards expect from the worker. */
	static final int REQUEST_CHECK = -2003495708;

	/** Resources waiting for the worker; guarded by this connection's monitor. */
	final ArrayDeque<Resource> queue = new ArrayDeque<>();

	/**
	 * The worker thread that fetches the queued resources; started with the first resource asked
	 * for (so the connection is whole before it runs), a daemon, so it never holds the JVM.
	 */
	Thread worker;

	ConnectionBase(int i) {
	}

	/** Fetches one resource: opens its URL, reads the response into it, or marks it failed. */
	abstract void handleRequest(Resource resource, int i) throws IOException;

	/** The same fetch as handleRequest, without the guard argument. */
	abstract void fetch(Resource resource) throws IOException;

	/**
	 * Asks for the resource at the URL: returns it at once, still unfetched, and queues it for the
	 * worker.
	 */
	Resource resolve(URL url, int i) {
		try {
			Resource resource = new Resource(url);
			synchronized (this) {
				queue.addLast(resource);
				// The worker is started under the monitor, so two first calls cannot start two
				// threads.
				if (worker == null) {
					worker = new Thread(this, "resource-fetch");
					worker.setDaemon(true);
					worker.start();
				}

				// Wakes the worker if it is waiting on an empty queue.
				notifyAll();
			}

			return resource;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ConnectionBase.resolve(" + ')');
		}
	}

	/**
	 * The worker's loop: waits for a queued resource, takes the oldest and fetches it. A fetch
	 * that fails in a way handleRequest does not catch marks the resource failed, as an I/O failure
	 * does, and the worker goes on with the next one. An interrupt ends the worker.
	 */
	@Override
	public void run() {
		while (true) {
			Resource resource;
			synchronized (this) {
				// This is a loop, not an if, since wait may return without a notify.
				while (queue.isEmpty()) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}

				resource = queue.removeFirst();
			}

			// The fetch runs outside the monitor, so resolve can queue more resources while a slow
			// fetch, up to the timeouts, is running.
			try {
				handleRequest(resource, REQUEST_CHECK);
			} catch (Exception e) {
				// This catches every Exception, not only I/O ones, so one bad resource never ends
				// the worker. An Error still ends it.
				resource.status = -1150554005 * Resource.failedStatus;
			}
		}
	}

	/**
	 * Sets what every fetch uses on a connection before it is opened: the timeouts, no cached
	 * answers, and one request per connection.
	 */
	static void configure(ConnectionBase owner, URLConnection connection, int i) {
		try {
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setUseCaches(false);
			// Each connection closes after its one request, so the worker keeps no connection
			// between fetches.
			connection.setRequestProperty("Connection", "close");
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ConnectionBase.configure(" + ')');
		}
	}

	/**
	 * Reads the whole response body into the resource's data, then sets its status to the HTTP
	 * status code (a response that is not HTTP counts as 200). The data is written before the
	 * status, so a reader that sees the status change also sees the data. A failed request
	 * (for instance a 404, which getInputStream reports as an IOException) throws, and the caller
	 * marks the resource failed.
	 */
	final void readResponse(URLConnection connection, Resource resource, int i) throws IOException {
		try {
			int length = connection.getContentLength();
			// An unknown length (zero or less) falls back to a 4096-byte start; the buffer grows
			// as needed.
			ByteArrayOutputStream out = new ByteArrayOutputStream(length > 0 ? length : 4096);
			try (InputStream in = connection.getInputStream()) {
				byte[] chunk = new byte[4096];
				for (int read = in.read(chunk); read != -1; read = in.read(chunk)) {
					out.write(chunk, 0, read);
				}
			}

			int status = HttpURLConnection.HTTP_OK;
			if (connection instanceof HttpURLConnection) {
				status = ((HttpURLConnection) connection).getResponseCode();
			}

			resource.data = out.toByteArray();
			// status is read back times -422555101, whose inverse is 1255402891
			resource.status = status * 1255402891;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ConnectionBase.readResponse(" + ')');
		}
	}
}
