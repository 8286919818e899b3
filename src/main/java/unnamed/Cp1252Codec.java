package unnamed;

public class Cp1252Codec {
	public static final int MAX_SIZE = 65536;
	static final int FIVE = 5;
	public static final int ZERO = 0;
	static final int THREE = 3;
	/**
	 * The characters that bytes 0x80..0x9F stand for, indexed by byte - 0x80: the inverse of
	 * encodeChar's table, with 0 where encodeChar maps no character to the byte.
	 */
	static final char[] HIGH_CHARS = new char[] {
		'\u20ac', '\u0000', '\u201a', '\u0192', '\u201e', '\u2026', '\u2020', '\u2021',
		'\u02c6', '\u2030', '\u0160', '\u2039', '\u0152', '\u0000', '\u017d', '\u0000',
		'\u0000', '\u2018', '\u2019', '\u201c', '\u201d', '\u2022', '\u2013', '\u2014',
		'\u02dc', '\u2122', '\u0161', '\u203a', '\u0153', '\u0000', '\u017e', '\u0178'
	};
	static final int SEVENTEEN = 17;
	
	public static char decodeByte(byte value) {
		int code = value & 255;
		if(0 == code) {
			throw new IllegalArgumentException("" + Integer.toString(code, 16));
		}
		else {
			if(code >= 128 && code < 160) {
				char mapped = HIGH_CHARS[code - 128];
				if('\u0000' == mapped) {
					mapped = 63;
				}
				code = mapped;
			}
			return (char)code;
		}
	}
	
	static char toTitleCaseSafe(char c) {
		return '\u00b5' == c?c:('\u0192' == c?c:Character.toTitleCase(c));
	}
	
	public static byte encodeChar(char c) {
		byte encoded;
		if((c <= '\u0000' || c >= 128) && (c < '\u00a0' || c > 255)) {
			if('\u20ac' == c) {
				encoded = -128;
			}
			else if('\u201a' == c) {
				encoded = -126;
			}
			else if('\u0192' == c) {
				encoded = -125;
			}
			else if('\u201e' == c) {
				encoded = -124;
			}
			else if('\u2026' == c) {
				encoded = -123;
			}
			else if('\u2020' == c) {
				encoded = -122;
			}
			else if('\u2021' == c) {
				encoded = -121;
			}
			else if('\u02c6' == c) {
				encoded = -120;
			}
			else if('\u2030' == c) {
				encoded = -119;
			}
			else if('\u0160' == c) {
				encoded = -118;
			}
			else if('\u2039' == c) {
				encoded = -117;
			}
			else if('\u0152' == c) {
				encoded = -116;
			}
			else if('\u017d' == c) {
				encoded = -114;
			}
			else if('\u2018' == c) {
				encoded = -111;
			}
			else if('\u2019' == c) {
				encoded = -110;
			}
			else if('\u201c' == c) {
				encoded = -109;
			}
			else if('\u201d' == c) {
				encoded = -108;
			}
			else if('\u2022' == c) {
				encoded = -107;
			}
			else if('\u2013' == c) {
				encoded = -106;
			}
			else if('\u2014' == c) {
				encoded = -105;
			}
			else if('\u02dc' == c) {
				encoded = -104;
			}
			else if('\u2122' == c) {
				encoded = -103;
			}
			else if('\u0161' == c) {
				encoded = -102;
			}
			else if('\u203a' == c) {
				encoded = -101;
			}
			else if('\u0153' == c) {
				encoded = -100;
			}
			else if('\u017e' == c) {
				encoded = -98;
			}
			else if('\u0178' == c) {
				encoded = -97;
			}
			else {
				encoded = 63;
			}
		}
		else {
			encoded = (byte)c;
		}
		return encoded;
	}
	
	public static char decodeByteAlt(byte value) {
		int code = value & 255;
		if(0 == code) {
			throw new IllegalArgumentException("" + Integer.toString(code, 16));
		}
		else {
			if(code >= 128 && code < 160) {
				char mapped = HIGH_CHARS[code - 128];
				if('\u0000' == mapped) {
					mapped = 63;
				}
				code = mapped;
			}
			return (char)code;
		}
	}
	
