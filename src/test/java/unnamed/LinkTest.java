/*
 * Checks Link, which holds its Node either directly or through a NodeFactory that builds the node
 * on the first read. READS gathers nine ways to read a link's node. The first four may wait for
 * the holder's lock, while the last five only try it and give null if another thread holds it.
 * Every form must build the node once, give the same node afterwards, and give null for a link
 * with no node.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class LinkTest {
	interface Read {
		Node apply(Link link);
	}

	/** Every form that reads a link's node; the blocking ones first, then the five try forms. */
	static final Read[] READS = {l -> l.lockAndGet(20232852), Link::getLockedCurrent, Link::lockGet, Link::lockAndGetSafe, Link::tryGet, l -> Link.tryGetStatic(l, 0), Link::tryLockGet,
			Link::tryGetDirect, l -> l.tryGetIndexed(0)};

	@Test
	void aPooledLazyLinkBuildsItsNodeOnceAndDropsTheFactory() {
		FriendsChatTest.start();
		AtomicInteger built = new AtomicInteger();
		// A lazy link put in the pool under key 7 is read back from the pool's entries. After the
		// first read its holder has dropped the factory, every later form gives the same node, and
		// the factory has run only once.
		FriendsChat.putInPool(Buffers.pool, new Link(argument -> {
			built.incrementAndGet();
			return new Node();
		}), 7L);
		Link link = (Link) Buffers.pool.entries.get(7L);
		Node node = link.lockAndGet(20232852);
		assertNotNull(node);
		assertNull(link.holder.factory);
		for (Read read : READS) {
			assertSame(node, read.apply(link));
		}
		assertEquals(1, built.get());
	}

	@Test
	void everyReadBuildsOnceAndTheTryFormsGiveNullWhileTheLockIsHeld() throws Exception {
		for (int form = 0; form < READS.length; form++) {
			AtomicInteger built = new AtomicInteger();
			Link link = new Link(argument -> {
				built.incrementAndGet();
				return new Node();
			});
			Node node = READS[form].apply(link);
			assertSame(node, READS[form].apply(link));
			assertEquals(1, built.get());
			// A link made with no argument, or with a null factory, reads as null in every form
			// rather than failing.
			assertNull(READS[form].apply(new Link()));
			assertNull(READS[form].apply(new Link((NodeFactory) null)));
		}

		Link link = new Link(new Node());
		CountDownLatch held = new CountDownLatch(1), done = new CountDownLatch(1);
		// The holder thread takes the lock, signals held, and keeps the lock until done counts
		// down or five seconds pass. The latch makes sure the lock is really taken before the try
		// forms run.
		Thread holder = new Thread(() -> {
			link.holder.lock.lock();
			held.countDown();
			try {
				done.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			} finally {
				link.holder.lock.unlock();
			}
		});
		holder.start();
		assertTrue(held.await(5, TimeUnit.SECONDS));
		// Index 4 onward are the try forms. Each must give null at once while the other thread
		// holds the lock, rather than waiting.
		for (int form = 4; form < READS.length; form++) {
			assertNull(READS[form].apply(link));
		}
		done.countDown();
		holder.join(5000);
		// After the holder thread releases the lock, the try form succeeds again.
		assertNotNull(Link.tryGet(link));
		// isAbsent is true for an empty link and false for a link made with a node.
		assertTrue(new Link().isAbsent(-1994394270));
		assertFalse(link.isAbsent(0));
	}
}
