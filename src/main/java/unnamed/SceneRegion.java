package unnamed;

/**
 * A place in the world: plane (level) and tile x, y. It packs into one int as
 * level << 28 | x << 14 | y (14 bits each for x and y), the form that menu params and saved
 * positions take.
 */
public class SceneRegion {
	/** Tile x, stored times -1207516099 (read it times -560139499). */
	int baseX;

	/** Tile y, stored times -18262693 (read it times 119460563). */
	int baseY;

	/** Plane, stored times -1522967891 (read it times -1767433947). */
	int level;

	SceneRegion() {
	}

	/** The place that the packed int stands for; -1 gives plane -1 at x, y 16383. */
	SceneRegion(int packed) {
		set(packed);
	}

	void set(int packed) {
		// The shift keeps the sign, so the top four bits read back as -8 to 7, and a packed -1
		// gives plane -1.
		this.level = (packed >> 28) * -1522967891;
		this.baseX = (packed >> 14 & 16383) * -1207516099;
		this.baseY = (packed & 16383) * -18262693;
	}

	/** The packed form of this place, kept by the caller to come back to it (see restore). */
	int pack(int unused) {
		try {
			// Masking before shifting means plane -1 at x and y 16383 packs back to -1. Plane 0 at
			// x 3200, y 3200 packs to 52432000.
			return (this.level * -1767433947 & 15) << 28 | (this.baseX * -560139499 & 16383) << 14 | this.baseY * 119460563 & 16383;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "SceneRegion.pack(" + ')');
		}
	}

	/**
	 * Moves the region back to the packed place that pack gave, shifted by dx, dy tiles; a
	 * packed -1 (nothing kept) leaves it where it is.
	 */
	static void restore(SceneRegion region, int packed, int dx, int dy, int unused) {
		try {
			if (packed == -1) {
				return;
			}

			region.set(packed);
			// dx and dy are added unmasked; the next pack keeps only the low 14 bits.
			region.baseX = (region.baseX * -560139499 + dx) * -1207516099;
			region.baseY = (region.baseY * 119460563 + dy) * -18262693;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "SceneRegion.restore(" + ')');
		}
	}
}
