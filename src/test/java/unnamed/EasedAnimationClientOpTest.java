/*
 * Runs client script ops 6200 to 6223 through handleClientOp, with arguments pushed onto the
 * shared int script stack and results popped from it. An op that handles its opcode returns 1 and
 * consumes its arguments, and the tests check the scale, size and bound fields it writes. Any
 * other opcode returns 2 and leaves the stack as it was.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EasedAnimationClientOpTest {
	// No caller passes the guard; any value above 773985433 lets the ops run.
	static final int GUARD = Integer.MAX_VALUE;

	@BeforeEach
	void startClient() {
		MenuClickTest.startClient(new WorldView(-1, 0, 0));
	}

	static int pointer() {
		return Resource.scriptIntPointer * -154508597;
	}

	static int op(int opcode, int... pushed) {
		for (int v : pushed) {
			ScriptStack.ints[pointer()] = v;
			Resource.scriptIntPointer = (pointer() + 1) * -1306234141;
		}

		return EasedAnimation.handleClientOp(opcode, null, false, GUARD);
	}

	/** Pops the n values that the last op pushed, the first pushed first. */
	static int[] popped(int n) {
		// Moves the pointer back by n and reads upward from there, so results come out in the
		// order they were pushed.
		Resource.scriptIntPointer = (pointer() - n) * -1306234141;
		return java.util.Arrays.copyOfRange(ScriptStack.ints, pointer(), pointer() + n);
	}

	@Test
	void scalesAndSizesAreSetWithDefaultsAndReadBack() {
		// Pushing 150 and 0 sets both scales and empties the stack; 6205 reads back 150 and 100,
		// so the 0 took a default of 100.
		assertEquals(1, op(6200, 150, 0));
		assertEquals(0, pointer());
		assertEquals(384, client.firstScale);
		assertEquals(256, client.secondScale);
		assertEquals(1, op(6205));
		assertArrayEquals(new int[] {150, 100}, popped(2));

		// Arguments of -3 and 0 are both replaced by defaults, 256 and 320.
		op(6201, -3, 0);
		assertArrayEquals(new short[] {256, 320}, new short[] {client.firstSize, client.secondSize});
		op(6201, 100, 200);
		op(6204);
		assertArrayEquals(new int[] {100, 200}, popped(2));
	}

	@Test
	void boundsTakeDefaultsAndRaiseTheMaximumToTheMinimum() {
		// A first maximum of 5 is raised to the minimum 10. A second minimum of 0 becomes 1, and a
		// maximum of -1 becomes 32767.
		op(6202, 10, 5, 0, -1);
		assertEquals(0, pointer());
		assertArrayEquals(new short[] {10, 10, 1, 32767}, new short[] {client.firstMinimum, client.firstMaximum, client.secondMinimum, client.secondMaximum});
		op(6202, -2, 0, 3, 9);
		assertArrayEquals(new short[] {1, 32767, 3, 9}, new short[] {client.firstMinimum, client.firstMaximum, client.secondMinimum, client.secondMaximum});
	}

	@Test
	void layoutAndReportedValuesArePushedAndOtherOpsAnswerTwo() {
		// With no layout root the op pushes -1 for both dimensions.
		op(6203);
		assertArrayEquals(new int[] {-1, -1}, popped(2));
		client.layoutRoot = new Layout(640, 480);
		op(6203);
		assertArrayEquals(new int[] {640, 480}, popped(2));

		SharedState.reportedValue = 42 * 1649132753;
		IntCache.counter = 7 * -1710164519;
		op(6220);
		op(6221);
		op(6222);
		op(6223);
		assertArrayEquals(new int[] {0, 0, 42, 7}, popped(4));

		// The 5 pushed for the unhandled 6206 stays on the stack, which leaves the pointer at 1.
		assertEquals(2, op(6206, 5));
		assertEquals(2, op(6219));
		assertEquals(1, pointer());
	}
}
