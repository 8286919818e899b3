package unnamed;

import java.util.HashMap;

/**
 * The definition of an entity of a world view. One that transforms shows as another definition
 * chosen by a varp's value. id is stored times inv(-1897471001); read it as id * -1897471001.
 */
public class EntityDefinition {
	/** The definitions known, by id. */
	static final HashMap<Integer, EntityDefinition> definitions = new HashMap<>();

	int id;
	/** The ids it can show as, by the varp's value; the last one serves for values past the rest. */
	int[] transforms;
	/** The varp that chooses among the transforms. */
	int transformVarp = -1;

	public EntityDefinition(int id) {
		this.id = id * 1709277143;
	}

	/** The definition with the id, or null. */
	public static EntityDefinition get(int id) {
		return definitions.get(id);
	}

	/**
	 * The definition that a transforming definition shows as now: transforms[v] for the varp's
	 * value v, the last entry when v is out of range, null when the chosen id is -1 or unknown.
	 */
	public static EntityDefinition transform(EntityDefinition definition, byte unused) {
		try {
			int[] transforms = definition.transforms;
			// A varp outside Varps.values, or no varp (-1), reads as -1, which picks the last
			// transform.
			int value = definition.transformVarp >= 0 && definition.transformVarp < Varps.values.length ? Varps.values[definition.transformVarp] : -1;
			// Only values below transforms.length - 1 index directly. With 3 entries, a value of 2
			// or 7 both pick transforms[2].
			int id = value >= 0 && value < transforms.length - 1 ? transforms[value] : transforms[transforms.length - 1];
			// An id of -1 means it shows as nothing.
			return id == -1 ? null : get(id);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "EntityDefinition.transform(" + ')');
		}
	}
}
