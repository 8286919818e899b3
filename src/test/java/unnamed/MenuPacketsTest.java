/*
 * Calls the packet writers directly and reads the result back with MenuClickTest's stream decoding
 * and pkt helper. The client is started on a world view with id -1 and base 3200, 3300. One test
 * covers the scene click and its key state, one the id packet, and one the server connection's
 * handling of a wrong-size packet and of failed writes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.MenuClickTest.packets;
import static unnamed.MenuClickTest.pkt;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuPacketsTest {
	@BeforeEach
	void startClient() {
		MenuClickTest.startClient(new WorldView(-1, 3200, 3300));
	}

	@Test
	void sceneClickWritesTileKeyStateViewAndPlayer() throws Exception {
		client.localPlayer = new Player(1);
		client.localPlayer.fineX = 0x1a40 * 802075603;
		client.localPlayer.fineY = 0x1b40 * 1916300853;
		client.cameraAngle = 0x123 * 1297538599;
		List<String> expected = new ArrayList<>();
		for (int keys = 0; keys < 3; ++keys) {
			client.keyHandler.pressed[82] = keys > 0;
			client.keyHandler.pressed[81] = keys > 1;
			RestQueryTask.sendSceneClick(10, 20, 30, 40, (byte) 0);
			// The leading 18 is the byte count of the payload that follows. The fields include
			// 3320 = 20 + 3300 and 3210 = 10 + 3200, the tile plus the base, and the key state 0,
			// 1 or 2, which counts the pressed keys 82 and 81. They also include 291, the camera
			// angle 0x123, and the player's fine position 0x1a40 and 0x1b40.
			expected.add(pkt(ClientPacket.SCENE_CLICK, "b:18 h:3320 b:" + keys + " hA:3210 b:30 b:40 hLA:291 b:57 b:0 b:0 b:89 hLA:6720 hLA:6976 b:63", Map.of()));
		}

		// Shift alone counts as no key.
		client.keyHandler.pressed[82] = false;
		RestQueryTask.sendSceneClick(10, 20, 30, 40, (byte) 0);
		expected.add(expected.get(0));
		assertEquals(expected, packets());
		// The destination keeps the raw tile (10, 20), without the view base.
		assertEquals(10, client.destinationX * -1846625771);
		assertEquals(20, client.destinationY * 557279513);
	}

	@Test
	void idAndWidgetPacketsWriteTheirFieldsInOrder() throws Exception {
		RestQueryTask.sendIdPacket(0xab, (byte) 0);
		assertEquals(List.of(pkt(ClientPacket.ACTION_60, "b:171", Map.of())), packets());
	}

	@Test
	void connectionRefusesAWrongSizeAndKeepsPacketsAfterAFailedWrite() throws Exception {
		// A WIDGET_ACTION packet holding only a short is refused: send throws a RuntimeException.
		OutgoingPacket shortPacket = PacketFactory.create(ClientPacket.WIDGET_ACTION, new StreamRandom(new int[4]), 0);
		shortPacket.buffer.writeShort(1, 0);
		assertThrows(RuntimeException.class, () -> client.serverConnection.send(shortPacket, 0));

		// Once a write to the stream fails, the first send logs the error and the connection drops
		// its stream. Both packets stay queued, and after a stream is attached again, flush writes
		// them in order.
		client.serverConnection.stream = new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				throw new IOException("gone");
			}
		};
		assertTrue(MenuClickTest.err(() -> RestQueryTask.sendIdPacket(1, (byte) 0)).contains("error writing to the server"));
		RestQueryTask.sendIdPacket(2, (byte) 0);
		assertNull(client.serverConnection.stream);
		assertEquals(2, client.serverConnection.queue.size());
		client.serverConnection.stream = MenuClickTest.out;
		client.serverConnection.flush();
		assertEquals(List.of("34: 01", "34: 02"), packets());
	}
}
