package unnamed;

/**
 * An entity of a world view: its definition, the view it is in (scene), and the view it carries
 * (target) when it carries one. addObject also gives one for an object it places on a tile.
 */
public class WorldEntity {
	final int id;
	EntityDefinition definition;
	WorldView scene;
	WorldView target;

	public WorldEntity(int id, EntityDefinition definition, WorldView scene) {
		// target starts null. id is kept unscaled, so resolveId returns it directly.
		this.id = id;
		this.definition = definition;
		this.scene = scene;
	}

	/** The entity's id in its world view. */
	public int resolveId(int unused) {
		return this.id;
	}

	/**
	 * Places an object (objectId, -1 for none: the tile's object is hidden) on a tile of the scene
	 * graph for the cycles from startCycle to endCycle, and gives an entity for the object (its id
	 * and definition, in no view).
	 */
	public static WorldEntity addObject(SceneGraph graph, int plane, int x, int y, int layer, int objectId, int orientation, int type, int flags, Model model, int startCycle, int endCycle, int unused) {
		try {
			// The definition is looked up before the graph changes, so a failing lookup leaves the
			// tile as it was. An objectId of -1 skips the lookup.
			WorldEntity object = new WorldEntity(objectId, objectId == -1 ? null : EntityDefinition.get(objectId), null);
			graph.addObject(plane, x, y, objectId);
			return object;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "WorldEntity.addObject(" + ')');
		}
	}
}
