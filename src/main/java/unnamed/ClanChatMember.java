/*
 * Friends-chat member that caches two yes/no answers: whether its username is in the current
 * social registry's own list, and whether it is in the visible list. Each answer starts UNKNOWN.
 * The accessors compute it on first use by calling contains on the list and storing YES or NO. The
 * reset methods put it back to UNKNOWN so the next read queries the list again. Rank comes from
 * the inherited decoded rank value.
 */
package unnamed;

import net.runelite.api.FriendsChatMember;
import net.runelite.api.FriendsChatRank;

public class ClanChatMember extends ChatEntity implements FriendsChatMember {
	static long sharedStamp = 0L;
	/**
	 * UNKNOWN means the next own-state accessor will query SocialRegistry.current.ownList instead
	 * of returning a cached answer.
	 */
	CachedAnswer ownState = CachedAnswer.UNKNOWN;
	CachedAnswer visibleState = CachedAnswer.UNKNOWN;

	/**
	 * Recomputes every time, unlike the accessors, which only compute while the state is UNKNOWN.
	 */
	public static void refreshOwnState(ClanChatMember member) {
		member.ownState = SocialRegistry.current.ownList.contains(member.username, -979767644) ? CachedAnswer.YES : CachedAnswer.NO;
	}

	/**
	 * Same unconditional recompute as refreshOwnState, for the visible list.
	 */
	public static void refreshVisibleState(ClanChatMember member) {
		member.visibleState = SocialRegistry.current.visibleList.contains(member.username, -1779675144) ? CachedAnswer.YES : CachedAnswer.NO;
	}

	void resetOwnState(int check) {
		try {
			this.ownState = CachedAnswer.UNKNOWN;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tp.ab(" + ')');
		}
	}

	void clearOwnState() {
		this.ownState = CachedAnswer.UNKNOWN;
	}

	void resetVisibleState(byte check) {
		try {
			this.visibleState = CachedAnswer.UNKNOWN;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tp.ac(" + ')');
		}
	}

	void updateVisibleState(int check) {
		try {
			this.visibleState = SocialRegistry.current.visibleList.contains(this.username, -1140252351) ? CachedAnswer.YES : CachedAnswer.NO;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tp.ap(" + ')');
		}
	}

	void resetOwnStateNow() {
		this.ownState = CachedAnswer.UNKNOWN;
	}

	ClanChatMember() {
	}

	/**
	 * Lazy: the list is consulted only on the first call after a reset, and later calls return the
	 * cached answer even if the list has changed since then.
	 */
	public final boolean isVisible() {
		if(CachedAnswer.UNKNOWN == this.visibleState) {
			this.updateVisibleState(1829591827);
		}

		return this.visibleState == CachedAnswer.YES;
	}

	public final boolean isOwnActive() {
		if(this.ownState == CachedAnswer.UNKNOWN) {
			refreshOwnStateFor(this, (byte)-36);
		}

		return this.ownState == CachedAnswer.YES;
	}

	/**
	 * Instance form of refreshOwnState; it overwrites any cached answer with a fresh lookup.
	 */
	void updateOwnState() {
		this.ownState = SocialRegistry.current.ownList.contains(this.username, -2133615207) ? CachedAnswer.YES : CachedAnswer.NO;
	}

	public final boolean isOwnActiveNow() {
		if(this.ownState == CachedAnswer.UNKNOWN) {
			refreshOwnStateFor(this, (byte)53);
		}

		return this.ownState == CachedAnswer.YES;
	}

	/**
	 * Looks up the member's username in the own list and caches YES or NO, whatever the previous
	 * state.
	 */
	public static void refreshOwnStateFor(ClanChatMember member, byte check) {
		// deliberate dereference of null
		if(member == null) {
			member.resetVisibleStateBy(check);
		}

		try {
			member.ownState = SocialRegistry.current.ownList.contains(member.username, -1121066169) ? CachedAnswer.YES : CachedAnswer.NO;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tp.aq(" + ')');
		}
	}

	void clearVisibleState() {
		this.visibleState = CachedAnswer.UNKNOWN;
	}

	/**
	 * Same lazy lookup as isVisible, but a check of 579049158 throws IllegalStateException when
	 * the state is UNKNOWN or YES.
	 */
	public static boolean isVisibleFor(ClanChatMember member, int check) {
		if(member == null) {
			return member.isVisibleChecked(check);
		} else {
			try {
				if(CachedAnswer.UNKNOWN == member.visibleState) {
					if(check == 579049158) {
						throw new IllegalStateException();
					}

					member.updateVisibleState(-1158404330);
				}

				boolean visible;
				if(member.visibleState == CachedAnswer.YES) {
					if(check == 579049158) {
						throw new IllegalStateException();
					}

					visible = true;
				} else {
					visible = false;
				}

				return visible;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "tp.aa(" + ')');
			}
		}
	}

	void resetVisibleStateNow() {
		this.visibleState = CachedAnswer.UNKNOWN;
	}

	/**
	 * Stores the fixed value -1341743953 in the entity's counter.
	 */
	public static void resetCounter(Entity entity) {
		if(entity == null) {
			entity.reset();
		} else {
			entity.counter = -1341743953;
		}
	}

	public final boolean isVisibleNow() {
		if(CachedAnswer.UNKNOWN == this.visibleState) {
			this.updateVisibleState(-132871969);
		}

		return this.visibleState == CachedAnswer.YES;
	}

	/**
	 * Lazy own-list answer; any check other than 244238243 throws IllegalStateException whenever a
	 * lookup is needed or the answer is YES.
	 */
	public final boolean isOwnActiveChecked(int check) {
		try {
			if(this.ownState == CachedAnswer.UNKNOWN) {
				if(check != 244238243) {
					throw new IllegalStateException();
				}

				refreshOwnStateFor(this, (byte)-22);
			}

			boolean active;
			if(this.ownState == CachedAnswer.YES) {
				if(check != 244238243) {
					throw new IllegalStateException();
				}

				active = true;
			} else {
				active = false;
			}

			return active;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tp.ag(" + ')');
		}
	}

	void resetVisibleStateBy(byte check) {
		try {
			this.visibleState = CachedAnswer.UNKNOWN;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tp.ac(" + ')');
		}
	}

	/**
	 * Maps the decoded rank value through FriendsChatRank.valueOf.
	 */
	@Override
	public FriendsChatRank getRank() {
		return FriendsChatRank.valueOf(getRankValue());
	}

	public final boolean isVisibleChecked(int check) {
		try {
			if(this.visibleState == CachedAnswer.NO) {
				if(check != 244238243) {
					throw new IllegalStateException();
				}

				refreshOwnStateFor(this, (byte)-22);
			}

			boolean active;
			if(this.ownState == CachedAnswer.YES) {
				if(check != 244238243) {
					throw new IllegalStateException();
				}

				active = true;
			} else {
				active = false;
			}

			return active;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tp.ag(" + ')');
		}
	}

	/**
	 * Forces NO without a lookup; the accessors won't query the list again until a reset sets the
	 * state back to UNKNOWN.
	 */
	void setOwnStateOff() {
		this.ownState = CachedAnswer.NO;
	}
}
