package unnamed;

/** A record loaded from an archive: where it was found and its bytes. */
public class LoadedRecord {
	public final int groupId;
	public final int fileId;
	public final byte[] data;

	public LoadedRecord(int groupId, int fileId, byte[] data) {
		this.groupId = groupId;
		this.fileId = fileId;
		// The array is kept as passed, not copied, so later changes to it show through.
		this.data = data;
	}
}
