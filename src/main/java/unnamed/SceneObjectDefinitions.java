package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The scene object definitions by id. The first load of an id makes its definition (one tile, no
 * model) and keeps it, so every later load gives the same one.
 */
public class SceneObjectDefinitions {
	static final Map<Integer, SceneObjectDefinition> definitions = new HashMap<>();

	SceneObjectDefinitions() {
	}

	public static SceneObjectDefinition load(int id, byte unused) {
		try {
			// The lock is held across both get and put, so two threads can never make two
			// definitions for one id.
			synchronized (definitions) {
				SceneObjectDefinition definition = definitions.get(id);
				if (definition == null) {
					definition = new SceneObjectDefinition();
					definitions.put(id, definition);
				}

				return definition;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "SceneObjectDefinitions.load(" + ')');
		}
	}
}
