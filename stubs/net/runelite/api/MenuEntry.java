// Stand-in for the host program's API (not rebuilt here): only what the client uses or overrides.
package net.runelite.api;

public interface MenuEntry
{
	int getParam0();

	int getParam1();

	int getIdentifier();
}
