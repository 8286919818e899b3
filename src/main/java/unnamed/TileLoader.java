package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The scene object definitions by id. The first load of an id makes its definition (one tile, no
 * model) and keeps it, so every later load gives the same one.
 */
public class TileLoader {
	static final Map<Integer, ScriptState> definitions = new HashMap<>();

	TileLoader() {
	}

	public static ScriptState load(int id, byte unused) {
		try {
			synchronized (definitions) {
				ScriptState definition = definitions.get(id);
				if (definition == null) {
					definition = new ScriptState();
					definitions.put(id, definition);
				}

				return definition;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "TileLoader.load(" + ')');
		}
	}
}
