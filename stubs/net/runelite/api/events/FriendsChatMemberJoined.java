// Stand-in for the host program's API (not rebuilt here): only what the client uses or overrides.
package net.runelite.api.events;

import net.runelite.api.FriendsChatMember;

public final class FriendsChatMemberJoined
{
	private final FriendsChatMember member;

	public FriendsChatMemberJoined(FriendsChatMember member)
	{
		this.member = member;
	}

	public FriendsChatMember getMember()
	{
		return member;
	}
}
