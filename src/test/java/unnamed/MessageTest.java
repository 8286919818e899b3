/*
 * Checks how Message is filled from JSON in different formats, through four populate methods that
 * must all agree. Format 2 reads one image, one label, a behaviour, meta values, an id and a
 * priority. Format 1 reads image and label lists under a "message" wrapper. A bad section clears
 * only its own part. Most tests use KEEP, so resources are made without any fetching, and a helper
 * gathers int and string behaviours into one sorted map.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class MessageTest {
	/** Keeps the resources asked for and fetches none, so no host is contacted. */
	static final ConnectionBase KEEP = new ConnectionBase(0) {
		@Override
		void handleRequest(Resource resource, int i) {
		}

		@Override
		void fetch(Resource resource) {
		}
	};

	interface Populate {
		boolean run(Message message, JSONObject json, int format, ConnectionBase connection);
	}

	/** populateV2 and its twins. */
	static final List<Populate> TWINS = List.of(
		(m, json, format, connection) -> m.populateV2(json, format, connection),
		Message::populateStatic,
		Message::populateLegacy,
		(m, json, format, connection) -> m.populateFromJson(json, format, connection, 1467057881));

	/**
	 * Converts to floats so the arrays compare exactly with the message's float fields.
	 */
	static float[] bounds(double... values) {
		float[] floats = new float[values.length];
		for (int i = 0; i < values.length; i++) {
			floats[i] = (float) values[i];
		}

		return floats;
	}

	static Map<String, Object> behaviours(Message message) {
		Map<String, Object> map = new TreeMap<>();
		for (Object o : message.behaviours) {
			if (o instanceof IntBehaviour) {
				map.put(((IntBehaviour) o).key, ((IntBehaviour) o).value);
			} else {
				map.put(((StringBehaviour) o).key, ((StringBehaviour) o).value);
			}
		}

		return map;
	}

	@Test
	void formatTwoMessageIsReadAndItsImageFetched() throws Exception {
		EasingTest.startClient();
		// A local HTTP server answers every request with status 200 and the body "png", and it is
		// stopped in finally.
		HttpServer server = ResourceConnectionTest.serve(exchange -> ResourceConnectionTest.reply(exchange, 200, "png"));
		try {
			Message message = new Message();
			JSONObject json = new JSONObject("{image: {src: 'http://127.0.0.1:" + server.getAddress().getPort()
				+ "/a.png', placement: [0.25, 0.5]}, label: {text: Welcome, align_x: centre, align_y: bottom, font: 3},"
				+ " behaviour: {clickbounds: [0.1, 0.2, 0.3, 0.4], endpoint: play, sound: 'true'},"
				+ " meta: {weight: 4}, id: m1, priority: '7'}");

			// Because the real resource connection is used, the image's source is fetched from the
			// local server.
			assertTrue(message.populateV2(json, 2, client.resourceConnection));
			ImageItem image = (ImageItem) message.images.get(0);
			// A placement with two values is filled out with 1 for width and height.
			assertArrayEquals(bounds(0.25, 0.5, 1, 1), image.placement);
			assertArrayEquals("png".getBytes(), ResourceConnectionTest.fetched(image.source).getBytes());
			TextLabel label = (TextLabel) message.labels.get(0);
			assertEquals("Welcome", label.text);
			assertEquals(1, label.alignX * -1309581961);
			assertEquals(2, label.alignY * 1516783267);
			assertEquals(3, label.font * -135027041);
			assertArrayEquals(bounds(0.1, 0.2, 0.3, 0.4), message.clickBounds);
			assertEquals("play", message.endpoint);
			// The string 'true' becomes the int 1. Clickbounds and endpoint are taken out of the
			// behaviour, and only sound stays in it. The numeric meta weight goes to intValues,
			// and the priority string '7' is parsed as a number.
			assertEquals(Map.of("sound", 1), behaviours(message));
			assertEquals(Map.of("weight", 4), message.intValues);
			assertEquals("m1", message.messageId);
			assertEquals(7, message.getPriority());
		} finally {
			server.stop(0);
		}
	}

	@Test
	void labelsMapCentreRightAndBottom() throws Exception {
		String[] aligns = {"centre", "right", "bottom", "left"};
		// centre maps to 1, right and bottom to 2, and anything else, such as left, to 0 on either
		// axis. The font is taken as given.
		int[] codes = {1, 2, 2, 0};
		for (int i = 0; i < aligns.length; i++) {
			JSONObject json = new JSONObject().put("text", "t").put("align_x", aligns[i]).put("align_y", aligns[i]).put("font", i);
			Message message = new Message();
			// format 2's reader, the list reader of older formats, the instance twin of the first and the strict list reader
			Message.addLabelStatic(message, json, (byte) 0);
			message.readLabels(new JSONArray().put(json), 0);
			message.addLabelFromJson(json, (byte) 0);
			message.readLabelList(new JSONArray().put(json));
			// Each of the four readers adds one label, and none of them adds an image.
			assertEquals(4, message.labels.size());
			assertTrue(message.images.isEmpty());
			for (Object o : message.labels) {
				assertEquals(codes[i], ((TextLabel) o).alignX * -1309581961, aligns[i]);
				assertEquals(codes[i], ((TextLabel) o).alignY * 1516783267, aligns[i]);
				assertEquals(i, ((TextLabel) o).font * -135027041);
			}
		}
	}

	@Test
	void olderFormatsNeedTheMessageWrapper() throws Exception {
		// Of the three images, 'no url' is not a URL and is skipped, leaving a.png and b.png.
		JSONObject wrapped = new JSONObject("{message: {images: [{src: 'http://127.0.0.1/a.png'}, {src: 'no url'},"
			+ " {src: 'http://127.0.0.1/b.png'}], labels: [{text: a, align_x: right, align_y: top, font: 1}],"
			+ " behaviour: {endpoint: e}, id: m1, priority: '3'}}");
		JSONObject bare = new JSONObject("{images: [{src: 'http://127.0.0.1/a.png'}], labels: [], behaviour: {endpoint: e}}");
		for (Populate populate : TWINS) {
			Message message = new Message();
			assertTrue(populate.run(message, wrapped, 1, KEEP));
			assertEquals(2, message.images.size(), "a malformed URL skips its entry");
			assertEquals("http://127.0.0.1/b.png", ((ImageItem) message.images.get(1)).source.getUrlText((byte) 0));
			assertEquals(1, message.labels.size());
			assertEquals("e", message.endpoint);
			assertNull(message.messageId, "id is read for format 2 only");

			// Without the "message" wrapper, populate returns false. It also clears the images,
			// labels, behaviours and endpoint that the same message already held.
			assertFalse(populate.run(message, bare, 1, KEEP));
			assertTrue(message.images.isEmpty() && message.labels.isEmpty() && message.behaviours.isEmpty());
			assertNull(message.endpoint);
		}
	}

	@Test
	void behaviourKeepsItsOtherKeysAndMetaIdAndPriorityFollowTheFormat() throws Exception {
		// In a behaviour, 'true' and 'false' become 1 and 0, numeric strings become ints, and
		// numbers and other strings are kept. The boolean flag is dropped. Meta splits into int
		// values and string values.
		JSONObject json = new JSONObject("{behaviour: {clickbounds: [0.1, 0.2], endpoint: go, n: 5, num: '12',"
			+ " on: 'true', off: 'false', s: x, flag: true}, meta: {a: 3, b: x}, id: m3, priority: '9'}");
		for (Populate populate : TWINS) {
			Message message = new Message();
			assertTrue(populate.run(message, json, 2, KEEP));
			// Two clickbound values are filled out with 1, 1, as for a placement.
			assertArrayEquals(bounds(0.1, 0.2, 1, 1), message.clickBounds);
			assertEquals("go", message.endpoint);
			assertEquals(Map.of("n", 5, "num", 12, "on", 1, "off", 0, "s", "x"), behaviours(message));
			assertEquals(Map.of("a", 3), message.intValues);
			assertEquals(Map.of("b", "x"), message.stringValues);
			assertEquals("m3", message.messageId);
			assertEquals(9, message.getPriority());

			Message later = new Message();
			// Format 3 still reads all five behaviour keys, but it leaves the id unset and the
			// priority at 0.
			assertTrue(populate.run(later, json, 3, KEEP));
			assertEquals(5, later.behaviours.size(), "format 3 reads the behaviour too");
			assertNull(later.messageId);
			assertEquals(0, later.getPriority());
		}
	}

	@Test
	void aBadSectionClearsOnlyItsOwnPart() throws Exception {
		// The image without src is dropped. The behaviour without an endpoint resets the
		// clickbounds to 0, 0, 1, 1 and leaves no behaviours. The priority "high" is not a number,
		// so the earlier 5 is kept.
		JSONObject json = new JSONObject("{image: {placement: [1]}, label: {text: kept},"
			+ " behaviour: {clickbounds: [0.5, 0.5, 0.5, 0.5], n: 1}, id: m2, priority: high}");
		JSONObject older = new JSONObject("{message: {images: [{src: 'http://127.0.0.1/a.png'}],"
			+ " labels: [{text: a, align_x: left, align_y: top, font: 1}, {text: b}]}}");
		for (Populate populate : TWINS) {
			Message message = new Message();
			message.priority = 5 * -896923025;
			assertTrue(populate.run(message, json, 2, KEEP));
			assertTrue(message.images.isEmpty(), "an image without src");
			assertEquals("kept", ((TextLabel) message.labels.get(0)).text);
			assertArrayEquals(bounds(0, 0, 1, 1), message.clickBounds, "a behaviour without endpoint");
			assertNull(message.endpoint);
			assertTrue(message.behaviours.isEmpty());
			assertEquals("m2", message.messageId);
			assertEquals(5, message.getPriority(), "a priority that is no number keeps the old one");

			Message strict = new Message();
			// In format 1, a label without its align and font fields empties the whole label list,
			// while the images are still read.
			assertTrue(populate.run(strict, older, 1, KEEP));
			assertTrue(strict.labels.isEmpty(), "a label without its fields");
			assertEquals(1, strict.images.size());
		}
	}
}
