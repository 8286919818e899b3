// Stand-in for the scene graph (not rebuilt here): it keeps the tile heights and the objects added to it; it draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The tiles of the loaded region: their heights by plane, x and y, and the objects placed on them.
 */
public class SceneGraph {
	/** Tile corner heights, [plane][x][y]. */
	public final int[][][] heights;

	/** What has been placed, in order: each entry is {plane, x, y, id}. */
	public final List<int[]> objects = new ArrayList<>();

	public SceneGraph(int planes, int width, int length) {
		this.heights = new int[planes][width + 1][length + 1];
	}

	/** Keeps the object placed at the tile. */
	public void addObject(int plane, int x, int y, int id) {
		this.objects.add(new int[] {plane, x, y, id});
	}

	/** What has been drawn among the objects: each entry is {plane, x, y, height, radius, size, minX, minY, maxX, maxY, flag}. */
	public final List<int[]> entities = new ArrayList<>();

	/** The things drawn, in the order of entities, and their tags. */
	public final List<Object> entityOwners = new ArrayList<>();
	public final List<Long> entityTags = new ArrayList<>();

	/** Keeps an entity drawn at the fine position for this frame; flag 1 marks it as drawn over others. */
	public void addEntity(int plane, int x, int y, int height, int radius, Object entity, int size, long tag, boolean drawnOver) {
		this.entities.add(new int[] {plane, x, y, height, radius, size, -1, -1, -1, -1, drawnOver ? 1 : 0});
		this.entityOwners.add(entity);
		this.entityTags.add(tag);
	}

	/** Keeps an entity that covers the tiles minX..maxX, minY..maxY for this frame. */
	public void addBoundedEntity(int plane, int x, int y, int height, int radius, Object entity, int size, long tag, int minX, int minY, int maxX, int maxY) {
		this.entities.add(new int[] {plane, x, y, height, radius, size, minX, minY, maxX, maxY, 0});
		this.entityOwners.add(entity);
		this.entityTags.add(tag);
	}
}
