package unnamed;

/**
 * The packet-buffer writes that take the buffer as their first argument. Each puts its bytes at the
 * buffer's position and moves it past them; the last argument is a dummy and is ignored.
 */
public class BufferWriter {
	BufferWriter() {
	}

	/** Writes the low 16 bits little-endian with 128 added to the low byte: (v + 128), (v >> 8). */
	public static void writeShortLEAdd(PacketBuffer buffer, int value, int unused) {
		try {
			// 0x1234 writes B4 12.
			buffer.array[buffer.position++] = (byte) (value + 128);
			buffer.array[buffer.position++] = (byte) (value >> 8);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "BufferWriter.writeShortLEAdd(" + ')');
		}
	}

	/**
	 * Writes four bytes in middle-endian order: the low half first and the high half second, each
	 * half big-endian, so 0x11223344 is written 33 44 11 22.
	 */
	public static void writeIntME(PacketBuffer buffer, int value, byte unused) {
		try {
			// Bytes two and three hold the high half, so a reader must take them as bits 31..16.
			buffer.array[buffer.position++] = (byte) (value >> 8);
			buffer.array[buffer.position++] = (byte) value;
			buffer.array[buffer.position++] = (byte) (value >> 24);
			buffer.array[buffer.position++] = (byte) (value >> 16);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "BufferWriter.writeIntME(" + ')');
		}
	}

	/** Writes the value plus 128 as one byte (read back as byte - 128). */
	public static void writeByteAdd(PacketBuffer buffer, int value, int unused) {
		try {
			// 0 stores 80; 200 stores 48, the low eight bits of 328.
			buffer.array[buffer.position++] = (byte) (value + 128);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "BufferWriter.writeByteAdd(" + ')');
		}
	}
}
