package unnamed;

/**
 * The definition of a placed scene object: its footprint (sizeX by sizeY tiles), its base model,
 * its action, codes, the five option slots, its count, and the interaction mode and active flag
 * that TypedArray.initState works out once. sizeX is stored times -1120618349 (read times
 * 1197286811), sizeY times 770055243 (read times 322030947), count times -1639254345 (read times
 * 942524167), mode times -1093730139 (read times 1969809197), active times -931315943 (read times
 * 1431678249); mode and active read -1 until they are worked out.
 */
public class SceneObjectDefinition {
	/**
	 * These are the stored form of 1, so the footprint is 1 by 1 until it is set.
	 */
	int sizeX = -1120618349;
	int sizeY = 770055243;
	/**
	 * These are the stored form of -1, meaning the values have not been worked out yet.
	 */
	int mode = 1093730139;
	int active = 931315943;
	int count;
	String action;
	int[] codes;
	String[] slots = new String[5];

	/** The model before placing: at the footprint's centre, at height 0, unrotated; null for none. */
	Model model;

	SceneObjectDefinition() {
	}

	/**
	 * The model placed in the scene: a copy of the base model turned by rotation quarter turns
	 * (clockwise seen from above) and moved to (x, baseHeight, z); null when there is no base model.
	 * offsetY is added to the height of every vertex (negative is up); the tile heights are those of
	 * the plane, for a model that follows the ground (the stand-in model does not).
	 */
	Model computeModel(int offsetY, int rotation, int[][] tileHeights, int x, int baseHeight, int z, int unused) {
		try {
			if (this.model == null) {
				return null;
			}

			// Works on a copy, so the base model stays unplaced for the next call.
			Model placed = this.model.copy();
			for (int i = 0; i < placed.vertexCount; ++i) {
				int vx = placed.verticesX[i];
				int vz = placed.verticesZ[i];
				// Masked to 0..3, so negative or large rotations wrap. Each turn maps (x, z) to
				// (z, -x); for example, (1, 0) becomes (0, -1).
				for (int turn = 0; turn < (rotation & 3); ++turn) {
					int swap = vx;
					vx = vz;
					vz = -swap;
				}

				placed.verticesX[i] = vx + x;
				placed.verticesY[i] = placed.verticesY[i] + baseHeight + offsetY;
				placed.verticesZ[i] = vz + z;
			}

			// The bounds are recomputed because every vertex has moved.
			placed.resetBounds();
			return placed;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "SceneObjectDefinition.computeModel(" + ')');
		}
	}
}
