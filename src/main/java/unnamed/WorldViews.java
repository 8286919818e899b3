package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The world views the client knows, by id. The top-level view has the id -1 and comes first; the
 * others are views carried by entities of another view.
 */
public class WorldViews implements Iterable<ObjectNode> {
	/** The top-level world view (id -1). */
	static ObjectNode topLevel;

	final LinkedHashMap<Integer, ObjectNode> byId = new LinkedHashMap<>();

	/** Adds the view under its id, replacing any there; the view with id -1 becomes the top level. */
	public void add(ObjectNode view) {
		try {
			int id = view.getId(0);
			this.byId.put(id, view);
			if (id == -1) {
				topLevel = view;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "WorldViews.add(" + ')');
		}
	}

	/** The view with the id (-1 for the top level), or null when there is none. */
	public ObjectNode getWorldView(int id, int unused) {
		return this.byId.get(id);
	}

	@Override
	public Iterator<ObjectNode> iterator() {
		return this.byId.values().iterator();
	}
}
