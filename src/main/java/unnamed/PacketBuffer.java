package unnamed;

/**
 * The buffer of one outgoing packet: its enciphered opcode byte followed by the payload. The plain
 * writes and the LE/Add/Sub/Neg variants come from Buffer; BufferWriter adds the forms that take
 * the packet buffer as an argument (LE with Add, ME, byte Add).
 */
public class PacketBuffer extends Buffer {
	/** An empty packet buffer of the given capacity, positioned at its start. */
	public PacketBuffer(int capacity) {
		super(capacity);
	}

	/**
	 * Writes the opcode as one byte, enciphered: the cipher's next value is added to it, so the
	 * server, drawing the same sequence from the same seed, subtracts it again.
	 */
	public void writeOpcode(int opcode, StreamRandom cipher) {
		try {
			// Each opcode uses up one cipher value. An opcode that is written but never sent
			// leaves the client and server ciphers out of step.
			this.writeByte(opcode + cipher.advance(), 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "PacketBuffer.writeOpcode(" + ')');
		}
	}
}
