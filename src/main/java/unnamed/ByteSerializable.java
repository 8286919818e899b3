package unnamed;

/**
 * Something that takes its content from a byte array (ResourceConnection.wrapBytes hands large
 * arrays to one instead of keeping them as they are).
 */
public interface ByteSerializable {
	/** Takes its content from the bytes (a copy of them; the array stays the caller's). */
	void read(byte[] bytes, byte b);
}
