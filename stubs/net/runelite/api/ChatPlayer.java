// Stand-in for the host program's API (not rebuilt here): only what the client uses or overrides.
package net.runelite.api;

public interface ChatPlayer
{
	int getWorld();
}
