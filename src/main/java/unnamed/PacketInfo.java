package unnamed;

/**
 * A packet's place in its table: index is stored times -187904697 (read times 822660215).
 */
public class PacketInfo {
	/**
	 * Stored scaled. Multiply by 822660215 to read the real index.
	 */
	int index;
}
