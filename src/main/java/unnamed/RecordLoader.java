package unnamed;

/** Loads records for RecordResolver. */
public class RecordLoader {
	RecordLoader() {
	}

	/**
	 * The record at group and file: read from the first archive, or, when that lacks the file, from
	 * the second; null when neither has it (or the file id is -1).
	 */
	public static LoadedRecord load(Archive first, Archive second, int groupId, int fileId, int unused) {
		try {
			// -1 marks no file, and it is checked before either archive is touched.
			if (fileId == -1) {
				return null;
			}

			byte[] data = Archive.loadFile(first, groupId, fileId, 0);
			// The second archive is consulted only when the first returns null for this file.
			if (data == null) {
				data = Archive.loadFile(second, groupId, fileId, 0);
			}

			return data == null ? null : new LoadedRecord(groupId, fileId, data);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "RecordLoader.load(" + ')');
		}
	}
}
