// Stand-in for the platform that the client runs on (not rebuilt here): it hands out one clipboard of the client's own instead of the system one.
package unnamed;

import java.awt.datatransfer.Clipboard;

/**
 * The platform services that the client asks for. Only the clipboard is used: this stand-in gives
 * a clipboard of its own, which keeps what is put on it, so no display or system clipboard is
 * needed.
 */
public class Platform {
	final Clipboard clipboard = new Clipboard("client");

	public Clipboard getSystemClipboard(int unused) {
		return this.clipboard;
	}
}