	public static byte encodeCharAlt(char c) {
		byte encoded;
		if((c <= '\u0000' || c >= 128) && (c < '\u00a0' || c > 255)) {
			if('\u20ac' == c) {
				encoded = -128;
			}
			else if('\u201a' == c) {
				encoded = -126;
			}
			else if('\u0192' == c) {
				encoded = -125;
			}
			else if('\u201e' == c) {
				encoded = -124;
			}
			else if('\u2026' == c) {
				encoded = -123;
			}
			else if('\u2020' == c) {
				encoded = -122;
			}
			else if('\u2021' == c) {
				encoded = -121;
			}
			else if('\u02c6' == c) {
				encoded = -120;
			}
			else if('\u2030' == c) {
				encoded = -119;
			}
			else if('\u0160' == c) {
				encoded = -118;
			}
			else if('\u2039' == c) {
				encoded = -117;
			}
			else if('\u0152' == c) {
				encoded = -116;
			}
			else if('\u017d' == c) {
				encoded = -114;
			}
			else if('\u2018' == c) {
				encoded = -111;
			}
			else if('\u2019' == c) {
				encoded = -110;
			}
			else if('\u201c' == c) {
				encoded = -109;
			}
			else if('\u201d' == c) {
				encoded = -108;
			}
			else if('\u2022' == c) {
				encoded = -107;
			}
			else if('\u2013' == c) {
				encoded = -106;
			}
			else if('\u2014' == c) {
				encoded = -105;
			}
			else if('\u02dc' == c) {
				encoded = -104;
			}
			else if('\u2122' == c) {
				encoded = -103;
			}
			else if('\u0161' == c) {
				encoded = -102;
			}
			else if('\u203a' == c) {
				encoded = -101;
			}
			else if('\u0153' == c) {
				encoded = -100;
			}
			else if('\u017e' == c) {
				encoded = -98;
			}
			else if('\u0178' == c) {
				encoded = -97;
			}
			else {
				encoded = 63;
			}
		}
		else {
			encoded = (byte)c;
		}
		return encoded;
	}
	
	static char toTitleCaseAlt(char c) {
		return '\u00b5' == c?c:('\u0192' == c?c:Character.toTitleCase(c));
	}
	
	static char toTitleCaseOther(char c) {
		return '\u00b5' == c?c:('\u0192' == c?c:Character.toTitleCase(c));
	}
	
	public static char decodeByteOther(byte value) {
		int code = value & 255;
		if(0 == code) {
			throw new IllegalArgumentException("" + Integer.toString(code, 16));
		}
		else {
			if(code >= 128 && code < 160) {
				char mapped = HIGH_CHARS[code - 128];
				if('\u0000' == mapped) {
					mapped = 63;
				}
				code = mapped;
			}
			return (char)code;
		}
	}
	
	Cp1252Codec() throws Throwable {
		throw new Error();
	}
	
	public static int encodeChars(CharSequence text, int start, int end, byte[] dest, int offset) {
		int count = end - start;
		for(int index = 0; index < count; ++index) {
			char ch = text.charAt(index + start);
			if((ch <= '\u0000' || ch >= 128) && (ch < '\u00a0' || ch > 255)) {
				if('\u20ac' == ch) {
					dest[index + offset] = -128;
				}
				else if('\u201a' == ch) {
					dest[index + offset] = -126;
				}
				else if('\u0192' == ch) {
					dest[index + offset] = -125;
				}
				else if('\u201e' == ch) {
					dest[index + offset] = -124;
				}
				else if('\u2026' == ch) {
					dest[index + offset] = -123;
				}
				else if('\u2020' == ch) {
					dest[index + offset] = -122;
				}
				else if('\u2021' == ch) {
					dest[index + offset] = -121;
				}
				else if('\u02c6' == ch) {
					dest[index + offset] = -120;
				}
				else if('\u2030' == ch) {
					dest[index + offset] = -119;
				}
				else if('\u0160' == ch) {
					dest[index + offset] = -118;
				}
				else if('\u2039' == ch) {
					dest[index + offset] = -117;
				}
				else if('\u0152' == ch) {
					dest[index + offset] = -116;
				}
				else if('\u017d' == ch) {
					dest[index + offset] = -114;
				}
				else if('\u2018' == ch) {
					dest[index + offset] = -111;
				}
				else if('\u2019' == ch) {
					dest[index + offset] = -110;
				}
				else if('\u201c' == ch) {
					dest[index + offset] = -109;
				}
				else if('\u201d' == ch) {
					dest[index + offset] = -108;
				}
				else if('\u2022' == ch) {
					dest[index + offset] = -107;
				}
				else if('\u2013' == ch) {
					dest[index + offset] = -106;
				}
				else if('\u2014' == ch) {
					dest[index + offset] = -105;
				}
				else if('\u02dc' == ch) {
					dest[index + offset] = -104;
				}
				else if('\u2122' == ch) {
					dest[index + offset] = -103;
				}
				else if('\u0161' == ch) {
					dest[index + offset] = -102;
				}
				else if('\u203a' == ch) {
					dest[index + offset] = -101;
				}
				else if('\u0153' == ch) {
					dest[index + offset] = -100;
				}
				else if('\u017e' == ch) {
					dest[index + offset] = -98;
				}
				else if('\u0178' == ch) {
					dest[index + offset] = -97;
				}
				else {
					dest[index + offset] = 63;
				}
			}
			else {
				dest[index + offset] = (byte)ch;
			}
		}
		return count;
	}
	
