package unnamed;

/**
 * The ids whose objects have changed since they were last brought up to date (client.updatedIds):
 * ids[0..size) in the order they were added; size is stored times -432557241 and read times
 * 1188562551.
 */
public class UpdatedIdList {
	public int[] ids;
	public int size;

	UpdatedIdList(int capacity) {
		this.ids = new int[capacity];
		this.size = 0;
	}

	/** Adds an id, growing the array when it is full. */
	public void add(int id) {
		int count = this.size * 1188562551;
		if (count == this.ids.length) {
			this.ids = java.util.Arrays.copyOf(this.ids, Math.max(1, count * 2));
		}

		this.ids[count] = id;
		this.size = (count + 1) * -432557241;
	}
}
