package unnamed;

/** A thing that a world view holds in its scene objects, under its id. */
public class SceneObject {
	final int id;

	public SceneObject(int id) {
		// The id is fixed, and ObjectUpdater files the object under it.
		this.id = id;
	}
}
