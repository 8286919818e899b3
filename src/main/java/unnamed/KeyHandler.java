package unnamed;

/** Which keys are held down, by the client's key code (81 is shift, 82 is control). */
public class KeyHandler {
	public static final int SHIFT = 81;
	public static final int CONTROL = 82;

	final boolean[] pressed = new boolean[128];

	/** Marks the key as held. */
	public void press(int keyCode) {
		if (keyCode >= 0 && keyCode < this.pressed.length) {
			this.pressed[keyCode] = true;
		}
	}

	/** Marks the key as released. */
	public void release(int keyCode) {
		if (keyCode >= 0 && keyCode < this.pressed.length) {
			this.pressed[keyCode] = false;
		}
	}

	/** Whether the key is held; codes outside the table are never held. */
	public boolean isKeyDown(int keyCode, byte unused) {
		return keyCode >= 0 && keyCode < this.pressed.length && this.pressed[keyCode];
	}
}
