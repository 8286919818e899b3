/*
 * Wraps a string together with a form produced by TextCodec.encode, and uses that encoded form
 * alone for equality, hashing and ordering, while toString and the text getters return the
 * original string. Two keys with different text are equal whenever their encoded forms match. Most
 * other members are thin accessors or copies of equals and hashCode; compareKeys and hasEncoded
 * throw, wrapped through ExceptionWrapper, for one specific guard value each.
 */
package unnamed;

public class TextKey implements Comparable {

    public static final int FLAG_ENCODED = 2;

    String encoded;
    String text;

    public TextKey(String value) {
        text = value;
        // Passes TextCharset.DEFAULT with the same byte argument the two-argument constructor
        // uses.
        encoded = TextCodec.encode(value, TextCharset.DEFAULT, (byte) 8);
    }

    public TextKey(String value, TextCharset charset) {
        text = value;
        // encoded is computed once here, and nothing in this class changes either field
        // afterwards, so equality and hash stay fixed after construction.
        encoded = TextCodec.encode(value, charset, (byte) 8);
    }

    public String getText() {
        return text;
    }

    /**
     * The guard is ignored, and text is returned for any argument.
     */
    public String getTextChecked(int guard) {
        try {
            return text;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xp.ab(").append(')').toString());
        }
    }

    public String getEncoded(int guard) {
        try {
            return encoded;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xp.at(").append(')').toString());
        }
    }

    public boolean hasEncoded(int guard) {
        try {
            boolean result;
            if (encoded != null) {
                // The guard matters only when encoded is set, where 1864684669 throws; a null
                // encoded returns false for any guard.
                if (guard == 1864684669) {
                    throw new IllegalStateException();
                }
                result = true;
            } else {
                result = false;
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xp.ag(").append(')').toString());
        }
    }

    @Override
    public boolean equals(Object o) {
        try {
            if (o instanceof TextKey) {
                TextKey other = (TextKey) o;
                if (encoded == null) {
                    return null == other.encoded;
                } else if (other.encoded == null) {
                    return false;
                } else if (hashCode() != other.hashCode()) {
                    return false;
                } else {
                    return encoded.equals(other.encoded);
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xp.equals(").append(')').toString());
        }
    }

    @Override
    public int hashCode() {
        try {
            // A null encoded hashes to 0, matching equals, which treats all null-encoded keys as
            // equal to each other.
            if (null == encoded) {
                return 0;
            }
            return encoded.hashCode();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xp.hashCode(").append(')').toString());
        }
    }

    @Override
    public String toString() {
        try {
            // Returns the plain text, not the encoded form; getTextChecked ignores the guard it is
            // given.
            return getTextChecked(1291704747);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xp.toString(").append(')').toString());
        }
    }

    public int compareKeys(TextKey right, int guard) {
        try {
            // Null encoded forms sort after all others: null against non-null gives 1, non-null
            // against null gives -1, and two nulls give 0. The guard -236050076 throws in each of
            // these null cases, while the string comparison is never guarded; a null right ends in
            // a wrapped NullPointerException.
            if (null == encoded) {
                if (guard == -236050076) {
                    throw new IllegalStateException();
                }
                if (null == right.encoded) {
                    if (guard == -236050076) {
                        throw new IllegalStateException();
                    }
                    return 0;
                }
                return 1;
            } else if (null == right.encoded) {
                if (guard == -236050076) {
                    throw new IllegalStateException();
                }
                return -1;
            } else {
                return encoded.compareTo(right.encoded);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xp.ah(").append(')').toString());
        }
    }



    public int encodedHash() { return null == encoded ? 0 : encoded.hashCode(); }

    /**
     * Same test as equals, with exceptions left unwrapped.
     */
    public boolean matchesKey(Object o) {
        if (o instanceof TextKey) {
            TextKey k1 = (TextKey) o;
            if (encoded == null) {
                return null == k1.encoded;
            } else if (k1.encoded == null) {
                return false;
            } else if (hashCode() != k1.hashCode()) {
                return false;
            } else {
                return encoded.equals(k1.encoded);
            }
        }
        return false;
    }

    public boolean matchesOther(Object o) {
        if (o instanceof TextKey) {
            TextKey k1 = (TextKey) o;
            if (encoded == null) {
                return null == k1.encoded;
            } else if (k1.encoded == null) {
                return false;
            } else if (hashCode() != k1.hashCode()) {
                return false;
            } else {
                return encoded.equals(k1.encoded);
            }
        }
        return false;
    }

    public String getRawText() {
        return text;
    }

    @Override
    public int compareTo(Object o) {
        try {
            // A non-TextKey argument fails the cast with ClassCastException; the guard passed is
            // not -236050076, so null encoded forms are ordered instead of rejected.
            return compareKeys((TextKey) o, -1151037655);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xp.compareTo(").append(')').toString());
        }
    }

    public static boolean sameKey(TextKey k1, Object o) {
        if (k1 == null) k1.isEncoded();
        // Static form of equals with k1 as the receiver, comparing only the encoded forms.
        if (o instanceof TextKey) {
            TextKey k2 = (TextKey) o;
            if (k1.encoded == null) {
                return null == k2.encoded;
            } else if (k2.encoded == null) {
                return false;
            } else if (k1.hashCode() != k2.hashCode()) {
                return false;
            } else {
                return k1.encoded.equals(k2.encoded);
            }
        }
        return false;
    }


    public int encodedHashSlot () { return null == encoded ? 0 : encoded.hashCode(); }


    public String describe() { return getTextChecked(1291704747); }
    public int keyHash() { return null == encoded ? 0 : encoded.hashCode(); }
    /**
     * Passes a guard other than -236050076, so null encoded forms are ordered just as in
     * compareTo.
     */
    public int compareWith(Object o) { return compareKeys((TextKey) o, 1758320629); }
    public String plainName() { return text; }
    public String asString() { return getTextChecked(1291704747); }
    public String rawText() { return text; }
    public boolean isEncoded() { return encoded != null; }
    public String encodedValue() { return encoded; }
    public boolean isKeyed() { return encoded != null; }
    public boolean isSet() { return encoded != null; }
    public String encodedForm() { return encoded; }
    public String encodedCopy() { return encoded; }
    /**
     * The one hash here built from text instead of encoded, so it can differ between keys that
     * equals treats as equal.
     */
    public int textHash() { return null == text ? 0 : text.hashCode(); }

}
