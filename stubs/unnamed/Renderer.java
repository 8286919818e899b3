// Stand-in for the renderer (not rebuilt here): it keeps the targets, varp changes and cull areas handed to it; it draws nothing.
package unnamed;

/**
 * The renderer that would draw the scene. The client hands it the player that the view follows, the
 * varps that change how things look, and the area to draw; this stand-in keeps what it was given.
 */
public class Renderer {
	/** The last player handed to applyTarget, with the scene coordinates it was given. */
	static Player targetPlayer;
	static int targetX;
	static int targetY;
	static int targetCount;

	/** The last varp reported by onVarpUpdate, and how many were reported. */
	static int lastVarp = -1;
	static int varpUpdateCount;

	/** The last cull area that RenderCore.draw asked this target to draw. */
	int cullX;
	int cullY;
	int cullWidth;
	int cullHeight;
	int cullScale;
	int frameCount;

	/** Points the view at the player, at the given scene coordinates. */
	static void applyTarget(Player player, int x, int y, int unused) {
		targetPlayer = player;
		targetX = x;
		targetY = y;
		++targetCount;
	}

	/** Hears that a varp changed, so what depends on it would be drawn anew. */
	static void onVarpUpdate(int varp, short unused) {
		lastVarp = varp;
		++varpUpdateCount;
	}
}
