// Stand-in for the host program's API (not rebuilt here): only what the client uses or overrides.
package net.runelite.api;

public enum FriendsChatRank
{
	UNRANKED(-1),
	FRIEND(0),
	RECRUIT(1),
	CORPORAL(2),
	SERGEANT(3),
	LIEUTENANT(4),
	CAPTAIN(5),
	GENERAL(6),
	OWNER(7),
	JMOD(127);

	private final int value;

	FriendsChatRank(int value)
	{
		this.value = value;
	}

	/** The rank with this value, or null when no rank has it. */
	public static FriendsChatRank valueOf(int value)
	{
		for (FriendsChatRank rank : values())
		{
			if (rank.value == value)
			{
				return rank;
			}
		}
		return null;
	}
}
