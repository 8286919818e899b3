package unnamed;

/**
 * The ids whose objects have changed since they were last brought up to date (client.updatedIds,
 * ChatEntity.updateChangedObjects): ids[0..size) in the order they were added; size is stored times
 * -432557241 and read times 1188562551.
 */
public class UpdatedIdList {
	public int[] ids;
	public int size;

	UpdatedIdList(int capacity) {
		this.ids = new int[capacity];
		// A stored 0 reads as 0 in any scaling, so the list starts empty with room for capacity
		// ids.
		this.size = 0;
	}
}
