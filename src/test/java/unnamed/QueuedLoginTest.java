/*
 * Checks that a queued login exposes its name and world through PendingLogin, and that its login
 * time is the time source in seconds plus 5. The second test sets the time source's last reading
 * ahead and then restores it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.PendingLogin;
import org.junit.jupiter.api.Test;

class QueuedLoginTest {
	@Test
	void pendingLoginGivesNameWorldAndTime() {
		long before = TimeSource.now((byte) 0) / 1000L;
		QueuedLogin login = new QueuedLogin(new TextKey("Bob Two"), 302);
		long after = TimeSource.now((byte) 0) / 1000L;

		PendingLogin pending = login;
		assertEquals("Bob Two", pending.getName());
		assertEquals(302, pending.getWorld());
		int time = login.loginTime * -1158084829;
		// The login time is bounded by the seconds read before and after construction, each plus
		// 5.
		assertTrue(before + 5 <= time && time <= after + 5, time + " not in " + before + ".." + after);
		// init moves the login time 5 seconds further on.
		login.init(null, 0);
		assertEquals(time + 5, login.loginTime * -1158084829);
	}

	/** The time source never goes back: a clock set back is made up for, and the login time follows. */
	@Test
	void loginTimeFollowsATimeSourceThatNeverGoesBack() {
		long ahead = System.currentTimeMillis() + 60_000L;
		// A last reading a minute ahead looks like a clock set back, yet now must not return less
		// than it.
		TimeSource.lastSystemTime = ahead;
		try {
			assertTrue(TimeSource.now((byte) 0) >= ahead);
			assertTrue(new QueuedLogin(new TextKey("Bob"), 1).loginTime * -1158084829 >= ahead / 1000L + 5);
		} finally {
			// Restores the time source so later tests read the normal clock.
			TimeSource.correction = 0L;
			TimeSource.lastSystemTime = 0L;
		}
	}
}
