package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class Cp1252CodecTest {
	static final String HIGH = "\u20ac\u201a\u0192\u201e\u2026\u2020\u2021\u02c6\u2030\u0160\u2039\u0152\u017d\u2018\u2019\u201c\u201d\u2022\u2013\u2014\u02dc\u2122\u0161\u203a\u0153\u017e\u0178";

	/** Every character that has a byte: 1..127, 160..255 and the 27 of bytes 0x80..0x9F. */
	static String table() {
		StringBuilder all = new StringBuilder(HIGH);
		for (char c = 1; c < 256; c++) {
			if (c < 128 || c >= 160) {
				all.append(c);
			}
		}
		return all.toString();
	}

	@Test
	void everyCharacterOfTheTableRoundTripsThroughABuffer() {
		String all = table();
		Buffer buffer = new Buffer(all.length() * 2 + 8);
		buffer.writeString(all, 0);
		buffer.writeString("\u0100\u0000\u0085x", 0);
		assertEquals(all.length() + 6, buffer.position);
		buffer.position = 0;
		assertEquals(all, buffer.readString(0));
		assertEquals("???x", buffer.readString(0));
	}

	@Test
	void twinsAgreeAndUnmappedBytesDecodeToQuestionMarks() {
		String all = table() + "\u0000\u0080\u009f\u0100\u20ad";
		byte[] bytes = new byte[all.length()], alt = new byte[all.length()], wide = new byte[all.length()];
		assertEquals(all.length(), Cp1252Codec.encodeChars(all, 0, all.length(), bytes, 0));
		Cp1252Codec.encodeCharsAlt(all, 0, all.length(), alt, 0);
		Cp1252Codec.encodeCharsWide(all, 0, all.length(), wide, 0);
		assertArrayEquals(bytes, alt);
		assertArrayEquals(bytes, wide);
		for (int i = 0; i < all.length(); i++) {
			char c = all.charAt(i);
			assertEquals(bytes[i], Cp1252Codec.encodeChar(c));
			assertEquals(bytes[i], Cp1252Codec.encodeCharAlt(c));
			assertEquals(bytes[i], Cp1252Codec.encodeCharOther(c));
			char back = i < all.length() - 5 ? c : '?';
			assertEquals(back, Cp1252Codec.decodeByte(bytes[i]));
			assertEquals(back, Cp1252Codec.decodeByteAlt(bytes[i]));
			assertEquals(back, Cp1252Codec.decodeByteOther(bytes[i]));
		}

		for (int b : new int[] {0x81, 0x8d, 0x8f, 0x90, 0x9d}) {
			assertEquals('?', Cp1252Codec.decodeByte((byte) b));
		}

		byte[] coded = {9, 'a', 0, (byte) 0x81, (byte) 0x80, 0, 'b', 9};
		assertEquals("a?\u20acb", Cp1252Codec.decodeBytes(coded, 1, 6));
		assertEquals("a?\u20acb", Cp1252Codec.decodeBytesWide(coded, 1, 6));
		assertThrows(IllegalArgumentException.class, () -> Cp1252Codec.decodeByte((byte) 0));
		assertThrows(IllegalArgumentException.class, () -> Cp1252Codec.decodeByteAlt((byte) 0));
		assertThrows(IllegalArgumentException.class, () -> Cp1252Codec.decodeByteOther((byte) 0));
	}

	@Test
	void printableCharactersAreThoseWithAByteBesidesControlsDeleteAndNoBreakSpace() {
		for (char c = 0; c < 0x2200; c++) {
			boolean printable = c >= 32 && c < 127 || c >= 128 && c < 160 || c > 160 && c < 256 || HIGH.indexOf(c) >= 0;
			assertEquals(printable, InterpolatingMover.isPrintableChar(c, (short) 0), "char " + (int) c);
		}
	}
}
