package unnamed;

/**
 * A config entry of group 39 of the config archive (EasedAnimation.loadDefinition): a typed value
 * with its default. Decoded by opcode until opcode 0: 1 sets the type (one byte, a single-byte
 * character such as 'i' for int or 's' for string), 2 the default int (four bytes), 3 the default
 * string. Any other opcode is refused, since its payload could not be skipped.
 */
public class ConfigDefinition extends BaseDefinition {
	/** The definitions loaded so far, by id. */
	static CacheTable cache = new CacheTable(64);

	/** The type character; 'i' (int) unless opcode 1 says otherwise. */
	public char type = 'i';
	public int defaultInt;
	public String defaultString;

	ConfigDefinition() {
	}

	public static void decode(ConfigDefinition definition, Buffer buffer, int unused) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte(0);
				if (opcode == 0) {
					return;
				}

				if (opcode == 1) {
					// The type byte is mapped through the single-byte charset into a char.
					definition.type = Cp1252Codec.decodeByte(Buffer.readByte(buffer, 0));
				} else if (opcode == 2) {
					definition.defaultInt = buffer.readInt(0);
				} else if (opcode == 3) {
					definition.defaultString = buffer.readString(0);
				} else {
					// An unknown opcode aborts the whole decode. loadDefinition then caches
					// nothing for that id, and the next call reads the file again.
					throw new IllegalStateException("config opcode " + opcode);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ConfigDefinition.decode(" + ')');
		}
	}

	/** Finishes a decoded (or empty) definition: a string entry without a default gets "". */
	void postDecode(int unused) {
		try {
			// Only string entries get a default here. An int entry without opcode 2 keeps 0.
			if (this.type == 's' && this.defaultString == null) {
				this.defaultString = "";
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ConfigDefinition.postDecode(" + ')');
		}
	}
}
