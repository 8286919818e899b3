/*
 * Holds one friends chat channel's state: owner, channel name, kick rank, the local player's rank
 * and a member list of ClanChatMember entries capped at CAPACITY. The full readers (readUpdate,
 * readState, readRoster) read the owner, encoded name, kick rank and a count, then rebuild the
 * whole list from that many entries. The single-member readers (applyDelta, applyUpdate,
 * readMemberUpdate, applyUpdateStatic) add, update or remove one entry. Every member they add or
 * update goes through applyRank, which copies the rank into this.rank when the entry is the local
 * player. Join and leave hooks turn list changes into RuneLite FriendsChatMemberJoined and
 * FriendsChatMemberLeft events.
 */
package unnamed;

import net.runelite.api.FriendsChatManager;
import net.runelite.api.FriendsChatMember;
import net.runelite.api.FriendsChatRank;
import net.runelite.api.events.FriendsChatMemberJoined;
import net.runelite.api.events.FriendsChatMemberLeft;

public class FriendsChat extends ChatList implements FriendsChatManager
{
	/**
	 * Passed to the ChatList constructor as the list's capacity.
	 */
	static final int CAPACITY = 500;
	public String name = null;
	/**
	 * Source of the local username that applyRank and setMemberRank compare against each member's
	 * username.
	 */
	final LocalPlayerInfo localPlayerInfo;
	public byte kickRank;
	public String owner;
	final TextCharset charset;
	/**
	 * The local player's rank in stored form; getRank turns it into the value
	 * FriendsChatRank.valueOf takes.
	 */
	public int rank;
	/**
	 * Advanced by a fixed step on every member add or update; the value derived from it is passed
	 * to setWorldAndSortFully as the entry's ordering value.
	 */
	int sequence = 219070835;

	public FriendsChat(TextCharset charset, LocalPlayerInfo localPlayerInfo) {
		super(CAPACITY);
		this.owner = null;
		this.charset = charset;
		this.localPlayerInfo = localPlayerInfo;
	}

	/**
	 * A mode of 0 returns on the first pass, before any member is reset; any other mode resets the
	 * own state of every member.
	 */
	public final void resetMembers(byte mode) {
		try {
			for(int index = 0; getCount(this, 1851330159) > index; ++index) {
				if (mode == 0)
				{
					return;
				}

				((ClanChatMember)getMember(index, (byte)1)).resetOwnState(-1287737866);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "sy.as(" + ')');
		}
	}

	/**
	 * Clears the visible state of every member; the argument is ignored.
	 */
	public final void resetVisibleStates(int unused) {
		try {
			for(int index = 0; index < getCount(this, 1106426611); ++index) {
				((ClanChatMember)getMember(index, (byte)1)).resetVisibleState((byte)1);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "sy.ar(" + ')');
		}
	}

	@Override
	public void onMemberJoined(TextKey textKey, TextKey previousKey) {
		// previousKey is not used; if no member matches the key, no event is posted.
		FriendsChatMember member = (FriendsChatMember)getMemberByKey(textKey);
		if (member == null)
		{
			return;
		}

		FriendsChatMemberJoined event = new FriendsChatMemberJoined(member);
		GameContext.clientInstance.getCallbacks().postDeferred(event);
	}

	@Override
	public void onMemberLeft(ComparableEntry entry) {
		// The member is looked up by the leaving entry's key, so no event is posted if that key is
		// no longer in the list.
		FriendsChatMember member = (FriendsChatMember)getMemberByKey(entry.getKey());
		if (member == null)
		{
			return;
		}

		FriendsChatMemberLeft event = new FriendsChatMemberLeft(member);
		GameContext.clientInstance.getCallbacks().postDeferred(event);
	}

	@Override
	public FriendsChatRank getKickRank()
	{
		// Reads the raw byte through getKickRankValue and maps it to the enum.
		return FriendsChatRank.valueOf(getKickRankValue());
	}

	public int getRank()
	{
		// Converts the stored rank back before it is handed to FriendsChatRank.valueOf in
		// getMyRank.
		return rank * 1443159417;
	}

	@Override
	ComparableEntry newMember()
	{
		// Every factory override in this class returns ClanChatMember, which is what lets the
		// getMember and findMember casts here succeed.
		return new ClanChatMember();
	}

