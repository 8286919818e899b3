// Stand-in for the host program's API (not rebuilt here): only what the client uses or overrides.
package net.runelite.api;

import net.runelite.api.hooks.Callbacks;

public interface Client
{
	Callbacks getCallbacks();
}
