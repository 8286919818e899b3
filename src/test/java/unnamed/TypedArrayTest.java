/*
 * Checks TypedArray's factories, growth and serialization. Fixed-size factories keep the caller's
 * array and refuse to grow, while resizable arrays grow by half again or to the size asked, capped
 * at MAX_LENGTH. Every writer emits an element count, a type tag and the elements, and every
 * reader returns the same element.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TypedArrayTest {
	interface Resize {
		void apply(TypedArray array, int size);
	}

	interface Writer {
		void write(TypedArray array, Buffer buffer);
	}

	/**
	 * The capacity field times this constant, the form in which every test compares capacity with
	 * lengths and sizes.
	 */
	static int cap(TypedArray a) {
		return a.capacity * -1472786963;
	}

	/** The bytes that the writer writes for the array. */
	static Buffer written(TypedArray a, Writer writer) {
		Buffer buffer = new Buffer(64);
		writer.write(a, buffer);
		// Trims the array to the bytes written and rewinds, so a test can check that reading ends
		// exactly at the array's end.
		buffer.array = java.util.Arrays.copyOf(buffer.array, buffer.position);
		buffer.position = 0;
		return buffer;
	}

	@Test
	void factoriesShareTheCallersArrayAndOnlyResizableOnesGrow() {
		int[] ints = {1, 2, 3, 4};
		String[] strings = {"a", "b"};
		TypedArray[] fixed = {TypedArray.createFromIntsCopy(ints), TypedArray.createFromInts(ints), TypedArray.createFromStrings(strings), TypedArray.wrapStrings(strings), TypedArray.ofStrings(strings)};
		for (TypedArray a : fixed) {
			// Each factory keeps the caller's array, not a copy, and its capacity equals its
			// length: 4 ints or 2 strings.
			assertTrue(a.intValues == ints || a.objectValues == strings);
			assertEquals(a.intValues == ints ? 4 : 2, a.getLength());
			assertEquals(a.getLength(), cap(a));
			assertThrows(RuntimeException.class, () -> a.removeAt(1));
			assertThrows(RuntimeException.class, () -> a.ensureCapacity(1));
		}

		TypedArray wrapped = TypedArray.wrapInts(ints);
		assertEquals(4, cap(wrapped));
		wrapped.clearElement(3, 0);
		assertSame(ints, wrapped.intValues);
		assertArrayEquals(new int[] {1, 2, 3, 0}, ints);
		wrapped.defaultValue = 9;
		// After growth the caller's ints stay as they were, so growing moves the elements to a new
		// array.
		wrapped.removeAt(5);
		assertEquals(6, cap(wrapped));
		assertArrayEquals(new int[] {1, 2, 3, 9, 9, 0}, wrapped.intValues);
		assertArrayEquals(new int[] {1, 2, 3, 0}, ints);
		TypedArray longs = new TypedArray(ArrayTag.LONG, 5L, 1, 1);
		longs.removeAt(3);
		assertArrayEquals(new long[] {5, 5, 5}, longs.longValues);
		TypedArray names = new TypedArray(ArrayTag.STRING, "x", 0, 2);
		names.removeAt(2);
		names.truncate(1);
		assertArrayEquals(new Object[] {"x", null}, names.objectValues);
	}

	@Test
	void growthTakesHalfAgainOrTheRequestUpToMaxLength() {
		// From capacity 4, asking for 10: half again gives only 6, so the request 10 wins; then
		// asking for 11 from 10 gives 15.
		TypedArray a = new TypedArray(ArrayTag.INT, 0, 0, 4);
		a.removeAt(10);
		assertEquals(10, cap(a));
		a.removeAt(11);
		assertEquals(15, cap(a));
		// From 4000, asking for 4001 is capped to MAX_LENGTH; asking beyond it, or below zero,
		// fails.
		a.setCapacityInternal(4000, 0);
		a.removeAt(4001);
		assertEquals(TypedArray.MAX_LENGTH, cap(a));
		assertThrows(RuntimeException.class, () -> a.removeAt(TypedArray.MAX_LENGTH + 1));
		assertThrows(RuntimeException.class, () -> a.removeAt(-1));
		// Each of the three ensure methods keeps capacity 4 when asked for 4 and grows 4 to 6 when
		// asked for 5.
		for (Resize ensure : new Resize[] {TypedArray::ensureCapacity, TypedArray::ensureCapacityAt, TypedArray::ensureSize}) {
			TypedArray b = new TypedArray(ArrayTag.INT, 0, 0, 4);
			ensure.apply(b, 4);
			assertEquals(4, cap(b));
			ensure.apply(b, 5);
			assertEquals(6, b.intValues.length);
			assertEquals(6, cap(b));
			assertThrows(RuntimeException.class, () -> ensure.apply(b, TypedArray.MAX_LENGTH + 1));
		}

		// The four setters set capacity to exactly 9 for every tag, keep the length at 1 and
		// resize that tag's backing array.
		for (Resize set : new Resize[] {TypedArray::resize, TypedArray::resizeArrays, TypedArray::setCapacityField, TypedArray::setSize}) {
			for (ArrayTag type : ArrayTag.values()) {
				TypedArray b = new TypedArray(type, type == ArrayTag.LONG ? (Object) 0L : type == ArrayTag.INT ? (Object) 0 : "", 1, 4);
				set.apply(b, 9);
				assertEquals(9, cap(b));
				assertEquals(1, b.getLength());
				assertEquals(9, java.lang.reflect.Array.getLength(type == ArrayTag.INT ? b.intValues : type == ArrayTag.LONG ? b.longValues : b.objectValues));
			}
		}
	}

	@Test
	void everyWriterWritesCountTagAndElementsAndEveryReaderFindsTheType() {
		TypedArray ints = TypedArray.createFromInts(new int[] {-2, 300});
		TypedArray longs = new TypedArray(ArrayTag.LONG, 1L << 40, 2, 3);
		TypedArray strings = TypedArray.createFromStrings(new String[] {"ab", "€"});
		Writer[] writers = {TypedArray::serialize, TypedArray::writeAll, TypedArray::encodeTo, TypedArray::writeTo, (a, b) -> TypedArray.encodeChecked(a, b, 0), (a, b) -> a.encodeInstance(b, 0)};
		for (Writer writer : writers) {
			Buffer in = written(ints, writer);
			// The tag byte is 0 for int, 1 for long and 2 for string, and the elements follow in
			// order.
			assertEquals(2, in.readCount((byte) 0));
			assertEquals(0, in.readUnsignedByte(0));
			assertEquals(-2, in.readInt(0));
			assertEquals(300, in.readInt(0));
			in = written(longs, writer);
			assertEquals(2, in.readCount((byte) 0));
			assertEquals(1, in.readUnsignedByte(0));
			assertEquals(1L << 40, in.readLong(0));
			assertEquals(1L << 40, in.readLong(0));
			in = written(strings, writer);
			assertEquals(2, in.readCount((byte) 0));
			assertEquals(2, in.readUnsignedByte(0));
			assertEquals("ab", in.readString(0));
			assertEquals("€", in.readString(0));
			assertEquals(in.array.length, in.position);
		}

		for (TypedArray a : new TypedArray[] {ints, longs, strings}) {
			// getElement, getAt, getValue and elementAt all return the second element for each
			// tag.
			Object second = a.getElement(1);
			assertEquals(second, a.getAt(1, 1385960136));
			assertEquals(second, TypedArray.getValue(a, 1, 1385960136));
			assertEquals(second, a.elementAt(1));
		}
	}
}
