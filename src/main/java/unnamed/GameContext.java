package unnamed;

/**
 * The objects that the whole client shares: the client instance the host called, the platform it
 * runs on, the target the renderer draws into and the scene graph of the loaded region. The client's
 * start sets them.
 */
public class GameContext {
	/** The client instance; client.start sets it first. */
	public static client clientInstance;

	/** The platform services (the clipboard). */
	public static Platform platform;

	/** Where the renderer draws each frame. */
	public static Renderer renderTarget;

	/** The scene graph of the loaded region, with its tile heights. */
	public static SceneGraph scene;
}
