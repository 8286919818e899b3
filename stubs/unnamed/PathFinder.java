// Stand-in for the path finder and its tile-height lookup (not rebuilt here): it reads the tile heights kept by the world view's scene graph stand-in.
package unnamed;

/** Height lookups on the tiles of a world view. */
public class PathFinder {
	/**
	 * The ground height under the fine position (128 units a tile) on the draw level (the plane when
	 * that is out of range), between the four corner heights of its tile; 0 outside the view.
	 */
	static int getTileHeight(WorldView view, int fineX, int fineY, int plane, int drawLevel, byte unused) {
		int[][][] planes = view.graph.heights;
		int level = drawLevel >= 0 && drawLevel < planes.length ? drawLevel : plane;
		if (level < 0 || level >= planes.length) {
			return 0;
		}

		int[][] heights = planes[level];
		int tileX = fineX >> 7;
		int tileY = fineY >> 7;
		if (tileX < 0 || tileY < 0 || tileX + 1 >= heights.length || tileY + 1 >= heights[tileX].length) {
			return 0;
		}

		int offsetX = fineX & 127;
		int offsetY = fineY & 127;
		int south = heights[tileX][tileY] * (128 - offsetX) + heights[tileX + 1][tileY] * offsetX >> 7;
		int north = heights[tileX][tileY + 1] * (128 - offsetX) + heights[tileX + 1][tileY + 1] * offsetX >> 7;
		return south * (128 - offsetY) + north * offsetY >> 7;
	}
}
