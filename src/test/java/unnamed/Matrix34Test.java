/*
 * Checks Matrix34, a 3x4 matrix of twelve float cells. It covers translation, three matching text
 * forms, and whether every method named for a turn about X, Y or Z gives the same result for a
 * quarter turn. Cells are compared within 1e-6, and the matrix's own description is used as the
 * failure message.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class Matrix34Test {
	interface Turn {
		void apply(Matrix34 m, float radians);
	}

	static final float Q = (float) (Math.PI / 2);

	static float[] cells(Matrix34 m) {
		// Cells are read in row order, so index 3, 7 and 11 form the translation column.
		return new float[] {m.m00, m.m01, m.m02, m.m03, m.m10, m.m11, m.m12, m.m13, m.m20, m.m21, m.m22, m.m23};
	}

	static void assertCells(float[] expected, Matrix34 m) {
		assertArrayEquals(expected, cells(m), 1e-6f, m.describe());
	}

	@Test
	void quarterTurnsAndTranslationMoveTheIdentityAndPrint() {
		Matrix34 m = new Matrix34();
		m.translateBy(1.5f, -2, 0, 0);
		// Rows print as comma-separated floats joined by newlines, with the translation 1.5 and -2
		// in the last column.
		assertEquals("1.0,0.0,0.0,1.5\n0.0,1.0,0.0,-2.0\n0.0,0.0,1.0,0.0", m.toString());
		assertEquals(m.toString(), Matrix34.formatMatrix(m));
		assertEquals(m.toString(), m.describe());
	}

	@Test
	void eachRotationFormTurnsItsPairOfRowsTheSameWay() {
		Turn[][] forms = {{(m, a) -> m.rotateX(a, (short) 0), Matrix34::rotateXWrap, Matrix34::rotateXLocal, Matrix34::rotateXCore, Matrix34::rotateXStep},
				{(m, a) -> m.rotateY(a, 0), Matrix34::rotateYWrap, Matrix34::rotateYOf},
				{(m, a) -> Matrix34.rotateZOf(m, a, (byte) 0), Matrix34::rotateZ, Matrix34::rotateZWrap, Matrix34::rotateZStep, Matrix34::rotateZFrame}};
		// The matrix is translated to (1, 2, 3) and then turned, so the translation column turns
		// with it. About X, (1, 2, 3) becomes (1, -3, 2); about Y it becomes (3, 2, -1); about Z
		// it becomes (-2, 1, 3).
		float[][] turned = {{1, 0, 0, 1, 0, 0, -1, -3, 0, 1, 0, 2}, {0, 0, 1, 3, 0, 1, 0, 2, -1, 0, 0, -1}, {0, -1, 0, -2, 1, 0, 0, 1, 0, 0, 1, 3}};
		for (int axis = 0; axis < 3; axis++) {
			for (Turn rotate : forms[axis]) {
				Matrix34 m = new Matrix34();
				Matrix34.translateTo(m, 1, 2, 3);
				rotate.apply(m, Q);
				assertCells(turned[axis], m);
			}
		}

		// A turn followed by its inverse, then moves of +1 and -1 along x, must give back IDENTITY
		// within the tolerance.
		Matrix34 m = new Matrix34();
		m.rotateZ(0.3f);
		m.rotateZ(-0.3f);
		Matrix34.translateOf(m, 1, 0, 0);
		m.translate(-1, 0, 0);
		assertCells(cells(Matrix34.IDENTITY), m);
	}
}
