package unnamed;

/**
 * Takes the world map's menu ops (opcodes 1008 to 1012) with the two regions they name. No map here
 * acts on them, so it keeps nothing.
 */
public class MapHandler {
	public void onMenuOp(int opcode, int identifier, SceneRegion from, SceneRegion to, int unused) {
	}
}
