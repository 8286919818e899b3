// Stand-in for the host program's API (not rebuilt here): only what the client uses or overrides.
package net.runelite.api.hooks;

public interface Callbacks
{
	/** Delivers the event to the host's subscribers now. */
	void post(Object event);

	/** Delivers the event to the host's subscribers once the current update has finished. */
	void postDeferred(Object event);
}
