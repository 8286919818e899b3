// Stand-in for the host program's API (not rebuilt here): only what the client uses or overrides.
package net.runelite.api.events;

import net.runelite.api.Player;

public final class PlayerSpawned
{
	private final Player player;

	public PlayerSpawned(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}
}
