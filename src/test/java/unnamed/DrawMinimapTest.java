/*
 * Checks how the minimap is drawn for a widget that carries a sprite mask, and uses the counters
 * on the map image and the rasterizer to show which branch ran. In the normal state the fixed map
 * is drawn at the widget's position, clipped to the mask's size, and the widget records a marker
 * position, scale and mask sprite. Without a mask nothing is drawn. The blacked-out states fill
 * the mask's area, and a zoom override draws a freshly rendered zoomed image in place of the fixed
 * map.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DrawMinimapTest {
	final Widget widget = new Widget(new SpriteMask(20, 30));

	@BeforeEach
	void start() {
		new client().start(new Callbacks() {
			public void post(Object e) {
			}

			public void postDeferred(Object e) {
			}
		});
		client.playerX = 3200 * 59988085;
		client.playerY = 320 * 1776015295;
		client.cameraAngle = 2148 * 1297538599;
		client.minimapState = 0;
		client.zoomOverride = false;
	}

	@Test
	void drawsTheMapClippedToTheMask() {
		Cp1252Codec.drawMinimap(widget, 5, 6, 0, (byte) 0);
		assertArrayEquals(new int[] {5, 6, 20, 30, 148, 454, 100, 256}, MinimapImages.fixedMap.lastDraw);
		// The clip runs from the position to the position plus the 20 by 30 mask: 5+20 = 25 and
		// 6+30 = 36.
		assertArrayEquals(new int[] {5, 6, 25, 36}, new int[] {Rasterizer.clipLeft, Rasterizer.clipTop, Rasterizer.clipRight, Rasterizer.clipBottom});
		assertArrayEquals(new int[] {5, 6}, widget.markerPosition);
		assertEquals(1 / 32f, widget.markerScale);
		assertEquals(SpriteArchives.minimapMask, widget.lastMaskSprite);
	}

	@Test
	void maskBlackoutAndZoomBranches() {
		// No mask: both branches need one, so nothing is drawn, even when the map is blacked out.
		int draws = MinimapImages.fixedMap.drawCount, fills = Rasterizer.fillCount;
		Widget bare = new Widget(null);
		for (int state : new int[] {0, 2}) {
			client.minimapState = state * 2005591539;
			Cp1252Codec.drawMinimap(bare, 5, 6, 0, (byte) 0);
		}
		assertNull(bare.markerPosition);
		assertEquals(fills, Rasterizer.fillCount);
		// States 2 and 5 fill the mask's area black instead of drawing the map.
		for (int state : new int[] {2, 5}) {
			client.minimapState = state * 2005591539;
			Cp1252Codec.drawMinimap(widget, 7, 8, 0, (byte) 0);
			// Each fill covers the mask's area at 7, 8 in colour 0.
			assertArrayEquals(new int[] {7, 8, 0}, Rasterizer.lastFill);
		}
		assertEquals(fills + 2, Rasterizer.fillCount);
		assertEquals(draws, MinimapImages.fixedMap.drawCount);
		assertNull(widget.markerPosition);
		// Zoomed: the area around the player is rendered at the zoom into an image that fits the mask.
		client.minimapState = 0;
		client.minimapZoom = 256;
		client.zoomOverride = true;
		Cp1252Codec.drawMinimap(widget, 5, 6, 0, (byte) 0);
		// The zoomed image is 46 wide, and its draw below passes 23, half that width, where the
		// fixed map passed 148 and 454.
		assertEquals(46, client.zoomedMinimap.getWidth());
		assertArrayEquals(new int[] {0, 24, 2, -234, -106}, client.minimapCache.lastArea);
		assertEquals(256.0, client.minimapCache.lastZoom);
		assertArrayEquals(new int[] {5, 6, 20, 30, 23, 23, 100, 256}, client.zoomedMinimap.lastDraw);
		assertEquals(2f, widget.markerScale);
		// The fixed map's draw count is unchanged, so the zoomed branch replaced it rather than
		// drawing on top of it.
		assertEquals(draws, MinimapImages.fixedMap.drawCount);
	}
}
