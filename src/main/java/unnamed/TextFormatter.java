package unnamed;

/** Builds the tags that the client's text renderer understands. */
public class TextFormatter {
	/** The tag that shows the icon (a mod crown and the like) with the given id, e.g. "<img=2>". */
	static String iconTag(int iconId, int unused) {
		try {
			// iconId is not checked, so -1 gives "<img=-1>". TextUtil.clean strips such tags.
			return "<img=" + iconId + ">";
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "TextFormatter.iconTag(" + ')');
		}
	}
}
