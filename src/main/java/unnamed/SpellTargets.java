package unnamed;

/** Helpers over component flags for menus. */
public class SpellTargets {
	SpellTargets() {
	}

	/** The kinds of target a spell can be used on: bits 11..16 of the component's flags. */
	public static int toTargetMask(int flags, byte unused) {
		// This takes six bits. Flags 2048 gives 1, and flags 1 << 16 gives 32.
		return flags >> 11 & 63;
	}
}
