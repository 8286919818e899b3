/*
 * Checks IntCache and TaggedValue. The cache answers stored keys from its entries and asks its
 * default source for any other key, and its three store forms and two lookup forms must agree.
 * Four equality methods on TaggedValue must all compare tag and value the same way, and hashing
 * must match them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class IntCacheTest {
	@Test
	void storedValuesAnswerAndOtherKeysAskTheDefaultSource() {
		// The default source negates the key, so any key k that is not stored looks up as -k;
		// before anything is stored, 3 gives -3.
		IntCache cache = new IntCache((key, unused) -> -key);
		assertFalse(cache.iterator().hasNext());
		assertEquals(-3, cache.lookupValue(3, 0));
		cache.setEntry(3, 30);
		TaggedValue stored = (TaggedValue) cache.iterator().next();
		// Storing key 3 again changes the existing entry in place: the iterator still yields the
		// same TaggedValue object, but the lookup now gives 31.
		cache.setEntry(3, 31);
		assertSame(stored, cache.iterator().next());
		assertEquals(31, cache.lookupValue(3, 0));
		assertEquals(-4, cache.lookupValue(4, 0));
	}

	@Test
	void everyStoreAndLookupFormAgrees() {
		// Each form stores keys 1 and 5 twice, with values key + 0 and then key + 1. Every form
		// must then give the same lookups and leave exactly two entries, because a repeated key
		// replaces its value rather than adding an entry.
		for (int form = 0; form < 3; form++) {
			IntCache cache = new IntCache((key, unused) -> key * 2);
			for (int round = 0; round < 2; round++) {
				for (int key : new int[] {1, 5}) {
					if (form == 0) {
						cache.put(key, key + round, 2000000000);
					} else if (form == 1) {
						cache.setEntryAlt(key, key + round);
					} else {
						cache.setEntry(key, key + round);
					}
				}
			}

			// After the second round, key 5 holds 6 and key 1 holds 2. Key 7 was never stored, so
			// it falls through to the source: 7 * 2 = 14.
			assertEquals(6, cache.getOrFallback(5));
			assertEquals(2, cache.getOrFallbackAlt(1));
			assertEquals(14, cache.getOrFallback(7));
			assertEquals(14, cache.getOrFallbackAlt(7));
			assertEquals(2, cache.entries.size());
		}

		// A source that returns a String instead of a number makes the lookup throw
		// ExceptionWrapper.
		assertThrows(ExceptionWrapper.class, () -> new IntCache((key, unused) -> "x").lookupValue(1, 0));
	}

	@Test
	void taggedValuesAreEqualByTagAndValue() {
		TaggedValue a = new TaggedValue(4, "v");
		// Each comparison must match an equal tag with an equal value. A one-argument TaggedValue
		// matches only another one-argument value with the same tag, in either order, and a
		// non-TaggedValue never matches.
		for (java.util.function.BiPredicate<TaggedValue, Object> eq : new java.util.function.BiPredicate[] {
				(java.util.function.BiPredicate<TaggedValue, Object>) TaggedValue::equals, (java.util.function.BiPredicate<TaggedValue, Object>) TaggedValue::keyEquals,
				(java.util.function.BiPredicate<TaggedValue, Object>) TaggedValue::tagEquals, (java.util.function.BiPredicate<TaggedValue, Object>) TaggedValue::valueEquals}) {
			assertTrue(eq.test(a, new TaggedValue(4, "v")));
			assertTrue(eq.test(new TaggedValue(4), new TaggedValue(4)));
			assertFalse(eq.test(a, new TaggedValue(5, "v")));
			assertFalse(eq.test(a, new TaggedValue(4, "w")));
			assertFalse(eq.test(a, new TaggedValue(4)));
			assertFalse(eq.test(new TaggedValue(4), a));
			assertFalse(eq.test(a, "v"));
		}
		// Equal tagged values also hash alike, so the set keeps one of the two.
		assertEquals(1, new java.util.HashSet<>(java.util.List.of(a, new TaggedValue(4, "v"))).size());
	}
}
