package unnamed;

/**
 * The archives that the client reads by role. client.startMotion creates them empty; whoever has the
 * data fills them (Archive.putFile).
 */
public class Archives {
	/** The config archive: a group per kind of definition (11 objects, 39 config entries). */
	public static Archive configs;

	/** A flat index archive: item definitions as files of group 0, named by the decimal id. */
	public static Archive index;

	Archives() {
	}
}
