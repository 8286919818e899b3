// Stand-in for the minimap images (not rebuilt here): the prerendered map of the region.
package unnamed;

/** The images the minimap is drawn from. */
public class MinimapImages {
	/** The whole region's map at a fixed scale (4 pixels a tile). */
	static RasterImage fixedMap = new RasterImage(512, 512);
}