	public static int encodeCharsAlt(CharSequence text, int start, int end, byte[] dest, int offset) {
		int count = end - start;
		for(int index = 0; index < count; ++index) {
			char ch = text.charAt(index + start);
			if((ch <= '\u0000' || ch >= 128) && (ch < '\u00a0' || ch > 255)) {
				if('\u20ac' == ch) {
					dest[index + offset] = -128;
				}
				else if('\u201a' == ch) {
					dest[index + offset] = -126;
				}
				else if('\u0192' == ch) {
					dest[index + offset] = -125;
				}
				else if('\u201e' == ch) {
					dest[index + offset] = -124;
				}
				else if('\u2026' == ch) {
					dest[index + offset] = -123;
				}
				else if('\u2020' == ch) {
					dest[index + offset] = -122;
				}
				else if('\u2021' == ch) {
					dest[index + offset] = -121;
				}
				else if('\u02c6' == ch) {
					dest[index + offset] = -120;
				}
				else if('\u2030' == ch) {
					dest[index + offset] = -119;
				}
				else if('\u0160' == ch) {
					dest[index + offset] = -118;
				}
				else if('\u2039' == ch) {
					dest[index + offset] = -117;
				}
				else if('\u0152' == ch) {
					dest[index + offset] = -116;
				}
				else if('\u017d' == ch) {
					dest[index + offset] = -114;
				}
				else if('\u2018' == ch) {
					dest[index + offset] = -111;
				}
				else if('\u2019' == ch) {
					dest[index + offset] = -110;
				}
				else if('\u201c' == ch) {
					dest[index + offset] = -109;
				}
				else if('\u201d' == ch) {
					dest[index + offset] = -108;
				}
				else if('\u2022' == ch) {
					dest[index + offset] = -107;
				}
				else if('\u2013' == ch) {
					dest[index + offset] = -106;
				}
				else if('\u2014' == ch) {
					dest[index + offset] = -105;
				}
				else if('\u02dc' == ch) {
					dest[index + offset] = -104;
				}
				else if('\u2122' == ch) {
					dest[index + offset] = -103;
				}
				else if('\u0161' == ch) {
					dest[index + offset] = -102;
				}
				else if('\u203a' == ch) {
					dest[index + offset] = -101;
				}
				else if('\u0153' == ch) {
					dest[index + offset] = -100;
				}
				else if('\u017e' == ch) {
					dest[index + offset] = -98;
				}
				else if('\u0178' == ch) {
					dest[index + offset] = -97;
				}
				else {
					dest[index + offset] = 63;
				}
			}
			else {
				dest[index + offset] = (byte)ch;
			}
		}
		return count;
	}
	
