/*
 * Holds three fixed instances, NONE, FIRST and SECOND, built from the pairs 0/0, 1/1 and 2/2,
 * whose stored value is read back through the Sized methods; two unrelated static helpers read a
 * flag and shift a model's vertices.
 */
package unnamed;

public class LoginMode implements Sized {

	final int index;
	final int value;

	static final int DEFAULT_INDEX = 2;
	public static final LoginMode FIRST;
	public static final LoginMode SECOND;
	static final LoginMode NONE = new LoginMode(0, 0);

	static {
		FIRST = new LoginMode(1, 1);
		SECOND = new LoginMode(2, 2);
	}

    public static boolean isFlagSet(Flags flags) {
        return flags.enabled;
    }

	@Override
	public int scaled(int scale) {
		try {
			// The scale argument is ignored; the result is the same product that value() returns.
			return this.value * -1063719853;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tn.ab(").append(')').toString());
		}
	}

	@Override
	public int value() {
        return value * -1063719853;
    }

    public static void translateModel(Model model, int dx, int dy, int dz) {
        if (model == null) model.calculateBoundsCylinder();
        // Each of the first vertexCount vertices moves by the same offset, and resetBounds runs
        // once after the loop.
        for (int i = 0; i < model.vertexCount; ++i) {
            model.verticesX[i] = model.verticesX[i] + dx;
            model.verticesY[i] = model.verticesY[i] + dy;
            model.verticesZ[i] = model.verticesZ[i] + dz;
        }
        model.resetBounds();
    }

    LoginMode(int index, int value) {
		this.index = 1801212497 * index;
		this.value = value * -2030553125;
	}

	@Override
	public int index() {
		return -1063719853 * value;
	}

	@Override
	public int weight() {
		return value * 744642371;
	}

	/**
	 * Each call builds a new array ordered NONE, FIRST, SECOND, so changing it leaves the
	 * constants untouched.
	 */
	public static LoginMode[] copyValues() {
		return new LoginMode[]{NONE, FIRST, SECOND};
	}

	public static LoginMode[] allValues() {
		return new LoginMode[]{NONE, FIRST, SECOND};
	}

	public static LoginMode[] values() {
		return new LoginMode[]{NONE, FIRST, SECOND};
	}
}