	/**
	 * The record holds owner string, encoded name, kick rank byte and member count, then per
	 * member a name, unsigned short world, rank byte and one more string.
	 */
	public final void readUpdate(Buffer buffer) {
		this.setOwner(buffer.readString(1889838456), 1644456531);
		setName(this, NameCodec.decode(buffer.readEncoded((byte)0)), (byte)-50);
		this.kickRank = Buffer.readByte(buffer, -2140801741);
		int count = buffer.readCount((byte)77);
		// A count of -1 still updates owner, name and kick rank but keeps the current member list
		// untouched.
		if (-1 == count)
		{
			return;
		}

		// The list is emptied before rebuilding, so a count of 0 leaves the channel with no
		// members.
		clear(this, -1824439337);

		for(int index = 0; index < count; ++index) {
			ClanChatMember member = (ClanChatMember)addMember(this, new TextKey(buffer.readString(-2028441818), this.charset), 1931511983);
			member.setWorldAndSortFully(buffer.readUnsignedShort((short)-1947), (this.sequence += 219070835) * -79410245 - 1, -376139408);
			member.rank = Buffer.readByte(buffer, -2020999931) * 1796733759;
			// This string is read only to move past it, so the next entry starts at the right
			// offset.
			buffer.readString(995479251);
			// Must run after member.rank is set, since it copies that rank when the entry is the
			// local player.
			this.applyRank(member, 1165988131);
		}

	}