	public static int encodeCharsWide(CharSequence text, int start, int end, byte[] dest, int offset) {
		int count = end - start;
		for(int index = 0; index < count; ++index) {
			char ch = text.charAt(index + start);
			if((ch <= '\u0000' || ch >= 128) && (ch < '\u00a0' || ch > 255)) {
				if('\u20ac' == ch) {
					dest[index + offset] = -128;
				}
				else if('\u201a' == ch) {
					dest[index + offset] = -126;
				}
				else if('\u0192' == ch) {
					dest[index + offset] = -125;
				}
				else if('\u201e' == ch) {
					dest[index + offset] = -124;
				}
				else if('\u2026' == ch) {
					dest[index + offset] = -123;
				}
				else if('\u2020' == ch) {
					dest[index + offset] = -122;
				}
				else if('\u2021' == ch) {
					dest[index + offset] = -121;
				}
				else if('\u02c6' == ch) {
					dest[index + offset] = -120;
				}
				else if('\u2030' == ch) {
					dest[index + offset] = -119;
				}
				else if('\u0160' == ch) {
					dest[index + offset] = -118;
				}
				else if('\u2039' == ch) {
					dest[index + offset] = -117;
				}
				else if('\u0152' == ch) {
					dest[index + offset] = -116;
				}
				else if('\u017d' == ch) {
					dest[index + offset] = -114;
				}
				else if('\u2018' == ch) {
					dest[index + offset] = -111;
				}
				else if('\u2019' == ch) {
					dest[index + offset] = -110;
				}
				else if('\u201c' == ch) {
					dest[index + offset] = -109;
				}
				else if('\u201d' == ch) {
					dest[index + offset] = -108;
				}
				else if('\u2022' == ch) {
					dest[index + offset] = -107;
				}
				else if('\u2013' == ch) {
					dest[index + offset] = -106;
				}
				else if('\u2014' == ch) {
					dest[index + offset] = -105;
				}
				else if('\u02dc' == ch) {
					dest[index + offset] = -104;
				}
				else if('\u2122' == ch) {
					dest[index + offset] = -103;
				}
				else if('\u0161' == ch) {
					dest[index + offset] = -102;
				}
				else if('\u203a' == ch) {
					dest[index + offset] = -101;
				}
				else if('\u0153' == ch) {
					dest[index + offset] = -100;
				}
				else if('\u017e' == ch) {
					dest[index + offset] = -98;
				}
				else if('\u0178' == ch) {
					dest[index + offset] = -97;
				}
				else {
					dest[index + offset] = 63;
				}
			}
			else {
				dest[index + offset] = (byte)ch;
			}
		}
		return count;
	}
	
	public static byte encodeCharOther(char c) {
		byte encoded;
		if((c <= '\u0000' || c >= 128) && (c < '\u00a0' || c > 255)) {
			if('\u20ac' == c) {
				encoded = -128;
			}
			else if('\u201a' == c) {
				encoded = -126;
			}
			else if('\u0192' == c) {
				encoded = -125;
			}
			else if('\u201e' == c) {
				encoded = -124;
			}
			else if('\u2026' == c) {
				encoded = -123;
			}
			else if('\u2020' == c) {
				encoded = -122;
			}
			else if('\u2021' == c) {
				encoded = -121;
			}
			else if('\u02c6' == c) {
				encoded = -120;
			}
			else if('\u2030' == c) {
				encoded = -119;
			}
			else if('\u0160' == c) {
				encoded = -118;
			}
			else if('\u2039' == c) {
				encoded = -117;
			}
			else if('\u0152' == c) {
				encoded = -116;
			}
			else if('\u017d' == c) {
				encoded = -114;
			}
			else if('\u2018' == c) {
				encoded = -111;
			}
			else if('\u2019' == c) {
				encoded = -110;
			}
			else if('\u201c' == c) {
				encoded = -109;
			}
			else if('\u201d' == c) {
				encoded = -108;
			}
			else if('\u2022' == c) {
				encoded = -107;
			}
			else if('\u2013' == c) {
				encoded = -106;
			}
			else if('\u2014' == c) {
				encoded = -105;
			}
			else if('\u02dc' == c) {
				encoded = -104;
			}
			else if('\u2122' == c) {
				encoded = -103;
			}
			else if('\u0161' == c) {
				encoded = -102;
			}
			else if('\u203a' == c) {
				encoded = -101;
			}
			else if('\u0153' == c) {
				encoded = -100;
			}
			else if('\u017e' == c) {
				encoded = -98;
			}
			else if('\u0178' == c) {
				encoded = -97;
			}
			else {
				encoded = 63;
			}
		}
		else {
			encoded = (byte)c;
		}
		return encoded;
	}
	
