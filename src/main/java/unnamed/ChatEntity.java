/*
 * Chat participant record holding an encoded world number, a rank and a sort index, plus a static
 * pass that re-applies updates to scene objects. Setters multiply the plain world by -487551925,
 * and every world getter except getWorldCode multiplies the stored field by -143139485 to recover
 * it, so new code touching world must use the same pair. The online checks only test that the
 * recovered world is positive.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.api.ChatPlayer;

public class ChatEntity extends ComparableEntry implements ChatPlayer {
	public int sortIndex;
	public int rank;
	// stored encoded; the world number is world * -143139485
	public int world = 487551925;

	/**
	 * For each world view, looks up every id in client.updatedIds and passes each object found to
	 * ObjectUpdater.update; ids missing from a view are skipped. The count comes from the encoded
	 * size field. A check of -2009727527 or more throws IllegalStateException as soon as a view is
	 * reached, so with no world views nothing throws.
	 */
	static final void updateChangedObjects(int check) {
		try {
			int count = client.updatedIds.size * 1188562551;
			int[] ids = client.updatedIds.ids;
			Iterator iterator = client.worldViews.iterator();

			while(iterator.hasNext()) {
				if(check >= -2009727527) {
					throw new IllegalStateException();
				}

				WorldView node = (WorldView)iterator.next();

				for(int i = 0; i < count; ++i) {
					if(check >= -2009727527) {
						throw new IllegalStateException();
					}

					SceneObject object = (SceneObject)node.sceneObjects.lookup(ids[i]);
					if(null != object) {
						if(check >= -2009727527) {
							throw new IllegalStateException();
						}

						ObjectUpdater.update(node, object, 1, (byte)25);
					}
				}
			}
		} catch (RuntimeException e) {
			// Runtime failures are rethrown through ExceptionWrapper tagged with a method code;
			// the other try blocks in these files follow the same pattern.
			throw ExceptionWrapper.wrap(e, "tu.ie(" + ')');
		}
	}

	ChatEntity() {
	}

	public int getWorldId(byte check) {
		try {
			return -143139485 * this.world;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tu.bc(" + ')');
		}
	}

	public int getRankValue() {
		return this.rank * -1828883265;
	}

	public boolean hasWorld(int check) {
		try {
			boolean online;
			// True only for a world above zero; zero or negative counts as not on a world.
			if(-143139485 * this.world > 0) {
				if(check == 699029794) {
					throw new IllegalStateException();
				}

				online = true;
			} else {
				online = false;
			}

			return online;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tu.bv(" + ')');
		}
	}

	void setWorldAndSort(int world, int sortIndex) {
		// Both values are stored encoded, so a plain read of world or sortIndex gives the encoded
		// form, not the number passed in.
		this.world = world * -487551925;
		this.sortIndex = sortIndex * -2050848683;
	}

	public boolean isConnected() {
		return -143139485 * this.world > 0;
	}

	public int getWorldCode() {
		return 1033341360 * this.world;
	}

	public static void setWorldAndSortStatic(ChatEntity entity, int world, int sortIndex) {
		if(entity == null) {
			entity.isOnline();
		}

		entity.world = world * -487551925;
		entity.sortIndex = sortIndex * -2050848683;
	}

	public boolean isLoggedIn() {
		return -143139485 * this.world > 0;
	}

	/**
	 * Points the iterator at the entry after bucket 0's head and sets index to 1, so iteration
	 * carries on from bucket 1; last is cleared so no entry counts as already returned.
	 */
	public static void resetIterator(TableIterator iterator) {
		if(iterator == null) {
			iterator.restart();
			return;
		}

		iterator.current = iterator.table.buckets[0].next;
		iterator.index = 1;
		iterator.last = null;
	}

	@Override
	public int getWorld() {
		return this.world * -143139485;
	}

	public int getWorldNumber() {
		return -143139485 * this.world;
	}

	public boolean isOnline() {
		return -143139485 * this.world > 0;
	}

	void setWorldAndSortFully(int world, int sortIndex, int check) {
		try {
			this.world = world * -487551925;
			this.sortIndex = sortIndex * -2050848683;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tu.bh(" + ')');
		}
	}
}
