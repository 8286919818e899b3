// Stand-in for the renderer (not rebuilt here): it keeps the cull areas handed to it; it draws nothing.
package unnamed;

/**
 * The renderer that would draw the scene. The client hands it the player that the view follows, the
 * varps that change how things look, and the area to draw; this stand-in keeps only the area.
 */
public class Renderer {
	/** The last cull area that RenderCore.draw asked this target to draw. */
	int cullX;
	int cullY;
	int cullWidth;
	int cullHeight;
	int cullScale;
	int frameCount;

	/** Points the view at the player, at the given scene coordinates. */
	static void applyTarget(Player player, int x, int y, int unused) {
	}

	/** Hears that a varp changed, so what depends on it would be drawn anew. */
	static void onVarpUpdate(int varp, short unused) {
	}
}
