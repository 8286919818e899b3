/*
 * Checks the stream random generator. The connection cipher matches one built from the default
 * seed, and another seed gives a different sequence. Every reader returns a round's output from
 * the last index down to the first before running the next round. The round methods agree with
 * generate, scramble agrees with initState(92), and a bad key or a seed longer than 256 throws.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.ToIntFunction;
import org.junit.jupiter.api.Test;

class StreamRandomTest {
	static final int[] SEED = {7, -1, 1 << 30};

	@Test
	void theStartsCipherGivesTheSequenceOfItsSeed() {
		FriendsChatTest.start();
		// The connection's cipher must give the same values as a new generator from
		// DEFAULT_CIPHER_SEED.
		StreamRandom cipher = client.serverConnection.cipher, same = new StreamRandom(client.DEFAULT_CIPHER_SEED), other = new StreamRandom(SEED);
		int differ = 0;
		for (int i = 0; i < 600; i++) {
			int value = cipher.advance();
			assertEquals(same.advance(), value);
			differ += other.advance() != value ? 1 : 0;
		}
		// At least 591 of the 600 values must differ for the other seed.
		assertTrue(differ > 590);
	}

	@Test
	void everyReaderTakesTheRoundBackwardsAndThenRunsTheNextRound() {
		List<ToIntFunction<StreamRandom>> readers = List.of(StreamRandom::next, StreamRandom::nextOne, StreamRandom::advance, s -> StreamRandom.pull(s, -1629881310), s -> s.nextChecked(-1629881310));
		StreamRandom reference = new StreamRandom(SEED);
		// rounds[0] is the output straight after construction and rounds[1] is the output after
		// one more generate.
		int[][] rounds = {reference.output.clone(), null};
		reference.generate((byte) 0);
		rounds[1] = reference.output.clone();
		for (ToIntFunction<StreamRandom> reader : readers) {
			StreamRandom s = new StreamRandom(SEED);
			for (int i = 0; i < 512; i++) {
				// Values come from index 255 down to 0 of each round: the first is rounds[0][255],
				// the 256th is rounds[0][0], and the 257th is rounds[1][255].
				int expected = rounds[i / 256][255 - i % 256];
				assertEquals(expected, s.peekLast());
				assertEquals(expected, s.current());
				assertEquals(expected, s.readAt(0));
				assertEquals(expected, reader.applyAsInt(s), "value " + i);
			}
		}
	}

	@Test
	void refillRemixAndScrambleRunTheSameRoundsAsGenerateAndInitState() {
		List<Consumer<StreamRandom>> rounds = List.of(s -> s.generate((byte) 0), StreamRandom::refill, StreamRandom::remix);
		int[] expected = null;
		for (Consumer<StreamRandom> round : rounds) {
			StreamRandom s = new StreamRandom(SEED);
			round.accept(s);
			round.accept(s);
			// The first round method's output after two calls becomes the expected output for the
			// other two.
			expected = expected == null ? s.output.clone() : expected;
			assertArrayEquals(expected, s.output);
		}

		StreamRandom a = new StreamRandom(SEED), b = new StreamRandom(SEED);
		a.next();
		b.next();
		StreamRandom.scramble(a);
		// After one read, scramble must match initState with key 92, in both output and next
		// value.
		b.initState((byte) 92);
		assertArrayEquals(b.output, a.output);
		assertEquals(a.next(), b.next());
		// Any other key, here 31, makes initState throw.
		assertThrows(ExceptionWrapper.class, () -> b.initState((byte) 31));
		// A seed of 257 ints overflows the 256-entry state and throws.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> new StreamRandom(new int[257]));
	}
}
