// Stand-in for the sprite archives (not rebuilt here): it names the sprites the client asks widgets for.
package unnamed;

/** Ids of the sprites that the client looks up by role. */
public class SpriteArchives {
	/** The sprite whose shape clips the minimap. */
	static int minimapMask = 0;
}
