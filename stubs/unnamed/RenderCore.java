// Stand-in for the renderer's frame entry point (not rebuilt here): it keeps the cull area on the target; it draws nothing.
package unnamed;

/** Draws one frame of the scene into a render target, culled to the given area. */
public class RenderCore {
	static void draw(Renderer target, int cullX, int cullY, int cullWidth, int cullHeight, int cullScale, byte unused) {
		target.cullX = cullX;
		target.cullY = cullY;
		target.cullWidth = cullWidth;
		target.cullHeight = cullHeight;
		target.cullScale = cullScale;
		++target.frameCount;
	}
}
