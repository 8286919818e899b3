package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The names the local player ignores. Names are TextKeys, so two spellings that encode alike are one
 * name. The client's start sets manager.
 */
public class FriendList {
	/** The list the client uses. */
	static FriendList manager;

	final Set<TextKey> ignored = new HashSet<>();

	/** Whether messages from the name are hidden; a null name is never ignored. */
	boolean isIgnored(TextKey name, int unused) {
		try {
			// The null test comes first. Lookup uses TextKey's equals and hashCode, so
			// alike-encoding spellings match one entry.
			return name != null && this.ignored.contains(name);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "FriendList.isIgnored(" + ')');
		}
	}
}
