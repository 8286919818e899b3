/*
 * Static helpers. One wires three archives into global holders and fills the session's integrity
 * hash and stamp. Two search world views for a scene object by id, and one sends a widget action
 * packet.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public class ClientUtil {
	static final int hashSeed = 31;
	public static final int NONE = 0;

	public static void initGlobals(Archive resourceArchive, Archive indexArchive, Archive storeArchive, int check) {
		try {
			Resource.archive = resourceArchive;
			ResourceIndex.archive = indexArchive;
			ResourceStore.archive = storeArchive;
			SessionInfo info = SessionState.info;
			// The hash mixes the signers of the host component's class with whether assertions are
			// disabled. An unsigned class returns null signers, which Arrays.hashCode maps to 0.
			info.integrityHash = (Arrays.hashCode(HostComponent.instance.component.getClass().getSigners()) >> 2) * -992178176 - 1991103520 + ((RuntimeFlags.assertionsDisabled?1:0) - 1) * 1537753088;
			info.stamp = client.readStamp();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tr.ab(" + ')');
		}
	}

	ClientUtil() throws Throwable {
		throw new Error();
	}

	/**
	 * Scans world views in iteration order. A hit in a view whose decoded owner id is not -1
	 * returns at once, while a hit in an owner -1 view is kept only until a later hit replaces it.
	 * Example: view A (owner -1) and view B (owner 5) both hold the id, so B's object is returned;
	 * if B lacks it, A's is returned; no hit returns null.
	 */
	public static SceneObject findFallbackObject(int id, WorldViews collection) {
		SceneObject fallback = null;
		Iterator<WorldView> iterator = collection.iterator();

		while(iterator.hasNext()) {
			WorldView node = iterator.next();
			SceneObject found = (SceneObject)node.sceneObjects.lookup(id);
			if(found != null) {
				// an owner id of -1 only counts as a fallback
				if(-1 == 342219453 * node.ownerId) {
					fallback = found;
				} else {
					fallback = found;
					break;
				}
			}
		}

		return fallback;
	}

	/**
	 * Same search and precedence as findFallbackObject.
	 */
	public static SceneObject findObject(int id, WorldViews collection) {
		SceneObject fallback = null;
		Iterator<WorldView> iterator = collection.iterator();

		while(iterator.hasNext()) {
			WorldView node = iterator.next();
			SceneObject found = (SceneObject)node.sceneObjects.lookup(id);
			if(found != null) {
				if(-1 == 342219453 * node.ownerId) {
					fallback = found;
				} else {
					fallback = found;
					break;
				}
			}
		}

		return fallback;
	}

	static void sendWidgetPacket(int widgetId, int value, int check) {
		try {
			OutgoingPacket packet = PacketFactory.create(ClientPacket.WIDGET_ACTION, client.serverConnection.cipher, -2058693172);
			// Write order fixes the packet layout: the short value first, then the int widget id.
			packet.buffer.writeShort(value, (byte)51);
			packet.buffer.writeInt(widgetId, 1008918747);
			client.serverConnection.send(packet, -1236941877);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tr.ll(" + ')');
		}
	}
}
