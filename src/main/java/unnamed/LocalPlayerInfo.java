package unnamed;

/**
 * Who the local player is, as the social lists need it: the name key that friends-chat members are
 * matched against (FriendsChat.applyRank).
 */
public class LocalPlayerInfo {
	/** The charset the key is made in: the one the chat's member keys use. */
	final TextCharset charset;

	/** The local player's name key, or null while no player is logged in. */
	TextKey username;

	LocalPlayerInfo(TextCharset charset) {
		this.charset = charset;
	}

	/** Sets the local player's name (null for none). */
	public void setLocalUsername(String name) {
		// A new key is made on every call, in the charset that member keys use, so comparisons
		// with chat members match like with like. Null clears it.
		this.username = name == null ? null : new TextKey(name, this.charset);
	}

	/** The local player's name key, or null while there is none. */
	public TextKey getLocalUsername(int check) {
		try {
			return this.username;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "LocalPlayerInfo.getLocalUsername(" + ')');
		}
	}
}
