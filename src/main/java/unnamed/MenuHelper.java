package unnamed;

/** Menu ops that act on the client itself. */
public class MenuHelper {
	MenuHelper() {
	}

	/** Menu opcode 26: would close the open modal interface; this client never opens one, so it does nothing. */
	public static void onSpecialAction(int unused) {
	}
}
