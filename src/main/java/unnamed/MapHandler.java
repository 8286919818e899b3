package unnamed;

/**
 * Takes the world map's menu ops (opcodes 1008 to 1012) with the two regions they name, and keeps
 * the last one for the map to act on when it is next drawn.
 */
public class MapHandler {
	/**
	 * Holds -1 until the first op arrives. Each op overwrites the last, so only the latest op is
	 * kept.
	 */
	int lastOpcode = -1;
	int lastIdentifier;
	SceneRegion lastFrom;
	SceneRegion lastTo;

	public void onMenuOp(int opcode, int identifier, SceneRegion from, SceneRegion to, int unused) {
		this.lastOpcode = opcode;
		this.lastIdentifier = identifier;
		this.lastFrom = from;
		this.lastTo = to;
	}
}
