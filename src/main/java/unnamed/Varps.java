package unnamed;

/**
 * The client's varps (player variables that the server and the interfaces set), and the varp set
 * that is active. A set's id is stored times inv(398754503); read it as id * 398754503.
 */
public class Varps {
	/** The number of varps. */
	public static final int COUNT = 5000;

	/** The varp values, by index. */
	static int[] values = new int[COUNT];
	/** The active varp set. */
	static Varps active;

	int id;

	public Varps(int id) {
		// Reading the stored id times 398754503 gives the id back, so Varps(0) keeps 0.
		this.id = id * -1562796297;
	}
}