	/**
	 * If cleaning and normalizing yields null, a check at or below -640579255 throws; otherwise
	 * the owner becomes an empty string.
	 */
	final void setOwner(String value, int check) {
		try {
			String normalized = NameUtil.normalize(TextUtil.clean(value, (byte)32));
			if (null == normalized)
			{
				if (check <= -640579255)
				{
					throw new IllegalStateException();
				}

				normalized = "";
			}

			this.owner = normalized;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "sy.ap(" + ')');
		}
	}

	@Override
	ComparableEntry[] createMemberArray(int size, byte check) {
		try {
			return new ClanChatMember[size];
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "sy.at(" + ')');
		}
	}

	public byte getKickRankValue()
	{
		return this.kickRank;
	}

	/**
	 * Same record layout as readUpdate; a check of 4 or more throws on the first member entry, so
	 * only a count of 0 or -1 gets through with such a check.
	 */
	public final void readState(Buffer buffer, byte check) {
		try {
			this.setOwner(buffer.readString(2024184844), 1949611912);
			setName(this, NameCodec.decode(buffer.readEncoded((byte)0)), (byte)-126);
			this.kickRank = Buffer.readByte(buffer, -2122069294);
			int count = buffer.readCount((byte)83);
			if (-1 == count)
			{
				if (check >= 4)
				{
					return;
				}

				return;
			}

			clear(this, -765766025);

			for(int index = 0; index < count; ++index) {
				if (check >= 4)
				{
					throw new IllegalStateException();
				}

				ClanChatMember member = (ClanChatMember)addMember(this, new TextKey(buffer.readString(-1609623913), this.charset), 1931511983);
				member.setWorldAndSortFully(buffer.readUnsignedShort((short)-21448), (this.sequence += 219070835) * -79410245 - 1, -376139408);
				member.rank = Buffer.readByte(buffer, -1947659790) * 1796733759;
				buffer.readString(-1856169237);
				this.applyRank(member, 707591018);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "sy.ad(" + ')');
		}
	}

	/**
	 * Same rank copy as applyRank, without the check argument.
	 */
	public static void setMemberRank(FriendsChat chat, ClanChatMember member) {
		if(chat == null) {
			chat.getOwner();
		}

		if(member.getUsername(-605137600).equals(chat.localPlayerInfo.getLocalUsername(-112636545))) {
			chat.rank = member.rank * 342470135;
		}
	}

	@Override
	ComparableEntry newMember2()
	{
		return new ClanChatMember();
	}

	@Override
	public String getOwner()
	{
		return this.owner;
	}

	@Override
	public String getName()
	{
		return this.name;
	}

	/**
	 * A check of 0 or more throws as soon as a leave record, a missing member or a full list is
	 * met, so callers pass a negative check.
	 */
	public final void readMemberUpdate(Buffer buffer, byte check) {
		try {
			TextKey textKey = new TextKey(buffer.readString(639573328), this.charset);
			int world = buffer.readUnsignedShort((short)29071);
			byte rankValue = Buffer.readByte(buffer, -2076294352);
			int removed = 0;
			// a rank of -128 marks a member leaving
			if(-128 == rankValue)
			{
				if(check >= 0) {
					throw new IllegalStateException();
				}
				removed = 1;
			}

			if(removed != 0) {
				if(check >= 0) {
					throw new IllegalStateException();
				}
				if(0 == getCount(this, 2069084380)) {
					if(check >= 0) {
						throw new IllegalStateException();
					}
					return;
				}

				// A leave for a name not in the list is ignored.
				ClanChatMember existing = (ClanChatMember)findMember(textKey, (byte)-41);
				if(existing != null) {
					if(check >= 0) {
						throw new IllegalStateException();
					}

					// The entry is removed only when the leave names the member's current world; a
					// leave for another world leaves it in place.
					if(existing.getWorldId((byte)127) == world) {
						removeMember(existing, -2055022386);
					}
				}
			} else {
				// Only non-leave records carry this extra string, so leave records are one field
				// shorter.
				buffer.readString(677078753);
				ClanChatMember member = (ClanChatMember)findMember(textKey, (byte)-76);
				if(member == null) {
					if(check >= 0) {
						throw new IllegalStateException();
					}

					// When the count is above the limit derived from maxSize, the new member is
					// dropped and nothing else in the record is applied.
					if(getCount(this, 1429546711) > 189550175 * maxSize) {
						if(check >= 0) {
							throw new IllegalStateException();
						}
						return;
					}

					member = (ClanChatMember)addMember(this, textKey, 1931511983);
				}

				member.setWorldAndSortFully(world, (this.sequence += 219070835) * -79410245 - 1, -376139408);
				// Set before applyRank, which reads member.rank.
				member.rank = 1796733759 * rankValue;
				this.applyRank(member, 486410025);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "sy.av(" + ')');
		}
	}

	/**
	 * Like each setName variant, it cleans and normalizes the value and stores an empty string
	 * instead of null.
	 */
	final void setNameNormalized(String value) {
		String normalized = NameUtil.normalize(TextUtil.clean(value, (byte)32));
		if (null == normalized)
		{
			normalized = "";
		}

		this.name = normalized;
	}

	/**
	 * Same record handling as readMemberUpdate, without the check argument: leave records remove a
	 * member only on a world match, others add or update and refresh this.rank.
	 */
	public final void applyDelta(Buffer buffer) {
		TextKey textKey = new TextKey(buffer.readString(1752367604), this.charset);
		int world = buffer.readUnsignedShort((short)-6035);
		byte rankValue = Buffer.readByte(buffer, -1981336393);
		int removed = 0;
		// a rank of -128 marks a member leaving
		if(-128 == rankValue)
		{
			removed = 1;
		}

		ClanChatMember member;
		if(removed != 0) {
			// Nothing can be removed from an empty list, so the lookup is skipped.
			if(0 == getCount(this, 1397448337)) {
				return;
			}

			member = (ClanChatMember)findMember(textKey, (byte)-5);
			if(member != null && member.getWorldId((byte)89) == world) {
				removeMember(member, -1986414932);
			}
		} else {
			buffer.readString(-671379151);
			member = (ClanChatMember)findMember(textKey, (byte)-87);
			if(member == null) {
				if(getCount(this, 2000138843) > 189550175 * maxSize) {
					return;
				}

				member = (ClanChatMember)addMember(this, textKey, 1931511983);
			}

			member.setWorldAndSortFully(world, (this.sequence += 219070835) * -79410245 - 1, -376139408);
			member.rank = 1796733759 * rankValue;
			this.applyRank(member, 914315326);
		}

	}

	/**
	 * Repeats applyDelta step for step on the same record layout.
	 */
	public final void applyUpdate(Buffer buffer) {
		TextKey textKey = new TextKey(buffer.readString(1188644638), this.charset);
		var world = buffer.readUnsignedShort((short) -10014);
		var rankValue = Buffer.readByte(buffer, -2103497218);
		int removed = 0;

		// a rank of -128 marks a member leaving
		if(-128 == rankValue)
		{
			removed = 1;
		}

		ClanChatMember member;
		if(removed != 0) {
			if(0 == getCount(this, 1276097114)) {
				return;
			}

			member = (ClanChatMember)findMember(textKey, (byte) -51);
			if(member != null && member.getWorldId((byte) 79) == world) {
				removeMember(member, -2054704041);
			}
		} else {
			buffer.readString(-1474685751);
			member = (ClanChatMember)findMember(textKey, (byte) -112);
			if(member == null) {
				if(getCount(this, 1464256671) > 189550175 * maxSize) {
					return;
				}

				member = (ClanChatMember)addMember(this, textKey, 1931511983);
			}

			member.setWorldAndSortFully(world, (this.sequence += 219070835) * -79410245 - 1, -376139408);
			member.rank = 1796733759 * rankValue;
			this.applyRank(member, 1828936094);
		}

	}

	final void setNameTrimmed(String value) {
		String normalized = NameUtil.normalize(TextUtil.clean(value, (byte)32));
		if (null == normalized)
		{
			normalized = "";
		}

		this.name = normalized;
	}

	final void setNameCleaned(String value) {
		String normalized = NameUtil.normalize(TextUtil.clean(value, (byte)32));
		if (null == normalized)
		{
			normalized = "";
		}

		this.name = normalized;
	}

	/**
	 * Same per-member reset as resetMembers, with no mode to stop it early.
	 */
	public final void resetAllMembers()
	{
		for(int i = 0; getCount(this, 1236259140) > i; ++i)
		{
			((ClanChatMember)getMember(i, (byte) 1)).resetOwnState(-1287737866);
		}
	}

	final void setNameSanitized(String value) {
		String normalized = NameUtil.normalize(TextUtil.clean(value, (byte)32));
		if (null == normalized)
		{
			normalized = "";
		}

		this.name = normalized;
	}

	final void setNameFormatted(String value) {
		String normalized = NameUtil.normalize(TextUtil.clean(value, (byte)32));
		if (null == normalized)
		{
			normalized = "";
		}

		this.name = normalized;
	}

	/**
	 * Clears the visible state of every member, as resetVisibleStates does.
	 */
	public final void resetAllVisibleStates()
	{
		for(int i = 0; getCount(this, 2038977126) > i; ++i)
		{
			((ClanChatMember)getMember(i, (byte) 1)).resetVisibleState((byte) 1);
		}
	}

	@Override
	ComparableEntry createMember(int unused) {
		try {
			return new ClanChatMember();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "sy.ab(" + ')');
		}
	}

	/**
	 * A null normalization result with a check of 9 or more throws; otherwise the owner becomes an
	 * empty string.
	 */
	final void setOwnerFromString(String value, byte check) {
		try {
			String normalized = NameUtil.normalize(TextUtil.clean(value, (byte) 32));
			if (null == normalized) {
				if (check >= 9) {
					throw new IllegalStateException();
				}
				normalized = "";
			}
			this.owner = normalized;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "sy.ag(" + ')');
		}
	}

	/**
	 * Applies the same single-member record as applyDelta, to the given chat instead of this.
	 */
	public static void applyUpdateStatic(FriendsChat chat, Buffer buffer) {
		if (chat == null) {
			chat.getName();
		}
		TextKey textKey = new TextKey(buffer.readString(-1978038816), chat.charset);
		var world = buffer.readUnsignedShort((short) 9524);
		var rankValue = Buffer.readByte(buffer, -2018069500);
		int removed = 0;

		// a rank of -128 marks a member leaving
		if(-128 == rankValue)
		{
			removed = 1;
		}

		ClanChatMember member;
		if(removed != 0) {
			if(0 == getCount(chat, 1681812505)) {
				return;
			}

			member = (ClanChatMember)chat.findMember(textKey, (byte) -100);
			if(member != null && member.getWorldId((byte) 3) == world) {
				chat.removeMember(member, -2025605369);
			}
		} else {
			buffer.readString(1624424719);
			member = (ClanChatMember)chat.findMember(textKey, (byte) -107);
			if(member == null) {
				if(getCount(chat, 1399700366) > 189550175 * chat.maxSize) {
					return;
				}

				member = (ClanChatMember)addMember(chat, textKey, 1931511983);
			}

			member.setWorldAndSortFully(world, (chat.sequence += 219070835) * -79410245 - 1, -376139408);
			member.rank = 1796733759 * rankValue;
			chat.applyRank(member, -1560703734);
		}
	}

	/**
	 * Writes chat.name; readers call it with the decoded name, and a null normalization result
	 * with a check of 9 or more throws.
	 */
	public static void setName(FriendsChat chat, String value, byte check) {
		if (chat == null) {
			chat.setOwnerFromString(value, check);
		}

		try {
			String normalized = NameUtil.normalize(TextUtil.clean(value, (byte)32));
			if(null == normalized) {
				if(check >= 9) {
					throw new IllegalStateException();
				}

				normalized = "";
			}

			chat.name = normalized;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "sy.ag(" + ')');
		}
	}

	/**
	 * Array factories like this one create ClanChatMember arrays, keeping the list's storage of
	 * the same type as the entries.
	 */
	@Override
	ComparableEntry[] newMemberArray(int capacity)
	{
		return new ClanChatMember[capacity];
	}

	@Override
	ComparableEntry[] allocateMembers(int capacity)
	{
		return new ClanChatMember[capacity];
	}

	/**
	 * Only the local player's own entry changes this.rank; a check equal to 703554887 throws when
	 * that entry is met.
	 */
	final void applyRank(ClanChatMember member, int check) {
		try {
			if (member.getUsername(678858317).equals(this.localPlayerInfo.getLocalUsername(-112636545))) {
				if (check == 703554887)
				{
					throw new IllegalStateException();
				}

				this.rank = member.rank * 342470135;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "sy.az(" + ')');
		}
	}

	@Override
	ComparableEntry newDefaultMember() {
		return new ClanChatMember();
	}

	@Override
	public FriendsChatRank getMyRank()
	{
		// Built from getRank, so it reflects the last local-player rank applied from a member
		// entry.
		return FriendsChatRank.valueOf(this.getRank());
	}

	/**
	 * Third copy of the full-list reader; its record layout and -1 count handling match
	 * readUpdate.
	 */
	public final void readRoster(Buffer buffer) {
		this.setOwner(buffer.readString(-167053163), 1472024251);
		setName(this, NameCodec.decode(buffer.readEncoded((byte)0)), (byte)-12);
		this.kickRank = Buffer.readByte(buffer, -2129804414);
		int count = buffer.readCount((byte)63);
		if(-1 == count) {
			return;
		}

		clear(this, 1892561014);

		for(int index = 0; index < count; ++index) {
			ClanChatMember member = (ClanChatMember)addMember(this, new TextKey(buffer.readString(-896535176), this.charset), 1931511983);
			member.setWorldAndSortFully(buffer.readUnsignedShort((short)23567), (this.sequence += 219070835) * -79410245 - 1, -376139408);
			member.rank = Buffer.readByte(buffer, -2087441538) * 1796733759;
			buffer.readString(-453202108);
			this.applyRank(member, 381445085);
		}

	}

	/**
	 * Owner setters share the clean, normalize and empty-string fallback used for names.
	 */
	final void setOwnerNormalized(String value) {
		String normalized = NameUtil.normalize(TextUtil.clean(value, (byte)32));
		if (null == normalized)
		{
			normalized = "";
		}

		this.owner = normalized;
	}

	/**
	 * Static form that writes the normalized value into chat.owner.
	 */
	public static void setOwnerStatic(FriendsChat chat, String value) {
		if (chat == null) chat.getRank();

		String normalized = NameUtil.normalize(TextUtil.clean(value, (byte) 32));
		if (null == normalized)
		{
			normalized = "";
		}

		chat.owner = normalized;
	}

	final void setOwnerTrimmed(String value) {
		String normalized = NameUtil.normalize(TextUtil.clean(value, (byte)32));
		if (null == normalized)
		{
			normalized = "";
		}

		this.owner = normalized;
	}

	@Override
	ComparableEntry newMember4()
	{
		return new ClanChatMember();
	}

	/**
	 * Any value at the index that is not an Integer, null included, gives -1; for example a String
	 * stored there returns -1.
	 */
	public static int getIntValue(client client, int index) {
		Object obj = client.values.get(index);

		return obj instanceof Integer ? (Integer) obj : -1;
	}

	@Override
	ComparableEntry newMember3() {
		return new ClanChatMember();
	}

	/**
	 * Hands the entry and its key to BufferPool.put for the given pool.
	 */
	public static void putInPool(BufferPool bufferPool, LockableBase lockableBase, long key) {
		if (bufferPool == null) bufferPool.release();
		BufferPool.put(bufferPool, lockableBase, key);
	}
}
