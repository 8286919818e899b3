package unnamed;

/**
 * One packet on its way to the server: its kind and the buffer that holds its enciphered opcode
 * byte and then its payload.
 */
public class OutgoingPacket {
	/** Room for the opcode and the largest payload the client writes. */
	static final int CAPACITY = 260;

	final ClientPacket type;
	final PacketBuffer buffer;

	OutgoingPacket(ClientPacket type) {
		this.type = type;
		this.buffer = new PacketBuffer(CAPACITY);
	}

	/** The number of payload bytes written so far (the opcode byte not counted). */
	int payloadSize() {
		// Position is 1 right after the opcode, so a fresh packet from PacketFactory reports 0.
		return this.buffer.position - 1;
	}
}
