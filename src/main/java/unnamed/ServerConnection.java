package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;

/**
 * The client's connection to the game server: the cipher that packet opcodes are enciphered with
 * and the stream that packets are written to (a socket's stream in the program, a byte array in a
 * test). Packets wait in a queue while there is no stream, or after a write failed.
 */
public class ServerConnection {
	final StreamRandom cipher;
	OutputStream stream;
	final ArrayDeque<OutgoingPacket> queue = new ArrayDeque<>();

	ServerConnection(StreamRandom cipher, OutputStream stream) {
		this.cipher = cipher;
		this.stream = stream;
	}

	/**
	 * Queues the packet and writes the queue out. A fixed-size packet whose payload is not its size
	 * is refused: the server would read the following packets out of step.
	 */
	public void send(OutgoingPacket packet, int unused) {
		try {
			int size = packet.type.size;
			int written = packet.payloadSize();
			// For a variable-size packet, buffer byte 1 must equal the payload size less that
			// byte. A written value below 1 is refused before that byte is read.
			if (size == ClientPacket.VARIABLE_BYTE ? written < 1 || (packet.buffer.array[1] & 255) != written - 1 : size != written) {
				throw new IllegalStateException("packet " + packet.type.opcode + " has " + written + " payload bytes");
			}

			// The packet is queued first, so with no stream it waits instead of being lost.
			this.queue.add(packet);
			this.flush();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ServerConnection.send(" + ')');
		}
	}

	/**
	 * Writes the queued packets in order, each as its bytes (opcode, payload). An I/O failure is
	 * logged, drops the stream and leaves the packet and those after it queued.
	 */
	void flush() {
		try {
			if (this.stream == null) {
				return;
			}

			try {
				while (!this.queue.isEmpty()) {
					PacketBuffer buffer = this.queue.peek().buffer;
					this.stream.write(buffer.array, 0, buffer.position);
					// A packet is polled only after its write returned, so a failed packet stays
					// first in line.
					this.queue.poll();
				}

				this.stream.flush();
			} catch (IOException e) {
				client.log.warn("error writing to the server", e);
				// Later flushes then return at once, and packets keep queuing.
				this.stream = null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ServerConnection.flush(" + ')');
		}
	}
}
