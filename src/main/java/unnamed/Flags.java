package unnamed;

/**
 * A switch that is on or off (LoginMode.isFlagSet reads it).
 */
public class Flags {
	/**
	 * Off until something sets it, as boolean fields start false.
	 */
	public boolean enabled;
}
