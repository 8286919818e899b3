package unnamed;

/**
 * The kinds of packet that the client sends: each has its opcode (sent enciphered, see
 * PacketBuffer.writeOpcode) and the size of its payload in bytes. A size of -1 marks a packet whose
 * sender writes the payload length itself in the first payload byte. The server is not written
 * here; these opcodes and sizes are the table it reads by.
 */
public class ClientPacket {
	/** Scene (walk) click: length byte, then tile, key state, screen point, view angle and the local player's position. */
	public static final ClientPacket SCENE_CLICK = new ClientPacket(0, ClientPacket.VARIABLE_BYTE);

	/** Widget action: value (short), widget id (int). */
	public static final ClientPacket WIDGET_ACTION = new ClientPacket(1, 6);

	/** Interface button click (opcodes 24, 28, 29): component id (int ME). */
	public static final ClientPacket BUTTON_CLICK = new ClientPacket(2, 4);

	/** Menu opcode 1. */
	public static final ClientPacket ACTION_1 = new ClientPacket(3, 15);

	/** Menu opcode 2. */
	public static final ClientPacket ACTION_2 = new ClientPacket(4, 15);

	/** Menu opcode 3. */
	public static final ClientPacket ACTION_3 = new ClientPacket(5, 7);

	/** Menu opcode 4. */
	public static final ClientPacket ACTION_4 = new ClientPacket(6, 7);

	/** Menu opcode 5. */
	public static final ClientPacket ACTION_5 = new ClientPacket(7, 7);

	/** Menu opcode 6. */
	public static final ClientPacket ACTION_6 = new ClientPacket(8, 7);

	/** Menu opcode 7. */
	public static final ClientPacket ACTION_7 = new ClientPacket(9, 11);

	/** Menu opcode 8. */
	public static final ClientPacket ACTION_8 = new ClientPacket(10, 11);

	/** Menu opcode 9. */
	public static final ClientPacket ACTION_9 = new ClientPacket(11, 3);

	/** Menu opcode 10. */
	public static final ClientPacket ACTION_10 = new ClientPacket(12, 3);

	/** Menu opcode 11. */
	public static final ClientPacket ACTION_11 = new ClientPacket(13, 3);

	/** Menu opcode 12. */
	public static final ClientPacket ACTION_12 = new ClientPacket(14, 3);

	/** Menu opcode 13. */
	public static final ClientPacket ACTION_13 = new ClientPacket(15, 3);

	/** Menu opcode 14. */
	public static final ClientPacket ACTION_14 = new ClientPacket(16, 11);

	/** Menu opcode 15. */
	public static final ClientPacket ACTION_15 = new ClientPacket(17, 11);

	/** Menu opcode 16. */
	public static final ClientPacket ACTION_16 = new ClientPacket(18, 15);

	/** Menu opcode 17. */
	public static final ClientPacket ACTION_17 = new ClientPacket(19, 15);

	/** Menu opcode 18. */
	public static final ClientPacket ACTION_18 = new ClientPacket(20, 7);

	/** Menu opcode 19. */
	public static final ClientPacket ACTION_19 = new ClientPacket(21, 7);

	/** Menu opcode 20. */
	public static final ClientPacket ACTION_20 = new ClientPacket(22, 7);

	/** Menu opcode 21. */
	public static final ClientPacket ACTION_21 = new ClientPacket(23, 7);

	/** Menu opcode 22. */
	public static final ClientPacket ACTION_22 = new ClientPacket(24, 7);

	/** Menu opcode 44. */
	public static final ClientPacket ACTION_44 = new ClientPacket(25, 3);

	/** Menu opcode 45. */
	public static final ClientPacket ACTION_45 = new ClientPacket(26, 3);

	/** Menu opcode 46. */
	public static final ClientPacket ACTION_46 = new ClientPacket(27, 3);

	/** Menu opcode 47. */
	public static final ClientPacket ACTION_47 = new ClientPacket(28, 3);

	/** Menu opcode 48. */
	public static final ClientPacket ACTION_48 = new ClientPacket(29, 3);

	/** Menu opcode 49. */
	public static final ClientPacket ACTION_49 = new ClientPacket(30, 3);

	/** Menu opcode 50. */
	public static final ClientPacket ACTION_50 = new ClientPacket(31, 3);

	/** Menu opcode 51. */
	public static final ClientPacket ACTION_51 = new ClientPacket(32, 3);

	/** Menu opcode 58. */
	public static final ClientPacket ACTION_58 = new ClientPacket(33, 16);

	/** Menu opcode 60. */
	public static final ClientPacket ACTION_60 = new ClientPacket(34, 1);

	/** Menu opcode 61. */
	public static final ClientPacket ACTION_61 = new ClientPacket(35, 11);

	/** Menu opcode 62. */
	public static final ClientPacket ACTION_62 = new ClientPacket(36, 11);

	/** Menu opcode 63. */
	public static final ClientPacket ACTION_63 = new ClientPacket(37, 3);

	/** Menu opcode 64. */
	public static final ClientPacket ACTION_64 = new ClientPacket(38, 3);

	/** Menu opcode 65. */
	public static final ClientPacket ACTION_65 = new ClientPacket(39, 3);

	/** Menu opcode 66. */
	public static final ClientPacket ACTION_66 = new ClientPacket(40, 3);

	/** Menu opcode 67. */
	public static final ClientPacket ACTION_67 = new ClientPacket(41, 3);

	/** Menu opcode 1001. */
	public static final ClientPacket ACTION_1001 = new ClientPacket(42, 7);

	/** Menu opcode 1002. */
	public static final ClientPacket ACTION_1002 = new ClientPacket(43, 2);

	/** Menu opcode 1003. */
	public static final ClientPacket ACTION_1003 = new ClientPacket(44, 2);

	/** Menu opcode 1004. */
	public static final ClientPacket ACTION_1004 = new ClientPacket(45, 6);

	/** Menu opcode 1013. */
	public static final ClientPacket ACTION_1013 = new ClientPacket(46, 2);

	/** Size of a packet whose first payload byte gives the length of the rest. */
	public static final int VARIABLE_BYTE = -1;

	/**
	 * The number written, enciphered, as the packet's first byte. The constants above use 0 to 46
	 * with no gaps, so a new kind takes the next free number, here and in the server's table
	 * alike.
	 */
	public final int opcode;
	/**
	 * The payload bytes after the opcode. For example, WIDGET_ACTION's 6 is a short (2) plus an
	 * int (4). VARIABLE_BYTE (-1) means the length comes from the packet's first payload byte
	 * instead.
	 */
	public final int size;

	/**
	 * The server reads by this size, so a payload written longer or shorter than its size
	 * misplaces where the next packet starts.
	 */
	ClientPacket(int opcode, int size) {
		this.opcode = opcode;
		this.size = size;
	}

}
