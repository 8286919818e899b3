/*
 * Checks that the comparator sorts entries by rising priority and keeps ties in their order. It
 * also checks that each of its five compare forms returns only -1, 0 or 1, including for
 * Integer.MIN_VALUE, where subtracting the priorities would overflow.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class PriorityComparatorTest {
	interface Form {
		int apply(PrioritizedEntry first, PrioritizedEntry second);
	}

	@Test
	void entriesSortByPriorityAndEqualPrioritiesKeepTheirOrder() {
		// a and c share priority 5, and List.sort is stable, so a must stay ahead of c.
		PrioritizedEntry a = new PrioritizedEntry(5), b = new PrioritizedEntry(-2), c = new PrioritizedEntry(5), d = new PrioritizedEntry(Integer.MAX_VALUE);
		List<PrioritizedEntry> list = new ArrayList<>(Arrays.asList(d, a, b, c));
		list.sort(new PriorityComparator());
		assertEquals(Arrays.asList(b, a, c, d), list);
	}

	@Test
	void everyCompareFormGivesMinusOneZeroOrOne() {
		PriorityComparator comparator = new PriorityComparator();
		PrioritizedEntry low = new PrioritizedEntry(Integer.MIN_VALUE), high = new PrioritizedEntry(3), same = new PrioritizedEntry(3);
		Form[] forms = {comparator::compare, comparator::compareKeys, comparator::compareKeysOther, comparator::compareObjects, comparator::compareObjectsAlt};
		for (Form compare : forms) {
			assertEquals(-1, compare.apply(low, high));
			assertEquals(1, compare.apply(high, low));
			assertEquals(0, compare.apply(high, same));
		}
		// A second argument that is not an entry makes compare throw ExceptionWrapper.
		assertThrows(ExceptionWrapper.class, () -> comparator.compare(high, "x"));
	}
}
