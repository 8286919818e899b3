// Stand-in for the scene graph (not rebuilt here): it keeps the tile heights and the entities drawn into it; it draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The tiles of the loaded region: their heights by plane, x and y, and the entities drawn on them.
 */
public class SceneGraph {
	/** Tile corner heights, [plane][x][y]. */
	public final int[][][] heights;

	public SceneGraph(int planes, int width, int length) {
		this.heights = new int[planes][width + 1][length + 1];
	}

	/** Places the object at the tile; this stand-in does not keep it. */
	public void addObject(int plane, int x, int y, int id) {
	}

	/** What has been drawn among the objects: each entry is {plane, x, y, height, radius, size, minX, minY, maxX, maxY, flag}. */
	public final List<int[]> entities = new ArrayList<>();

	/** The things drawn, in the order of entities. */
	public final List<Object> entityOwners = new ArrayList<>();

	/** Keeps an entity drawn at the fine position for this frame; flag 1 marks it as drawn over others. */
	public void addEntity(int plane, int x, int y, int height, int radius, Object entity, int size, long tag, boolean drawnOver) {
		this.entities.add(new int[] {plane, x, y, height, radius, size, -1, -1, -1, -1, drawnOver ? 1 : 0});
		this.entityOwners.add(entity);
	}

	/** Keeps an entity that covers the tiles minX..maxX, minY..maxY for this frame. */
	public void addBoundedEntity(int plane, int x, int y, int height, int radius, Object entity, int size, long tag, int minX, int minY, int maxX, int maxY) {
		this.entities.add(new int[] {plane, x, y, height, radius, size, minX, minY, maxX, maxY, 0});
		this.entityOwners.add(entity);
	}
}
