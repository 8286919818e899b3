/*
 * Checks that a REST query task polls its query until it completes and then returns the body. The
 * test server holds its reply until eight polls have happened, and the timing check allows at most
 * one poll per 10 ms plus one. Each of the five call forms must return the body on success and
 * return, not throw, a RestQueryError on an HTTP 500. A runtime exception from poll is rethrown
 * wrapped in ExceptionWrapper.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RestQueryTaskTest {
	HttpServer server;

	@AfterEach
	void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** A GET query that counts its polls. */
	static class Counted extends RestQuery {
		final AtomicInteger polls = new AtomicInteger();

		Counted(URL url) {
			super(url, "GET", null);
		}

		@Override
		public boolean poll(byte unused) throws IOException {
			polls.incrementAndGet();
			return super.poll(unused);
		}
	}

	/** call and its twins, each on a new task over the query. */
	static List<Callable<Object>> twins(RestQuery query) {
		// Each form gets its own task over the same query.
		RestQueryTask task = new RestQueryTask(null, query);
		return List.of(task::call, task::fetchResult, task::awaitResult, task::collectResult, () -> RestQueryTask.awaitQuery(task));
	}

	@Test
	void callPollsTheQueryEvery10msUntilDoneAndReturnsItsResult() throws Exception {
		EasingTest.startClient();
		// The server withholds its reply until eight polls, so the task must keep polling.
		CountDownLatch polled = new CountDownLatch(8);
		server = ResourceConnectionTest.serve(exchange -> {
			try {
				polled.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}

			ResourceConnectionTest.reply(exchange, 200, "{\"worlds\":3}");
		});
		Counted query = new Counted(ResourceConnectionTest.url("http", server.getAddress().getPort(), "/worlds")) {
			@Override
			public boolean poll(byte unused) throws IOException {
				polled.countDown();
				return super.poll(unused);
			}
		};

		long start = System.nanoTime();
		assertEquals("{\"worlds\":3}", new RestQueryTask(null, query).call());
		long millis = (System.nanoTime() - start) / 1_000_000;
		assertTrue(query.polls.get() >= 8, "polled until done");
		// More than one poll per 10 ms elapsed, plus one, would fail this bound.
		assertTrue(query.polls.get() <= millis / 10 + 1, query.polls + " polls in " + millis + " ms");
	}

	@Test
	void everyTwinReturnsTheResultAndAnIoFailureAsRestQueryError() throws Exception {
		server = ResourceConnectionTest.serve(exchange -> ResourceConnectionTest.reply(exchange,
			exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500, "body"));
		int port = server.getAddress().getPort();
		URL failing = ResourceConnectionTest.url("http", port, "/fail");
		for (Callable<Object> twin : twins(new Counted(ResourceConnectionTest.url("http", port, "/ok")))) {
			assertEquals("body", twin.call());
		}

		for (Callable<Object> twin : twins(new Counted(failing))) {
			// The error comes back as the result rather than being thrown.
			RestQueryError error = (RestQueryError) twin.call();
			assertEquals("Error servicing REST query: HTTP 500 from " + failing, error.message);
		}

		// a runtime failure is no result: call rethrows it wrapped
		RestQuery broken = new Counted(failing) {
			@Override
			public boolean poll(byte unused) {
				throw new IllegalStateException("broken");
			}
		};
		// The cause keeps the original exception message.
		ExceptionWrapper thrown = assertThrows(ExceptionWrapper.class, () -> new RestQueryTask(null, broken).call());
		assertEquals("broken", thrown.getCause().getMessage());
	}
}
