package unnamed;

import java.util.TreeMap;

/**
 * A store of groups of files, held in memory. Each group and each file has an id and may have a
 * name; names are kept as hashes (hashName), so a lookup by name compares hashes. A group or file
 * that was given no name has hash 0, the hash of "", so the empty name finds an unnamed file. The
 * start and tests fill an archive with putFile, setGroupName and setFileName.
 */
public class Archive {
	/** The groups by id. */
	final TreeMap<Integer, Group> groups = new TreeMap<>();

	/** One group: its files by id and the name hash of the group and of each file. */
	static final class Group {
		int nameHash;
		final TreeMap<Integer, byte[]> files = new TreeMap<>();
		final TreeMap<Integer, Integer> fileNameHashes = new TreeMap<>();
	}

	public Archive() {
	}

	/**
	 * The hash under which a name is kept: the name in lower case, each character taken as its
	 * single-byte code (Cp1252Codec), folded as hash * 31 + code. "" hashes to 0.
	 */
	public static int hashName(CharSequence name) {
		try {
			int hash = 0;
			for (int i = 0; i < name.length(); ++i) {
				char c = Character.toLowerCase(name.charAt(i));
				// & 255 takes the byte code as unsigned, so characters above 0x7F add 128..255.
				// "ab" and "AB" both give 97 * 31 + 98 = 3105; long names wrap as int arithmetic
				// does.
				hash = hash * 31 + (Cp1252Codec.encodeChar(c) & 255);
			}

			return hash;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Archive.hashName(" + ')');
		}
	}

	/** Stores the file's bytes under group and file id, creating the group when it is new. */
	public void putFile(int group, int file, byte[] data) {
		try {
			// A group is created on its first put, so putting a file never fails for a new group
			// id.
			Group entry = this.groups.computeIfAbsent(group, id -> new Group());
			entry.files.put(file, data);
			// putIfAbsent keeps a name that setFileName already gave and gives an unnamed file
			// hash 0.
			entry.fileNameHashes.putIfAbsent(file, 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Archive.putFile(" + ')');
		}
	}

	/** Names a group (creating it empty when it is new). */
	public void setGroupName(int group, String name) {
		try {
			this.groups.computeIfAbsent(group, id -> new Group()).nameHash = hashName(name);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Archive.setGroupName(" + ')');
		}
	}

	/** Names a file of a group; the file keeps its bytes (none yet if it was not put). */
	public void setFileName(int group, int file, String name) {
		try {
			// A name may exist for a file with no bytes: fileIdByName then finds it while loadFile
			// returns null.
			this.groups.computeIfAbsent(group, id -> new Group()).fileNameHashes.put(file, hashName(name));
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Archive.setFileName(" + ')');
		}
	}

	/** The bytes of a file of a group, or null when the archive, group or file is missing. */
	public static byte[] loadFile(Archive archive, int group, int file, int unused) {
		try {
			if (archive == null) {
				return null;
			}

			Group entry = archive.groups.get(group);
			return entry == null ? null : entry.files.get(file);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Archive.loadFile(" + ')');
		}
	}

	/** The id of the group with this name, or -1 when no group has it. */
	public int groupIdByName(String name, int unused) {
		try {
			int hash = hashName(name);
			// The TreeMap yields ascending ids, so when two names share a hash the lowest id wins.
			for (var entry : this.groups.entrySet()) {
				if (entry.getValue().nameHash == hash) {
					return entry.getKey();
				}
			}

			return -1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Archive.groupIdByName(" + ')');
		}
	}

	/** The id of the file with this name in the group, or -1 when the group or the file is missing. */
	public static int fileIdByName(Archive archive, int group, String name, int unused) {
		try {
			// archive must not be null here; a null one fails with the wrapped exception.
			Group entry = archive.groups.get(group);
			if (entry == null) {
				return -1;
			}

			int hash = hashName(name);
			for (var file : entry.fileNameHashes.entrySet()) {
				// hash is an int, so getValue is unboxed and this compares values, not Integer
				// references.
				if (file.getValue() == hash) {
					return file.getKey();
				}
			}

			return -1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Archive.fileIdByName(" + ')');
		}
	}

	/** Whether a group of this name holds a file of that name. */
	public static boolean hasEntry(Archive archive, String groupName, String fileName, short unused) {
		try {
			int group = archive.groupIdByName(groupName, 0);
			// The file lookup runs only when the group exists.
			return group != -1 && fileIdByName(archive, group, fileName, 0) != -1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Archive.hasEntry(" + ')');
		}
	}

	/**
	 * For an archive used as a flat index, whose files all sit in group 0: the id of the file with
	 * this name, or -1.
	 */
	public int findFile(String name, int unused) {
		try {
			return fileIdByName(this, 0, name, 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Archive.findFile(" + ')');
		}
	}

	/** For an archive used as a flat index: the bytes of file fileId of group 0, or null. */
	public byte[] readFile(int fileId, int unused) {
		try {
			return loadFile(this, 0, fileId, 0);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Archive.readFile(" + ')');
		}
	}
}
