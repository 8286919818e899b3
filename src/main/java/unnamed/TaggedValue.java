/*
 * Pairs an int tag with an optional value and gives the pair value-based equality and hashing, so
 * instances can act as hash keys. The tag is stored multiplied by 930011831 and is only read back
 * multiplied by -1619582201. Other helpers either repeat the equals test or return Object's
 * identity hash, and snapshot copies current Settings and ChatEntityData fields into a new
 * Snapshot.
 */
package unnamed;

public class TaggedValue {

    public static final int TAG_SEED = 11;
    public final int tag;
    public Object value;



    // stores the encoded tag and the value
    public TaggedValue(int tag, Object value) {
        // tag is final, but value is public and can be replaced, which changes both equals and
        // hashCode for this instance.
        this.tag = 930011831 * tag;
        this.value = value;
    }


    // tag without a value
    public TaggedValue(int tag) {
        // value stays null, so this equals another instance only if that one's value is null too
        // and the tags match.
        this.tag = tag * 930011831;
    }


    // equal when tags match and values are equal
    @Override
    public boolean equals(Object o) {
        try {
            if (!(o instanceof TaggedValue)) return false;
            TaggedValue other = (TaggedValue) o;
            if (null == other.value && null != value) return false;
            if (null == value && null != other.value) return false;
            // Both tags are multiplied by the same odd constant, which is one-to-one on int, so
            // this holds exactly when the stored tag fields are equal; other.value is non-null
            // here whenever value is.
            if (-1619582201 * tag == -1619582201 * other.tag && (null == value || other.value.equals(value))) return true;
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xs.equals(").append(')').toString());
        }
    }

    // hash of the tag and the value
    @Override
    public int hashCode() {
        try {
            // Built from the tag and the value, as equals compares them, so equal pairs hash alike.
            return -1619582201 * tag * 31 + (null == value ? 0 : value.hashCode());
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xs.hashCode(").append(')').toString());
        }
    }

    // copies the current settings into a new Snapshot
    static Snapshot snapshot(int unused) {
        try {
            Snapshot snap = new Snapshot();
            // width and height are stored scaled by fixed multipliers, while each array field
            // contributes only its first element.
            snap.width = Settings.width * -902916329;
            snap.height = Settings.height * 1710692445;
            snap.flagsA = Settings.flagsA[0];
            snap.flagsB = Settings.flagsB[0];
            snap.mode = Settings.mode[0];
            snap.data = ChatEntityData.data[0];
            snap.label = Settings.label;
            snap.count = Settings.count[0];
            Logger.flush(-1769381075);
            return snap;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xs.ac(").append(')').toString());
        }
    }



    /**
     * Returns Object's identity hash through superHashCode instead of the overridden hashCode, so
     * two instances that are equal can still give different results.
     */
    public static int identityHashCode(TaggedValue tv) {
        if (tv == null) {
            return tv.hashCode();
        }
        return tv.superHashCode();
    }

    public int defaultHash() { return super.hashCode(); }

    public static int identityHash(TaggedValue tv) {
        if (tv == null) {
            return tv.hashCode();
        }
        return tv.superHashCode();
    }


    /**
     * Same test as equals, tag included, but exceptions pass through unwrapped.
     */
    public boolean keyEquals(Object o) {
        if (!(o instanceof TaggedValue)) return false;
        TaggedValue other = (TaggedValue) o;
        if (null == other.value && null != value) return false;
        if (null == value && null != other.value) return false;
        if (-1619582201 * tag == -1619582201 * other.tag && (null == value || other.value.equals(value))) return true;
        return false;
    }

    /**
     * Same test as equals: both the tag and the value must match.
     */
    public boolean tagEquals(Object o) {
        if (!(o instanceof TaggedValue)) return false;
        TaggedValue other = (TaggedValue) o;
        if (null == other.value && null != value) return false;
        if (null == value && null != other.value) return false;
        if (-1619582201 * tag == -1619582201 * other.tag && (null == value || other.value.equals(value))) return true;
        return false;
    }


    public boolean valueEquals(Object o) {
        if (!(o instanceof TaggedValue)) return false;
        TaggedValue other = (TaggedValue) o;
        if (null == other.value && null != value) return false;
        if (null == value && null != other.value) return false;
        if (-1619582201 * tag == -1619582201 * other.tag && (null == value || other.value.equals(value))) return true;
        return false;
    }


    /**
     * Same result as identityHashCode; neither tag nor value takes part.
     */
    public static int hashOf(TaggedValue tv) {
        if (tv == null) {
            return tv.hashCode();
        }
        return tv.superHashCode();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
