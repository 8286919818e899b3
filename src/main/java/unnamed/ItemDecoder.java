package unnamed;

/**
 * Decodes an item definition by opcode until opcode 0: 1 name (string), 2 value (four bytes),
 * 3 stackable, 4 members (both without payload).
 */
public class ItemDecoder {
	ItemDecoder() {
	}

	/**
	 * The definition in the bytes, or null when they hold none: an unknown opcode, or data that ends
	 * before opcode 0.
	 */
	public static ItemDefinition decode(byte[] bytes, int unused) {
		try {
			Buffer buffer = new Buffer(bytes);
			ItemDefinition definition = new ItemDefinition();
			// Running out of bytes before opcode 0 falls through to the null at the end.
			while (buffer.position < bytes.length) {
				int opcode = buffer.readUnsignedByte(0);
				if (opcode == 0) {
					return definition;
				}

				if (opcode == 1) {
					// The name must end in a 0 byte before the data ends, else the definition is
					// rejected.
					if (!hasTerminator(bytes, buffer.position)) {
						return null;
					}

					definition.name = buffer.readString(0);
				} else if (opcode == 2) {
					// The value needs four more bytes, checked before reading.
					if (bytes.length - buffer.position < 4) {
						return null;
					}

					definition.value = buffer.readInt(0);
				} else if (opcode == 3) {
					definition.stackable = true;
				} else if (opcode == 4) {
					definition.members = true;
				} else {
					// An unknown opcode's payload length is unknown, so decoding cannot go on.
					return null;
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ItemDecoder.decode(" + ')');
		}
	}

	static boolean hasTerminator(byte[] bytes, int from) {
		for (int i = from; i < bytes.length; ++i) {
			if (bytes[i] == 0) {
				return true;
			}
		}

		return false;
	}
}
