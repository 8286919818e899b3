package unnamed;

/**
 * The requirements of a component: requirement i runs the script instructions[i] and holds when
 * its value equals comparisonValues[i]. A script is a list of ops, each adding a value to the
 * result: 5 v adds varp v, 13 v b adds bit b of varp v, 14 c adds the constant c; 0 ends it. An
 * unknown op makes the value -1.
 */
public class ComponentRequirements {
	ComponentRequirements() {
	}

	/** The value of requirement script i of the component. */
	static int evaluate(InterfaceComponent component, int index) {
		int[] script = component.instructions[index];
		int value = 0;
		int at = 0;
		// A script may end without op 0; running off its end returns the sum so far.
		while (at < script.length) {
			int op = script[at++];
			if (op == 0) {
				break;
			} else if (op == 5) {
				// Varp ids index Varps.values unchecked, so an id out of range throws.
				value += Varps.values[script[at++]];
			} else if (op == 13) {
				int varp = Varps.values[script[at++]];
				// The shift binds tighter than &, so this adds bit b. For example, varp 6 with b =
				// 1 adds 1.
				value += varp >> script[at++] & 1;
			} else if (op == 14) {
				value += script[at++];
			} else {
				return -1;
			}
		}

		return value;
	}

	/**
	 * Whether every requirement holds, each value equal to its target. A component without scripts
	 * meets none.
	 */
	public static boolean meetsRequirements(InterfaceComponent component, int unused) {
		try {
			// Without scripts, the component passes only when its count is zero or less.
			int count = component.requirementCount * -90114151;
			if (component.instructions == null || component.comparisonValues == null) {
				return count <= 0;
			}

			for (int i = 0; i < count; ++i) {
				if (evaluate(component, i) != component.comparisonValues[i]) {
					return false;
				}
			}

			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ComponentRequirements.meetsRequirements(" + ')');
		}
	}
}
