package unnamed;

import java.nio.ByteBuffer;

/**
 * Holds a large byte array outside the heap: read copies the bytes into a direct buffer of their
 * size, positioned at 0.
 */
public class ByteSerializableImpl implements ByteSerializable {
	/** The bytes last read, or null before the first read. */
	ByteBuffer buffer;

	@Override
	public void read(byte[] bytes, byte b) {
		try {
			buffer = ByteBuffer.allocateDirect(bytes.length);
			buffer.put(bytes);
			// put leaves the position at the end; setting it to 0 lets reads start at the first
			// byte.
			buffer.position(0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ByteSerializableImpl.read(" + ')');
		}
	}
}
