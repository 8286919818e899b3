/*
 * Abstract base for animated points: it passes duration and stage to EasedAnimation and declares X
 * and Y getters that subclasses compute from the eased progress. It also holds two static helpers.
 * One adds a player to a manager's actors, and the other applies a paint reference to the styled
 * entry found for its ids.
 */
package unnamed;

public abstract class PointSource extends EasedAnimation {

    public static final int DEFAULT_SIZE = 512;

    static final int DEFAULT_SPACING = 34;

    public abstract int getY(byte unused);
    public abstract int getX1();
    public abstract int getX4();
    public abstract int getY3();
    public abstract int getXAt(int unused);
    public abstract int getX2();
    public abstract int getY5();
    public abstract int getY1();
    public abstract int getX3();
    public abstract int getY4();
    public abstract int getX(byte unused);
    public abstract int getY2();

    public static void addPlayer(PlayerManager manager, Player player) {
        manager.actors.add(player);
    }

    PointSource(int duration, int stage) {
        super(duration, stage);
    }

    /**
     * Does nothing when no entry is registered under the key built from the paint's three ids.
     * Otherwise it applies replace and search directly when styleCount matches the paint's style
     * value, or through applyWithStyle, with styleCount passed twice, when it does not.
     */
    public static void applyPaint(PaintRef paint, int replace, int search, int styleCount) {
        int groupKey = paint.groupId * -1003415330;
        int entryKey = paint.entryId * 2097859005;
        int styleKey = paint.styleId * 972707637;
        StyledEntry entry = (StyledEntry) HashLookup.find(PaintRef.registry, KeyPacker.pack(groupKey, entryKey, styleKey, (byte) 97));
        if (entry == null) {
            return;
        }
        if (styleCount == paint.styleId * 2123746624) {
            StyledEntry.applyDirect(entry, replace, search);
        } else {
            StyledEntry.applyWithStyle(entry, replace, search, styleCount, styleCount);
        }
    }
}
