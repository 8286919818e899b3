// Stand-in for the host program's API (not rebuilt here): only what the client uses or overrides.
package net.runelite.api.events;

import net.runelite.api.MenuEntry;

public final class MenuOptionClicked
{
	private final MenuEntry menuEntry;
	private boolean consumed;

	public MenuOptionClicked(MenuEntry menuEntry)
	{
		this.menuEntry = menuEntry;
	}

	public MenuEntry getMenuEntry()
	{
		return menuEntry;
	}

	/** Marks the click as handled, so the client sends nothing for it. */
	public void consume()
	{
		consumed = true;
	}

	public boolean isConsumed()
	{
		return consumed;
	}
}
