// Stand-in for the renderer's frame statistics (not rebuilt here): it keeps the counts set on it.
package unnamed;

/** Counts of the last drawn frame; the client lowers detail when many entities are on screen. */
public class RenderStats {
	/** Entities drawn in the last frame, stored times 1188562551's inverse (read it times 1188562551). */
	int entityCount;
}
