/*
 * Friend-list entry with the ordering used to sort the list. Every comparison entry point casts
 * the other entry to FriendEntry and delegates to compareInternal. That method ranks entries on
 * the client's current world first, then any nonzero world before world zero, then priorityFlag,
 * then secondaryFlag, then sortIndex. The file also loads friend data from an archive file and
 * hands it to EntitySync.decode.
 */
package unnamed;

import net.runelite.api.Friend;

public class FriendEntry extends ChatEntity implements Friend {
	boolean priorityFlag = false;
	boolean secondaryFlag = false;
	static int counter = 0;

	@Override
	public int compareWith(ComparableEntry other, int check) {
		try {
			return this.compareInternal((FriendEntry)other, 1265388769);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tt.at(" + ')');
		}
	}

	/**
	 * A negative result sorts this entry first. The check must be 1265388769 or the taken branches
	 * throw IllegalStateException; every delegating caller passes that value. Example: with the
	 * current world 301, this on 301 and other on 302 gives -1 before any flag is examined.
	 */
	int compareInternal(FriendEntry other, int check) {
		try {
			if(192099 * client.currentWorld == world * -143139485) {
				if(check != 1265388769) {
					throw new IllegalStateException();
				}

				if(192099 * client.currentWorld != -143139485 * other.world) {
					return -1;
				}
			}

			if(-143139485 * other.world == client.currentWorld * 192099) {
				if(check != 1265388769) {
					throw new IllegalStateException();
				}

				if(world * -143139485 != 192099 * client.currentWorld) {
					if(check != 1265388769) {
						throw new IllegalStateException();
					}

					return 1;
				}
			}

			// A nonzero world sorts ahead of world zero; when both or neither are zero, the flags
			// decide.
			if(world * -143139485 != 0) {
				if(check != 1265388769) {
					throw new IllegalStateException();
				}

				if(0 == other.world * -143139485) {
					if(check != 1265388769) {
						throw new IllegalStateException();
					}

					return -1;
				}
			}

			if(other.world * -143139485 != 0) {
				if(check != 1265388769) {
					throw new IllegalStateException();
				}

				if(0 == world * -143139485) {
					if(check != 1265388769) {
						throw new IllegalStateException();
					}

					return 1;
				}
			}

			// A true flag sorts first; equal flags fall through to the next rule.
			if(this.priorityFlag) {
				if(check != 1265388769) {
					throw new IllegalStateException();
				}

				if(!other.priorityFlag) {
					if(check != 1265388769) {
						throw new IllegalStateException();
					}

					return -1;
				}
			}

			if(!this.priorityFlag) {
				if(check != 1265388769) {
					throw new IllegalStateException();
				}

				if(other.priorityFlag) {
					if(check != 1265388769) {
						throw new IllegalStateException();
					}

					return 1;
				}
			}

			if(this.secondaryFlag) {
				if(check != 1265388769) {
					throw new IllegalStateException();
				}

				if(!other.secondaryFlag) {
					if(check != 1265388769) {
						throw new IllegalStateException();
					}

					return -1;
				}
			}

			if(!this.secondaryFlag && other.secondaryFlag) {
				if(check != 1265388769) {
					throw new IllegalStateException();
				}

				return 1;
			} else if(world * -143139485 != 0) {
				if(check != 1265388769) {
					throw new IllegalStateException();
				}

				return 81147133 * sortIndex - other.sortIndex * 81147133;
			} else {
				return other.sortIndex * 81147133 - 81147133 * sortIndex;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tt.ab(" + ')');
		}
	}

	@Override
	public int rankAgainst(ComparableEntry other) {
		return this.compareInternal((FriendEntry)other, 1265388769);
	}

	@Override
	public int compareTo(Object other) {
		try {
			return this.compareInternal((FriendEntry)other, 1265388769);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tt.compareTo(" + ')');
		}
	}

	/**
	 * Returns false when the archive has no data for the group and file, unless check is
	 * 327789397, which throws instead. Otherwise it decodes the bytes and returns true.
	 */
	public static boolean loadFriends(Archive archive, int group, int file, int check) {
		try {
			byte[] data = Archive.loadFile(archive, group, file, 348800735);
			if(data == null) {
				if(check == 327789397) {
					throw new IllegalStateException();
				} else {
					return false;
				}
			} else {
				EntitySync.decode(data, -1847113053);
				return true;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "tt.ap(" + ')');
		}
	}

	/**
	 * Same ordering as compareInternal without the check parameter; a change to the rules must be
	 * made in both.
	 */
	int compareByOrder(FriendEntry other) {
		if(192099 * client.currentWorld == world * -143139485 && 192099 * client.currentWorld != -143139485 * other.world) {
			return -1;
		} else if(-143139485 * other.world == client.currentWorld * 192099 && world * -143139485 != 192099 * client.currentWorld) {
			return 1;
		} else if(world * -143139485 != 0 && 0 == other.world * -143139485) {
			return -1;
		} else if(other.world * -143139485 != 0 && 0 == world * -143139485) {
			return 1;
		} else if(this.priorityFlag && !other.priorityFlag) {
			return -1;
		} else if(!this.priorityFlag && other.priorityFlag) {
			return 1;
		} else if(this.secondaryFlag && !other.secondaryFlag) {
			return -1;
		} else if(!this.secondaryFlag && other.secondaryFlag) {
			return 1;
		} else if(world * -143139485 != 0) {
			return 81147133 * sortIndex - other.sortIndex * 81147133;
		} else {
			return other.sortIndex * 81147133 - 81147133 * sortIndex;
		}
	}

	@Override
	public int compareSorted(ComparableEntry other) {
		return this.compareInternal((FriendEntry)other, 1265388769);
	}

	@Override
	public int compareOrdered(ComparableEntry other) {
		return this.compareInternal((FriendEntry)other, 1265388769);
	}

	FriendEntry() {
	}

	@Override
	public int compareAny(Object other) {
		return this.compareInternal((FriendEntry)other, 1265388769);
	}
}
