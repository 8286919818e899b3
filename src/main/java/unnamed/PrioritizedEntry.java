package unnamed;

/**
 * An entry ordered by priority (PriorityComparator). priority is stored times -91927719 (read times
 * -2100278039).
 */
public class PrioritizedEntry {
	int priority;

	public PrioritizedEntry(int priority) {
		// Stored scaled. Read priority times -2100278039 for the true value.
		this.priority = priority * -91927719;
	}

}
