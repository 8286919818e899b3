package unnamed;

/**
 * A world view: an area of the world with its own tile base and the things in it.
 * The top-level view has the owner id -1; a view carried by an entity has that entity's id.
 * ownerId is stored times inv(342219453), baseX times inv(1409092661), baseY times
 * inv(267347979); read them times those constants.
 */
public class WorldView {
	int ownerId;
	int baseX;
	int baseY;
	final IdTable sceneObjects = new IdTable();
	final IdTable secondaryObjects = new IdTable();
	final IdTable trackedEntities = new IdTable();
	final TileSelector tileSelector = new TileSelector();
	/** The scene graph that the view's entities are drawn into each frame (104 x 104 tiles). */
	final SceneGraph graph = new SceneGraph(4, 104, 104);
	/** The players that stand in the view, by index. */
	final IdTable players = new IdTable();
	/** The draw cycle at which each tile last had a player drawn in its middle, -1 before the first. */
	final int[][] tileDrawCycles = newTileDrawCycles();
	/** The plane shown, stored times 706924623 (read it times 1633830575). */
	int plane;
	/** How far the view's tiles reach past its edge. */
	final TileBounds tileBounds = new TileBounds();

	/** 104 x 104 draw cycles, each -1 (no player drawn yet). */
	static int[][] newTileDrawCycles() {
		// int arrays start at 0, which would read as drawn in cycle 0, so -1 marks never drawn.
		// The 104 by 104 size matches the graph.
		int[][] cycles = new int[104][104];
		for (int[] column : cycles) {
			java.util.Arrays.fill(column, -1);
		}

		return cycles;
	}

	/** A view whose tile (0, 0) is world tile (baseX, baseY). */
	public WorldView(int ownerId, int baseX, int baseY) {
		// -1746308971 and 342219453 undo each other, so getId gives back the ownerId passed here;
		// -1 stays -1.
		this.ownerId = ownerId * -1746308971;
		this.baseX = baseX * 1973872157;
		this.baseY = baseY * -1840389213;
	}

	/** The view's id: its owner id, -1 for the top level. */
	public int getId(int unused) {
		return this.ownerId * 342219453;
	}
}
