package unnamed;

/** Which keys are held down, by the client's key code (81 is shift, 82 is control). */
public class KeyHandler {
	final boolean[] pressed = new boolean[128];

	/** Whether the key is held; codes outside the table are never held. */
	public boolean isKeyDown(int keyCode, byte unused) {
		// Bounds are checked first, so codes like -1 or 128 give false rather than throwing.
		return keyCode >= 0 && keyCode < this.pressed.length && this.pressed[keyCode];
	}
}
