package unnamed;

/**
 * A session as ClientFactory opens it.
 */
public class Session {
}