	public static String decodeBytesWide(byte[] src, int offset, int length) {
		char[] chars = new char[length];
		int written = 0;
		for(int index = 0; index < length; ++index) {
			int code = src[index + offset] & 255;
			if(code != 0) {
				if(code >= 128 && code < 160) {
					int mapped = HIGH_CHARS[code - 128];
					if(0 == mapped) {
						mapped = 63;
					}
					code = mapped;
				}
				chars[written++] = (char)code;
			}
		}
		return new String(chars, 0, written);
	}
	
	public static String decodeBytes(byte[] src, int offset, int length) {
		char[] chars = new char[length];
		int written = 0;
		for(int index = 0; index < length; ++index) {
			int code = src[index + offset] & 255;
			if(code != 0) {
				if(code >= 128 && code < 160) {
					char mapped = HIGH_CHARS[code - 128];
					if('\u0000' == mapped) {
						mapped = 63;
					}
					code = mapped;
				}
				chars[written++] = (char)code;
			}
		}
		return new String(chars, 0, written);
	}
	
	// Draws the minimap into the widget, clipped to the widget's mask sprite.
	static final void drawMinimap(Widget widget, int x, int y, int extra, byte dummy) {
		SpriteMask mask = widget.getMaskSprite(SpriteArchives.minimapMask, false);
		if(mask == null) {
			;
		}
		else if(client.minimapState * 1502231355 != 2 && client.minimapState * 1502231355 != 5) {
			int angle = client.cameraAngle * -2134462057 & 2047;
			try {
				if(null == client.minimapCache) {
					client.minimapCache = client.createMinimapCache();
				}
				boolean fixedScale = !client.zoomOverride && client.minimapMode == client.defaultMinimapMode;
				if(fixedScale) {
					Rasterizer.setClip(x, y, x + mask.getMaskWidth(), y + mask.getMaskHeight());
					int centerX = 48 + client.playerX * -986859555 / 32;
					int centerY = 464 - client.playerY * 1951668287 / 32;
					MinimapImages.fixedMap.drawRotatedMasked(x, y, mask.getMaskWidth(), mask.getMaskHeight(), centerX, centerY, angle, 256, x, y, mask.getLineStarts(), mask.getLineWidths());
					client.drawMinimapMarkers(widget, x, y, 0.03125F);
				}
				else {
					double zoom = client.minimapZoom;
					double scale = zoom / 128.0;
					int size = Math.max(mask.getMaskWidth(), mask.getMaskHeight()) + 16;
					if(client.zoomedMinimap == null || client.zoomedMinimap.getWidth() != size) {
						client.zoomedMinimap = new RasterImage(size, size);
					}
					int halfSpan = (int) (size / 2 / scale);
					int originX = client.playerX * -986859555 - halfSpan;
					int originY = client.playerY * 1951668287 - halfSpan;
					int minTileX = Math.max(-WorldViews.topLevel.tileBounds.border, originX >> 7);
					int minTileY = Math.max(-WorldViews.topLevel.tileBounds.border, originY >> 7);
					client.renderMinimapArea(WorldViews.topLevel, client.zoomedMinimap, zoom, WorldViews.topLevel.plane * 1633830575, minTileX, minTileY, (int) (-(originX & 127) * scale), (int) (-(originY & 127) * scale));
					client.zoomedMinimap.drawRotatedMasked(x, y, mask.getMaskWidth(), mask.getMaskHeight(), size / 2, size / 2, angle, 256, x, y, mask.getLineStarts(), mask.getLineWidths());
					client.drawMinimapMarkers(widget, x, y, client.minimapZoom / 128.0F);
				}
			}
			catch(Exception e) {
				client.log.debug("minimap", e);
			}
		}
		else {
			Rasterizer.setClip(x, y, x + mask.getMaskWidth(), y + mask.getMaskHeight());
			Rasterizer.fillMask(x, y, 0, mask.getLineStarts(), mask.getLineWidths());
		}
	}
	
}
