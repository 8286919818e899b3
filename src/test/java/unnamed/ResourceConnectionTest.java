/*
 * Checks the resource connection's worker thread against a local HTTP server. A fetch stays
 * unfinished until the server answers, an HTTP error, refused connection or other scheme ends with
 * status -2, and the worker keeps going after a failure. HTTPS uses the shared socket factory,
 * made on first use, unless the connection was built for the platform default. fetched polls every
 * 2 ms for up to 5 s.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ResourceConnectionTest {
	HttpServer server;

	/** Starts the client; nothing of these jobs posts events. */
	@BeforeEach
	void start() {
		EasingTest.startClient();
	}

	@AfterEach
	void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** A server on the loopback address, on a free port. */
	static HttpServer serve(HttpHandler handler) throws IOException {
		// Port 0 lets the system choose a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", handler);
		server.start();
		return server;
	}

	static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes();
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	static URL url(String scheme, int port, String path) throws IOException {
		return new URL(scheme + "://127.0.0.1:" + port + path);
	}

	/** A loopback port that nothing listens on. */
	static int closedPort() throws IOException {
		// The socket is closed on return, so the port it got has no listener.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return socket.getLocalPort();
		}
	}

	/** Waits (at most 5 s) until the worker has fetched the resource or marked it failed. */
	static Resource fetched(Resource resource) throws InterruptedException {
		for (long end = System.nanoTime() + 5_000_000_000L; !resource.isFinished(); Thread.sleep(2)) {
			assertTrue(System.nanoTime() < end, "resource never fetched");
		}

		return resource;
	}

	/** The status as the client reads it: the HTTP status, -1 before the fetch, -2 once failed. */
	static int status(Resource resource) {
		return resource.status * -422555101;
	}

	@Test
	void resourceIsFetchedOnTheConnectionsWorker() throws Exception {
		// The handler blocks on this latch, so the unfinished state can be seen before the reply
		// is sent.
		CountDownLatch release = new CountDownLatch(1);
		server = serve(exchange -> {
			try {
				release.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}

			reply(exchange, 200, "image bytes");
		});

		Resource resource = client.resourceConnection.resolve(url("http", server.getAddress().getPort(), "/a.png"), 0);
		assertFalse(resource.isFinished());
		// Both static checks stay false until the worker has finished.
		assertFalse(Resource.hasStatusChanged(resource) || Resource.isFinished(resource));
		assertNull(resource.getBytes());
		release.countDown();
		assertArrayEquals("image bytes".getBytes(), fetched(resource).getBytes());
		assertEquals(200, status(resource));
		assertTrue(Resource.hasStatusChanged(resource) && Resource.isFinished(resource));
	}

	@Test
	void anotherProtocolOrAnIoFailureMarksTheResourceFailed() throws Exception {
		server = serve(exchange -> reply(exchange, exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, "ok"));
		int port = server.getAddress().getPort();
		ResourceConnection connection = client.resourceConnection;
		// A 404 reply, a refused connection and an ftp URL each end as failed.
		Resource[] failed = {
			connection.resolve(url("http", port, "/missing"), 0),
			connection.resolve(url("http", closedPort(), "/"), 0),
			connection.resolve(new URL("ftp://127.0.0.1/a.png"), 0)};
		Resource ok = connection.resolve(url("http", port, "/ok"), 0);
		for (Resource resource : failed) {
			assertEquals(-2, status(fetched(resource)), resource.getUrlText((byte) 0));
			assertNull(resource.getBytes());
		}

		// the worker goes on after failures
		assertEquals(200, status(fetched(ok)));
	}

	@Test
	void httpsUsesTheSharedSocketFactoryUnlessTheDefaultWasAskedFor() throws Exception {
		URL https = url("https", closedPort(), "/a.png");
		// Clearing the factory shows that the first HTTPS fetch creates it.
		ClientSocketFactory.instance = null;
		assertEquals(-2, status(fetched(client.resourceConnection.resolve(https, 0))));
		assertNotNull(ClientSocketFactory.instance, "made on first use");

		AtomicInteger made = new AtomicInteger();
		// A counting subclass shows whether the shared factory is asked for a socket.
		ClientSocketFactory.instance = new ClientSocketFactory() {
			@Override
			public Socket createSocket() throws IOException {
				made.incrementAndGet();
				return super.createSocket();
			}
		};
		assertEquals(-2, status(fetched(client.resourceConnection.resolve(https, 0))));
		assertTrue(made.get() > 0, "shared factory used");

		int before = made.get();
		// A connection built with true must not touch the shared factory, so the count stays the
		// same.
		ResourceConnection platform = new ResourceConnection(true, 0);
		assertEquals(-2, status(fetched(platform.resolve(https, 0))));
		assertEquals(before, made.get(), "platform default used");
		// Ends this connection's own worker thread.
		platform.worker.interrupt();
	}
}
