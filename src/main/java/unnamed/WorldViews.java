package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The world views the client knows, by id. The top-level view has the id -1 and comes first; the
 * others are views carried by entities of another view.
 */
public class WorldViews implements Iterable<WorldView> {
	/** The top-level world view (id -1). */
	static WorldView topLevel;

	/**
	 * This keeps insertion order, so the top level, added first by client.startMenu, is iterated
	 * first. Replacing a view keeps its place.
	 */
	final LinkedHashMap<Integer, WorldView> byId = new LinkedHashMap<>();

	/** Adds the view under its id, replacing any there; the view with id -1 becomes the top level. */
	public void add(WorldView view) {
		try {
			int id = view.getId(0);
			this.byId.put(id, view);
			if (id == -1) {
				// topLevel is static, so adding id -1 to any WorldViews replaces it for all of
				// them.
				topLevel = view;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "WorldViews.add(" + ')');
		}
	}

	/** The view with the id (-1 for the top level), or null when there is none. */
	public WorldView getWorldView(int id, int unused) {
		return this.byId.get(id);
	}

	@Override
	public Iterator<WorldView> iterator() {
		return this.byId.values().iterator();
	}
}
