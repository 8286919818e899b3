package unnamed;

/**
 * Creates outgoing packets. The opcode is enciphered as the packet is created, so packets must be
 * sent in the order they were created for the server's cipher to stay in step.
 */
public class PacketFactory {
	PacketFactory() {
	}

	/** A new packet of the given kind whose buffer holds the opcode enciphered with the cipher. */
	public static OutgoingPacket create(ClientPacket type, StreamRandom cipher, int unused) {
		try {
			OutgoingPacket packet = new OutgoingPacket(type);
			// The opcode goes in first, at position 0, so payload writes follow it. This also uses
			// up one cipher value.
			packet.buffer.writeOpcode(type.opcode, cipher);
			return packet;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "PacketFactory.create(" + ')');
		}
	}
}
