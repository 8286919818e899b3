package unnamed;

/**
 * A byte array with a read/write position. Every read takes its bytes at the position and moves it
 * past them; every write puts its bytes there and moves it likewise. Multi-byte values are
 * big-endian unless the name says LE; strings are single-byte text (Cp1252Codec) ended by a 0 byte.
 * The trailing int/byte/short parameter of most methods is a dummy that callers pass and that is
 * ignored.
 */
public class Buffer {
	/** The bytes; a packet buffer that extends this reads and writes it directly. */
	byte[] array;

	/** Index of the next byte to read or write. */
	int position;

	/** A buffer over the given bytes, positioned at their start (for reading them). */
	public Buffer(byte[] array) {
		// The array is kept, not copied, so later changes to it show through reads.
		this.array = array;
		this.position = 0;
	}

	/** An empty buffer of the given capacity, positioned at its start (for writing into it). */
	public Buffer(int capacity) {
		this.array = new byte[capacity];
		this.position = 0;
	}

	// ---- reads ----

	/** Reads one signed byte. */
	public static byte readByte(Buffer buffer, int unused) {
		try {
			// The index is taken, and position moved, before the access, so a read past the end
			// still advances position by one.
			return buffer.array[buffer.position++];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.readByte(" + ')');
		}
	}

	/** Reads one byte as 0..255. */
	public int readUnsignedByte(int unused) {
		try {
			return this.array[this.position++] & 255;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.readUnsignedByte(" + ')');
		}
	}

	/** Reads two bytes, big-endian, as 0..65535. */
	public int readUnsignedShort(short unused) {
		try {
			// Position moves first, so a short buffer still advances by 2 before the read fails.
			this.position += 2;
			// Bytes 12 34 give 0x1234 = 4660, never negative.
			return ((this.array[this.position - 2] & 255) << 8) + (this.array[this.position - 1] & 255);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.readUnsignedShort(" + ')');
		}
	}

	/** Reads four bytes, big-endian. */
	public int readInt(int unused) {
		try {
			this.position += 4;
			// The parts do not overlap, so + acts as |; the top byte shifted by 24 sets the sign.
			return ((this.array[this.position - 4] & 255) << 24) + ((this.array[this.position - 3] & 255) << 16)
					+ ((this.array[this.position - 2] & 255) << 8) + (this.array[this.position - 1] & 255);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.readInt(" + ')');
		}
	}

	/** Reads eight bytes, big-endian. */
	public long readLong(int unused) {
		try {
			// The mask keeps the low int's sign from spreading into the high half: a readInt of -1
			// becomes 0xFFFFFFFF.
			long high = this.readInt(0) & 4294967295L;
			long low = this.readInt(0) & 4294967295L;
			return (high << 32) + low;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.readLong(" + ')');
		}
	}

	/**
	 * Reads a name in its encoded form: the eight-byte long that the name codec (NameCodec.decode)
	 * turns back into text. The pair of writeLong.
	 */
	public long readEncoded(byte unused) {
		try {
			return this.readLong(0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.readEncoded(" + ')');
		}
	}

	/**
	 * Reads an element count written by writeCount: two bytes, big-endian and signed, so that -1
	 * (0xFFFF) can stand for "no count" (a friends chat roster that is left as it is).
	 */
	public int readCount(byte unused) {
		try {
			// The cast to short sign-extends: FF FF reads as -1 and 80 00 as -32768.
			return (short) this.readUnsignedShort((short) 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.readCount(" + ')');
		}
	}

	/**
	 * Reads single-byte text up to its 0 terminator, which is consumed and not part of the result.
	 * Bytes 0x80..0x9F decode through Cp1252Codec's table.
	 */
	public String readString(int unused) {
		try {
			int start = this.position;
			// Scans to and past the 0. With no 0 before the end the read fails with position moved
			// past the array.
			while (this.array[this.position++] != 0) {
				;
			}

			// Minus one leaves out the terminator: "ab" then 0 from start 5 leaves position at 8,
			// so length 2.
			int length = this.position - start - 1;
			// Empty text never reaches the codec.
			return length == 0 ? "" : Cp1252Codec.decodeBytes(this.array, start, length);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.readString(" + ')');
		}
	}

	// ---- writes ----

	/** Writes the low eight bits of the value. */
	public void writeByte(int value, int unused) {
		try {
			this.array[this.position++] = (byte) value;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeByte(" + ')');
		}
	}

	/** Writes the negated value as one byte (read back as 0 - byte). */
	public void writeByteNeg(int value, byte unused) {
		try {
			// The cast keeps the low eight bits: writeByteNeg(1) stores FF.
			this.array[this.position++] = (byte) (0 - value);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeByteNeg(" + ')');
		}
	}

	/** Writes 128 minus the value as one byte (read back as 128 - byte). */
	public void writeByteSub(int value, byte unused) {
		try {
			// writeByteSub(1) stores 7F; writeByteSub(200) stores B8, the low eight bits of -72.
			this.array[this.position++] = (byte) (128 - value);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeByteSub(" + ')');
		}
	}

	/** Writes the low 16 bits, big-endian. */
	public void writeShort(int value, int unused) {
		try {
			// Bits above 15 are dropped: 0x12345 writes 23 45.
			this.array[this.position++] = (byte) (value >> 8);
			this.array[this.position++] = (byte) value;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeShort(" + ')');
		}
	}

	/** Writes the low 16 bits, big-endian, with 128 added to the low byte. */
	public void writeShortAdd(int value, int unused) {
		try {
			this.array[this.position++] = (byte) (value >> 8);
			// The 128 carries nothing into the high byte: 0x01FF writes 01 7F.
			this.array[this.position++] = (byte) (value + 128);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeShortAdd(" + ')');
		}
	}

	/** Writes the low 16 bits, little-endian. */
	public void writeShortLE(int value, int unused) {
		try {
			this.array[this.position++] = (byte) value;
			this.array[this.position++] = (byte) (value >> 8);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeShortLE(" + ')');
		}
	}

	/** Writes four bytes, big-endian. */
	public void writeInt(int value, int unused) {
		try {
			this.array[this.position++] = (byte) (value >> 24);
			this.array[this.position++] = (byte) (value >> 16);
			this.array[this.position++] = (byte) (value >> 8);
			this.array[this.position++] = (byte) value;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeInt(" + ')');
		}
	}

	/** Writes four bytes, big-endian, into the given buffer (the form TypedArray calls). */
	public static void writeInt(Buffer buffer, int value, byte unused) {
		// A static form kept for callers that hold the buffer as an argument; it writes the same
		// bytes as the instance method.
		buffer.writeInt(value, 0);
	}

	/** Writes four bytes, little-endian. */
	public void writeIntLE(int value, int unused) {
		try {
			this.array[this.position++] = (byte) value;
			this.array[this.position++] = (byte) (value >> 8);
			this.array[this.position++] = (byte) (value >> 16);
			this.array[this.position++] = (byte) (value >> 24);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeIntLE(" + ')');
		}
	}

	/** Writes eight bytes, big-endian; read back by readLong (and readEncoded for a name). */
	public void writeLong(long value) {
		try {
			// High half first; each (int) cast keeps the low 32 bits of its shift.
			this.writeInt((int) (value >> 32), 0);
			this.writeInt((int) value, 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeLong(" + ')');
		}
	}

	/**
	 * Writes an element count as two bytes, big-endian and signed (-32768..32767; -1 for "no
	 * count"); read back by readCount. A count outside that range is refused.
	 */
	public static void writeCount(Buffer buffer, int count, int unused) {
		try {
			// Checked before any byte is written, so a refused count leaves the array and position
			// as they were.
			if (count < Short.MIN_VALUE || count > Short.MAX_VALUE) {
				throw new IllegalArgumentException("count " + count);
			}

			// writeShort keeps the low 16 bits: -1 becomes FF FF.
			buffer.writeShort(count, 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeCount(" + ')');
		}
	}

	/**
	 * Writes the text as single-byte characters (Cp1252Codec; a character with no byte becomes '?')
	 * followed by a 0 terminator; read back by readString. The codec writes no 0 byte for any
	 * character ('\0' itself becomes '?'), so the terminator is the only one.
	 */
	public void writeString(String text, int unused) {
		try {
			// The array must have room for the encoded text plus its terminator; position moves by
			// the bytes the codec reports.
			this.position += Cp1252Codec.encodeChars(text, 0, text.length(), this.array, this.position);
			this.array[this.position++] = 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Buffer.writeString(" + ')');
		}
	}
}
