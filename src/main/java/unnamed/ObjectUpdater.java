package unnamed;

/**
 * Brings a world view's object up to date after its id was marked as changed (client.updatedIds,
 * ChatEntity.updateChangedObjects).
 */
public final class ObjectUpdater {
	private ObjectUpdater() {
	}

	/**
	 * Makes the object the one that the view holds under its id again, so that later lookups in the
	 * view (menu clicks, ClientUtil.findObject) reach it rather than an object that took its id.
	 * The mode says why the update runs (1: its id was in the updated ids); every mode does this.
	 */
	public static void update(WorldView view, SceneObject object, int mode, byte check) {
		try {
			// Replaces whatever the view held under this id. Neither mode nor check is consulted,
			// so every mode behaves the same.
			view.sceneObjects.put(object.id, object);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ObjectUpdater.update(" + ')');
		}
	}
}
