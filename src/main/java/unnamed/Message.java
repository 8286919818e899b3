/*
 * Parses a JSON message description into image items, text labels, behaviour entries, integer and
 * string metadata, a click rectangle, an endpoint, an id and a priority. The populate methods are
 * the entry points. A format at or above FLAT_FORMAT reads one "image" and one "label" object from
 * the top level. A lower format first unwraps a "message" object and reads "images" and "labels"
 * arrays. Both paths then read "behaviour" and an optional "meta", and exactly FLAT_FORMAT also
 * reads "id" and "priority". Each section sits in its own try block, so a failing section clears
 * only its own state, except that a missing "message" wrapper resets everything. Several helpers
 * take an int or byte argument that must lie in a set range, or they raise IllegalStateException,
 * which is rethrown through ExceptionWrapper.wrap.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances start empty and are filled by the populate methods or the add and read helpers. The
 * lists and maps are never reassigned, only cleared or appended to, so state builds up across
 * calls unless a reset method runs first. clickBounds, in contrast, is replaced whole by each
 * behaviour read.
 */
public class Message {
    public static final int SIX_BIT_MASK = 63;
    static int instanceCount;
    static final int BYTE_LIMIT = 17;
    static final int MODE_BASIC = 4;
    public static Archive sharedCache;
    /**
     * Format threshold: values of 2 and above select the flat layout with single "image" and
     * "label" objects, and only a value of exactly 2 also reads "id" and "priority".
     */
    static final int FLAT_FORMAT = 2;
    public static final int BUFFER_SIZE = 1536;
    /**
     * Holds one IntBehaviour or StringBehaviour per behaviour key other than clickbounds and
     * endpoint, in the order JSONObject.getNames returns the keys.
     */
    ArrayList behaviours = new ArrayList<>();
    /**
     * Holds ImageItem entries whose source comes from ConnectionBase.resolve; an entry whose "src"
     * is not a well-formed URL is left out rather than failing the whole list.
     */
    ArrayList images = new ArrayList<>();
    /**
     * Meta keys whose value getInt accepts, plus the strings "true" and "false" stored as 1 and 0;
     * filled only by the meta and flat-value readers.
     */
    Map intValues;
    /**
     * Meta keys whose value is text other than "true" or "false". The same key can sit in both
     * maps if two reads give it an int and then a string, because neither map is cleared before a
     * read.
     */
    Map stringValues;
    /**
     * Four floats from the behaviour "clickbounds" entry. After any reset they are 0, 0, 1, 1, but
     * a fresh instance holds four zeros until a behaviour read or a reset runs.
     */
    float[] clickBounds;
    ArrayList labels = new ArrayList<>();
    /**
     * Stays null until a behaviour object with an "endpoint" string is read; every reset path sets
     * it back to null.
     */
    String endpoint = null;
    /**
     * Stored as the parsed "priority" times -896923025 with int wraparound; the getters multiply
     * the stored value by 2095355023 before returning it.
     */
    int priority;
    String messageId;
    /**
     * priority starts at 0, so every priority getter returns 0 until a format-2 populate parses a
     * priority, since any multiple of 0 is 0.
     */
    Message() {
        clickBounds = new float[4];
        intValues = new HashMap<>();
        stringValues = new HashMap<>();
        priority = 0;
    }
    /**
     * Returns the array field of layoutConfig itself, not a copy, so writes through the result
     * change the config; a null argument throws NullPointerException.
     */
    public static int[] extractInts(LayoutConfig layoutConfig) {
        return layoutConfig.values;
    }
    /**
     * Reads a behaviour object. clickbounds and endpoint go to their own fields, and every other
     * key becomes a behaviour entry. Any RuntimeException, including the IllegalStateException
     * from the check, is rethrown wrapped.
     */
    void readBehaviour(JSONObject json, int check) throws JSONException {
        try {
            // A null object returns with no change whatever the check value is.
            if (json == null) {
                if (check == -2000951682) {
                    return;
                }
                return;
            }
            // clickBounds is replaced before endpoint is read. If "endpoint" is missing, getString
            // throws after the bounds have already changed, and the populate callers then reset
            // them to 0, 0, 1, 1.
            clickBounds = readFloats(json, "clickbounds");
            endpoint = json.getString("endpoint");
            // getNames gives null for an empty object, but the loop bound json.length() is then 0,
            // so names is never indexed.
            String[] names = JSONObject.getNames(json);
            for (int i = 0; i < json.length(); i++) {
                if (!names[i].equals("clickbounds")) {
                    // When check equals -2000951682, the first key other than clickbounds throws
                    // here; behaviours added before that key stay in the list.
                    if (check == -2000951682) {
                        throw new IllegalStateException();
                    }
                    if (!names[i].equals("endpoint")) {
                        if (check == -2000951682) {
                            throw new IllegalStateException();
                        }
                        // Tries getInt first. On failure it tries getString, mapping "true" to 1
                        // and "false" to 0, and other text becomes a StringBehaviour. For example
                        // {"endpoint":"e","delay":5,"loop":"true","name":"a"} adds delay=5, loop=1
                        // and name="a". A value both getters reject is dropped silently.
                        try {
                            int v = json.getInt(names[i]);
                            behaviours.add(new IntBehaviour(this, names[i], v));
                        } catch (Exception e) {
                            try {
                                String s = json.getString(names[i]);
                                if (s.equals("true")) {
                                    if (check == -2000951682) {
                                        throw new IllegalStateException();
                                    }
                                    behaviours.add(new IntBehaviour(this, names[i], 1));
                                } else if (s.equals("false")) {
                                    if (check == -2000951682) {
                                        throw new IllegalStateException();
                                    }
                                    behaviours.add(new IntBehaviour(this, names[i], 0));
                                } else {
                                    behaviours.add(new StringBehaviour(this, names[i], s));
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // The tag string passed to ExceptionWrapper.wrap marks which reader failed; the
            // wrapped result is what callers see.
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("kt.aa(").append(')').toString());
        }
    }
    /**
     * Fills this instance from json; format chooses the layout as described for FLAT_FORMAT.
     * Returns false only when a pre-2 document lacks its "message" object; every other section
     * failure is absorbed by clearing that section.
     */
    boolean populateV2(JSONObject json, int format, ConnectionBase conn) {
        JSONObject body = json;
        if (format >= FLAT_FORMAT) {
            try {
                // Any failure here, such as a missing "image" or a null conn, clears the whole
                // images list, including entries added by earlier calls.
                readImage(body.getJSONObject("image"), conn, (byte) 0);
            } catch (Exception e) {
                images.clear();
            }
            try {
                // Passes byte -30, below the 16 that addLabelStatic treats as strict, so every
                // alignment word is accepted.
                addLabelStatic(this, body.getJSONObject("label"), (byte) -30);
            } catch (Exception e) {
                labels.clear();
            }
        } else {
            // older versions wrap the content in a "message" object
            try {
                // A missing or non-object "message" wipes all content through resetState and
                // returns false; messageId and priority are left as they were.
                body = body.getJSONObject("message");
            } catch (Exception ge) {
                resetState((byte) -107);
                return false;
            }
            try {
                // The check -1057348036 is below the -453239402 that readImages requires, so the
                // entries are read normally.
                readImages(body.getJSONArray("images"), conn, -1057348036);
            } catch (Exception e) {
                images.clear();
            }
            try {
                // 1510787233 is above the -1362900079 floor of readLabels. Because readLabels uses
                // strict getters, one label missing "font" or "align_y" throws out and this catch
                // clears every label.
                readLabels(body.getJSONArray("labels"), 1510787233);
            } catch (Exception e) {
                labels.clear();
            }
        }
        try {
            // A failing behaviour read resets endpoint, the bounds and the behaviours. For
            // example, {"clickbounds":[0.1,0.1,0.5,0.5]} with no "endpoint" leaves bounds 0, 0, 1,
            // 1 and endpoint null.
            readBehaviour(body.getJSONObject("behaviour"), 462793602);
        } catch (Exception e) {
            endpoint = null;
            clickBounds[0] = 0;
            clickBounds[1] = 0;
            clickBounds[2] = 1;
            clickBounds[3] = 1;
            behaviours.clear();
        }
        try {
            // optJSONObject returns null for a missing or non-object "meta", so that case leaves
            // both maps untouched; only a meta read that throws clears them.
            if (null != body.optJSONObject("meta")) {
                readMeta(body.getJSONObject("meta"), -1089007097);
            }
        } catch (Exception e) {
            intValues.clear();
            stringValues.clear();
        }
        // Only format exactly 2 reads id and priority. Format 3 takes the flat path above but
        // keeps the old id and priority.
        if (format == FLAT_FORMAT) {
            try {
                // The id is set before priority is parsed, so "priority":"abc" keeps the new id
                // and the old priority. "priority":"7" is stored as 7 * -896923025 with int
                // wraparound.
                messageId = body.getString("id");
                priority = -896923025 * Integer.parseInt(body.getString("priority"));
            } catch (Exception e) {
            }
        }
        return true;
    }
    /**
     * Same flow as populateV2, applied to the given message. The fixed check arguments are -81 for
     * labels, -1551115756 for readImages, 337535322 for readLabels and 1953347088 for
     * readBehaviour, each inside the range its reader requires.
     */
    public static boolean populateStatic(Message message, JSONObject json, int format, ConnectionBase conn) {
        if (message == null) {
            message.readMeta(json, format);
        }
        JSONObject body = json;
        if (format >= FLAT_FORMAT) {
            try {
                message.readImage(body.getJSONObject("image"), conn, (byte) 0);
            } catch (Exception e) {
                message.images.clear();
            }
            try {
                addLabelStatic(message, body.getJSONObject("label"), (byte) -81);
            } catch (Exception e) {
                message.labels.clear();
            }
        } else {
            try {
                body = body.getJSONObject("message");
            } catch (Exception ge) {
                // As in populateV2, a pre-2 document without "message" clears everything on the
                // target and reports false.
                message.resetState((byte) -11);
                return false;
            }
            try {
                message.readImages(body.getJSONArray("images"), conn, -1551115756);
            } catch (Exception e) {
                message.images.clear();
            }
            try {
                message.readLabels(body.getJSONArray("labels"), 337535322);
            } catch (Exception e) {
                message.labels.clear();
            }
        }
        try {
            message.readBehaviour(body.getJSONObject("behaviour"), 1953347088);
        } catch (Exception e) {
            message.endpoint = null;
            message.clickBounds[0] = 0;
            message.clickBounds[1] = 0;
            message.clickBounds[2] = 1;
            message.clickBounds[3] = 1;
            message.behaviours.clear();
        }
        try {
            if (null != body.optJSONObject("meta")) {
                message.readMeta(body.getJSONObject("meta"), -1089007097);
            }
        } catch (Exception e) {
            message.intValues.clear();
            message.stringValues.clear();
        }
        if (format == FLAT_FORMAT) {
            try {
                message.messageId = body.getString("id");
                // Like the instance flow, a priority string that Integer.parseInt rejects is
                // ignored without changing the stored priority.
                message.priority = -896923025 * Integer.parseInt(body.getString("priority"));
            } catch (Exception e) {
            }
        }
        return true;
    }
    /**
     * Always returns a new four-element array and never null. Keys that are missing or not arrays
     * yield 0, 0, 1, 1.
     */
    static float[] readFloats(JSONObject json, String key) throws JSONException {
        float[] values = new float[4];
        try {
            JSONArray array = json.getJSONArray(key);
            // optDouble fills absent or non-numeric elements with the given default, so [0.25,
            // 0.5] gives 0.25, 0.5, 1, 1; elements past index 3 are ignored.
            values[0] = (float)array.optDouble(0, 0);
            values[1] = (float)array.optDouble(1, 0);
            values[2] = (float)array.optDouble(2, 1);
            values[3] = (float)array.optDouble(3, 1);
        } catch (JSONException e) {
            values[0] = 0;
            values[1] = 0;
            values[2] = 1;
            values[3] = 1;
        }
        return values;
    }
    /**
     * Multiplies the stored value by 2095355023 with int wraparound and returns the product.
     */
    int getPriority() {
        return 2095355023 * priority;
    }
    /**
     * Computes exactly what getPriority computes.
     */
    int getPriorityRaw() {
        return 2095355023 * priority;
    }
    /**
     * Computes exactly what getPriority computes, with the same wrapping of a RuntimeException as
     * the other checked methods.
     */
    int getPriorityAt(byte check) {
        try {
            return 2095355023 * priority;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("kt.ag(").append(')').toString());
        }
    }
    /**
     * Returns all content to its blank state: endpoint null, bounds 0, 0, 1, 1, and all lists and
     * maps empty. messageId and priority are not touched.
     */
    void resetAll() {
        endpoint = null;
        clickBounds[0] = 0;
        clickBounds[1] = 0;
        clickBounds[2] = 1;
        clickBounds[3] = 1;
        behaviours.clear();
        images.clear();
        labels.clear();
        intValues.clear();
        stringValues.clear();
    }
    /**
     * Does the same reset as resetAll.
     */
    void clearAll() {
        endpoint = null;
        clickBounds[0] = 0;
        clickBounds[1] = 0;
        clickBounds[2] = 1;
        clickBounds[3] = 1;
        behaviours.clear();
        images.clear();
        labels.clear();
        intValues.clear();
        stringValues.clear();
    }
    /**
     * Flat key/value reader. Numbers go to intValues, "true" and "false" as 1 and 0, other text to
     * stringValues; a later duplicate key overwrites an earlier one.
     */
    public static void readValuesInto(Message message, JSONObject json) throws JSONException {
        if (message == null) {
            message.addLabelSimple(json);
            return;
        }
        // An empty object makes names null, but the loop runs zero times, so no entry is read.
        String[] names = JSONObject.getNames(json);
        for (int i = 0; i < json.length(); i++) {
            try {
                int v = json.getInt(names[i]);
                message.intValues.put(names[i], v);
            } catch (Exception e) {
                try {
                    String s = json.optString(names[i]);
                    if (s.equals("true")) {
                        message.intValues.put(names[i], 1);
                    } else if (s.equals("false")) {
                        message.intValues.put(names[i], 0);
                    } else {
                        message.stringValues.put(names[i], s);
                    }
                } catch (Exception ex) {
                }
            }
        }
    }
    /**
     * Applies the same number, "true"/"false" and text rules as readMeta, with no check and no
     * wrapping. Each key adds to or overwrites what the maps already hold.
     */
    void readFlatValues(JSONObject json) throws JSONException {
        String[] names = JSONObject.getNames(json);
        for (int i = 0; i < json.length(); i++) {
            try {
                int v = json.getInt(names[i]);
                intValues.put(names[i], v);
            } catch (Exception e) {
                try {
                    String s = json.optString(names[i]);
                    if (s.equals("true")) {
                        intValues.put(names[i], 1);
                    } else if (s.equals("false")) {
                        intValues.put(names[i], 0);
                    } else {
                        stringValues.put(names[i], s);
                    }
                } catch (Exception exx) {
                }
            }
        }
    }
    /**
     * Same reading as readFlatValues: an int such as {"n":3} lands in intValues, while {"n":"x"}
     * lands in stringValues and leaves any earlier n=3 in intValues.
     */
    void readMetaValues(JSONObject json) throws JSONException {
        String[] names = JSONObject.getNames(json);
        for (int i = 0; i < json.length(); i++) {
            try {
                int v = json.getInt(names[i]);
                intValues.put(names[i], v);
            } catch (Exception e) {
                try {
                    String s = json.optString(names[i]);
                    if (s.equals("true")) {
                        intValues.put(names[i], 1);
                    } else if (s.equals("false")) {
                        intValues.put(names[i], 0);
                    } else {
                        stringValues.put(names[i], s);
                    }
                } catch (Exception exx) {
                }
            }
        }
    }
    /**
     * Requires check to be -1089007097 whenever the object has at least one key; an empty object
     * passes with any check. Every shown caller passes exactly that value.
     */
    void readMeta(JSONObject json, int check) throws JSONException {
        try {
            String[] names = JSONObject.getNames(json);
            for (int i = 0; i < json.length(); i++) {
                if (check != -1089007097) {
                    throw new IllegalStateException();
                }
                try {
                    // getInt throws for a value that is no number, so such keys go on to the
                    // text and "true"/"false" branch.
                    int v = json.getInt(names[i]);
                    intValues.put(names[i], v);
                } catch (Exception e) {
                    try {
                        // optString gives the text form of the value, so only the exact lowercase
                        // strings "true" and "false" map to 1 and 0, and "True" is stored as text.
                        String s = json.optString(names[i]);
                        if (s.equals("true")) {
                            if (check != -1089007097) {
                                throw new IllegalStateException();
                            }
                            intValues.put(names[i], 1);
                        } else if (s.equals("false")) {
                            intValues.put(names[i], 0);
                        } else {
                            stringValues.put(names[i], s);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        } catch (RuntimeException e) {
            // A failed check surfaces as the wrapped IllegalStateException, which the populate
            // callers catch by clearing both maps.
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("kt.ap(").append(')').toString());
        }
    }
    /**
     * Reads an array of image objects. check must be below -453239402, or a null or non-empty
     * array throws. An empty array returns without adding anything, whatever the check.
     */
    void readImages(JSONArray array, ConnectionBase conn, int check) throws JSONException {
        try {
            if (null == array) {
                if (check >= -453239402) {
                    throw new IllegalStateException();
                }
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                if (check >= -453239402) {
                    throw new IllegalStateException();
                }
                try {
                    // Only MalformedURLException is caught per entry. A non-object entry or a
                    // missing "src" throws JSONException out of the loop, and the callers then
                    // clear the whole list, including entries added earlier in this loop.
                    JSONObject json = array.getJSONObject(i);
                    ImageItem img = new ImageItem(this);
                    // The URL goes through conn.resolve with a fixed int. A null conn raises
                    // NullPointerException, which the outer catch wraps.
                    img.source = conn.resolve(new URL(json.getString("src")), -1209282085);
                    // A missing "placement" gives 0, 0, 1, 1 through readFloats.
                    img.placement = readFloats(json, "placement");
                    images.add(img);
                } catch (MalformedURLException e) {
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("kt.af(").append(')').toString());
        }
    }
    /**
     * Adds at most one image. A malformed "src" adds nothing and returns quietly, while a missing
     * "src" throws JSONException to the caller.
     */
    void readImage(JSONObject json, ConnectionBase conn, byte check) throws JSONException {
        try {
            try {
                ImageItem img = new ImageItem(this);
                img.source = conn.resolve(new URL(json.getString("src")), -1268926978);
                img.placement = readFloats(json, "placement");
                images.add(img);
            } catch (MalformedURLException e) {
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("kt.ae(").append(')').toString());
        }
    }
    /**
     * Strict label reader: "text", "align_x", "align_y" and "font" must all be present, or
     * getString or getInt throws and the callers drop every label. check must be above -1362900079
     * for a non-empty array.
     */
    void readLabels(JSONArray array, int check) throws JSONException {
        try {
            if (null == array) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                if (check <= -1362900079) {
                    throw new IllegalStateException();
                }
                JSONObject json = array.getJSONObject(i);
                TextLabel label = new TextLabel(this);
                label.text = json.getString("text");
                String align = json.getString("align_x");
                int alignment;
                // Maps the word to a slot: "centre" to 1, "bottom" or "right" to 2, and any other
                // word such as "left" to 0. The slot is then stored multiplied by a constant with
                // wraparound.
                if (align.equals("centre")) {
                    alignment = 1;
                } else if (!align.equals("bottom")) {
                    if (check <= -1362900079) {
                        return;
                    }
                    if (!align.equals("right")) {
                        alignment = 0;
                    } else {
                        if (check <= -1362900079) {
                            throw new IllegalStateException();
                        }
                        alignment = 2;
                    }
                } else {
                    alignment = 2;
                }
                // A slot of 0 stores 0, so "left" and unknown words give the same alignX.
                label.alignX = alignment * -1524724665;
                align = json.getString("align_y");
                // align_y uses the same word table as align_x, including "right", so either word
                // picks slot 2 on either axis.
                if (align.equals("centre")) {
                    if (check <= -1362900079) {
                        return;
                    }
                    alignment = 1;
                } else if (!align.equals("bottom")) {
                    if (check <= -1362900079) {
                        throw new IllegalStateException();
                    }
                    if (!align.equals("right")) {
                        alignment = 0;
                    } else {
                        alignment = 2;
                    }
                } else {
                    alignment = 2;
                }
                label.alignY = alignment * 389127435;
                // font must be present and accepted by getInt; the value is stored times 679605599
                // with wraparound.
                label.font = json.getInt("font") * 679605599;
                label.placement = readFloats(json, "placement");
                labels.add(label);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("kt.aq(").append(')').toString());
        }
    }
    /**
     * Returns messageId, which stays null until a format-2 populate finds an "id" string.
     */
    String getMessageIdAt(int check) {
        try {
            return messageId;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("kt.at(").append(')').toString());
        }
    }
    /**
     * Same strict reading and word table as readLabels, with no check and no wrapping. A missing
     * field throws JSONException and keeps the labels added earlier in the loop.
     */
    void readLabelList(JSONArray array) throws JSONException {
        if (null == array) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            TextLabel label = new TextLabel(this);
            label.text = json.getString("text");
            String align = json.getString("align_x");
            int alignment = 0;
            if (align.equals("centre")) {
                alignment = 1;
            } else if (align.equals("bottom") || align.equals("right")) {
                alignment = 2;
            }
            label.alignX = alignment * -1524724665;
            align = json.getString("align_y");
            alignment = 0;
            if (align.equals("centre")) {
                alignment = 1;
            } else if (align.equals("bottom") || align.equals("right")) {
                alignment = 2;
            }
            label.alignY = alignment * 389127435;
            label.font = json.getInt("font") * 679605599;
            label.placement = readFloats(json, "placement");
            labels.add(label);
        }
    }
    /**
     * Lenient single-label reader: optString and optInt give "" and 0 for missing keys. A bare {}
     * still adds a label with empty text, both slots 0, font 0 and placement 0, 0, 1, 1.
     */
    public static void addLabelPlain(Message message, JSONObject json) throws JSONException {
        if (message == null) {
            message.clearFields();
            return;
        }
        TextLabel label = new TextLabel(message);
        label.text = json.optString("text");
        String align = json.optString("align_x");
        int alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignX = alignment * -1524724665;
        align = json.optString("align_y");
        alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignY = alignment * 389127435;
        label.font = json.optInt("font") * 679605599;
        label.placement = readFloats(json, "placement");
        message.labels.add(label);
    }
    /**
     * Adds one label by the same lenient rules as addLabelPlain.
     */
    public static void addLabel(Message message, JSONObject json) throws JSONException {
        if (message == null) {
            message.readBehaviourUnchecked(json);
            return;
        }
        TextLabel label = new TextLabel(message);
        label.text = json.optString("text");
        String align = json.optString("align_x");
        int alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignX = alignment * -1524724665;
        align = json.optString("align_y");
        alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignY = alignment * 389127435;
        label.font = json.optInt("font") * 679605599;
        label.placement = readFloats(json, "placement");
        message.labels.add(label);
    }
    /**
     * Same per-entry rules as readImages without the check and without wrapping: a malformed URL
     * skips one entry, and any other JSONException ends the loop and propagates.
     */
    void addImagesFromArray(JSONArray array, ConnectionBase conn) throws JSONException {
        if (null == array) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                ImageItem img = new ImageItem(this);
                img.source = conn.resolve(new URL(json.getString("src")), -887062521);
                img.placement = readFloats(json, "placement");
                images.add(img);
            } catch (MalformedURLException e) {
            }
        }
    }
    /**
     * Same reading as readBehaviour without the check value or wrapping. Behaviours append to the
     * existing list, so reading two behaviour objects keeps the entries from both.
     */
    void readBehaviourUnchecked(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        clickBounds = readFloats(json, "clickbounds");
        endpoint = json.getString("endpoint");
        String[] names = JSONObject.getNames(json);
        for (int i = 0; i < json.length(); i++) {
            if (!names[i].equals("clickbounds") && !names[i].equals("endpoint")) {
                try {
                    int v = json.getInt(names[i]);
                    behaviours.add(new IntBehaviour(this, names[i], v));
                } catch (Exception e) {
                    try {
                        String s = json.getString(names[i]);
                        if (s.equals("true")) {
                            behaviours.add(new IntBehaviour(this, names[i], 1));
                        } else if (s.equals("false")) {
                            behaviours.add(new IntBehaviour(this, names[i], 0));
                        } else {
                            behaviours.add(new StringBehaviour(this, names[i], s));
                        }
                    } catch (Exception exx) {
                    }
                }
            }
        }
    }
    /**
     * Applies readBehaviourUnchecked's rules to the given message.
     */
    public static void readBehaviourStatic(Message message, JSONObject json) throws JSONException {
        if (message == null) {
            message.resetAll();
            return;
        }
        // A null behaviour object leaves the message unchanged, as in readBehaviour.
        if (json == null) {
            return;
        }
        message.clickBounds = readFloats(json, "clickbounds");
        message.endpoint = json.getString("endpoint");
        String[] names = JSONObject.getNames(json);
        for (int i = 0; i < json.length(); i++) {
            if (!names[i].equals("clickbounds") && !names[i].equals("endpoint")) {
                try {
                    int v = json.getInt(names[i]);
                    message.behaviours.add(new IntBehaviour(message, names[i], v));
                } catch (Exception e) {
                    try {
                        String s = json.getString(names[i]);
                        if (s.equals("true")) {
                            message.behaviours.add(new IntBehaviour(message, names[i], 1));
                        } else if (s.equals("false")) {
                            message.behaviours.add(new IntBehaviour(message, names[i], 0));
                        } else {
                            message.behaviours.add(new StringBehaviour(message, names[i], s));
                        }
                    } catch (Exception exx) {
                    }
                }
            }
        }
    }
    /**
     * Runs the same blank-state reset as resetAll.
     */
    void clearFields() {
        endpoint = null;
        clickBounds[0] = 0;
        clickBounds[1] = 0;
        clickBounds[2] = 1;
        clickBounds[3] = 1;
        behaviours.clear();
        images.clear();
        labels.clear();
        intValues.clear();
        stringValues.clear();
    }
    /**
     * Same reset as resetAll, with any RuntimeException rethrown wrapped. It is also what the
     * populate methods call when a pre-2 document lacks "message".
     */
    void resetState(byte check) {
        try {
            endpoint = null;
            clickBounds[0] = 0;
            clickBounds[1] = 0;
            clickBounds[2] = 1;
            clickBounds[3] = 1;
            behaviours.clear();
            images.clear();
            labels.clear();
            intValues.clear();
            stringValues.clear();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("kt.aj(").append(')').toString());
        }
    }
    /**
     * Same flow as populateV2 on the given message. The fixed check arguments are 3 for the label,
     * -1079077845 for readImages, 968108556 for readLabels and -1222832113 for readBehaviour, each
     * inside its reader's range.
     */
    public static boolean populateLegacy(Message message, JSONObject json, int format, ConnectionBase conn) {
        if (message == null) {
            message.getMessageIdAt(format);
        }
        JSONObject body = json;
        if (format >= FLAT_FORMAT) {
            try {
                message.readImage(body.getJSONObject("image"), conn, (byte) 0);
            } catch (Exception e) {
                message.images.clear();
            }
            try {
                addLabelStatic(message, body.getJSONObject("label"), (byte) 3);
            } catch (Exception e) {
                message.labels.clear();
            }
        } else {
            try {
                body = body.getJSONObject("message");
            } catch (Exception ge) {
                // Returns false after wiping content; the caller can tell this case from a partial
                // load, which still returns true.
                message.resetState((byte) 7);
                return false;
            }
            try {
                message.readImages(body.getJSONArray("images"), conn, -1079077845);
            } catch (Exception e) {
                message.images.clear();
            }
            try {
                message.readLabels(body.getJSONArray("labels"), 968108556);
            } catch (Exception e) {
                message.labels.clear();
            }
        }
        try {
            message.readBehaviour(body.getJSONObject("behaviour"), -1222832113);
        } catch (Exception e) {
            message.endpoint = null;
            message.clickBounds[0] = 0;
            message.clickBounds[1] = 0;
            message.clickBounds[2] = 1;
            message.clickBounds[3] = 1;
            message.behaviours.clear();
        }
        try {
            if (null != body.optJSONObject("meta")) {
                message.readMeta(body.getJSONObject("meta"), -1089007097);
            }
        } catch (Exception e) {
            message.intValues.clear();
            message.stringValues.clear();
        }
        if (format == FLAT_FORMAT) {
            try {
                message.messageId = body.getString("id");
                // priority is stored in the same multiplied form as in the other populate methods,
                // so the getters read every path alike.
                message.priority = -896923025 * Integer.parseInt(body.getString("priority"));
            } catch (Exception e) {
            }
        }
        return true;
    }
    /**
     * Same flow as populateV2. In addition, the last argument must be 1467057881 on the pre-2
     * path and the id path, or IllegalStateException is raised and wrapped.
     */
    boolean populateFromJson(JSONObject json, int format, ConnectionBase conn, int check) {
        try {
            JSONObject body = json;
            if (format >= FLAT_FORMAT) {
                try {
                    readImage(body.getJSONObject("image"), conn, (byte) 0);
                } catch (Exception e) {
                    images.clear();
                }
                try {
                    addLabelStatic(this, body.getJSONObject("label"), (byte) 9);
                } catch (Exception e) {
                    labels.clear();
                }
            } else {
                // On the pre-2 path the check is tested before "message" is read, so a wrong value
                // throws with nothing changed.
                if (check != 1467057881) {
                    throw new IllegalStateException();
                }
                try {
                    body = body.getJSONObject("message");
                } catch (Exception ge) {
                    resetState((byte) -26);
                    return false;
                }
                try {
                    readImages(body.getJSONArray("images"), conn, -773195787);
                } catch (Exception e) {
                    images.clear();
                }
                try {
                    readLabels(body.getJSONArray("labels"), 1599103739);
                } catch (Exception e) {
                    labels.clear();
                }
            }
            try {
                readBehaviour(body.getJSONObject("behaviour"), 745398851);
            } catch (Exception e) {
                endpoint = null;
                clickBounds[0] = 0;
                clickBounds[1] = 0;
                clickBounds[2] = 1;
                clickBounds[3] = 1;
                behaviours.clear();
            }
            try {
                if (null != body.optJSONObject("meta")) {
                    readMeta(body.getJSONObject("meta"), -1089007097);
                }
            } catch (Exception e) {
                intValues.clear();
                stringValues.clear();
            }
            if (format == FLAT_FORMAT) {
                // On the format-2 path the check is tested only after images, label, behaviour and
                // meta are applied, so a wrong value throws with those already in place but
                // without touching id or priority.
                if (check != 1467057881) {
                    throw new IllegalStateException();
                }
                try {
                    messageId = body.getString("id");
                    priority = -896923025 * Integer.parseInt(body.getString("priority"));
                } catch (Exception e) {
                }
            }
            return true;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, new StringBuilder().append("kt.ah(").append(')').toString());
        }
    }
    /**
     * Adds one label by the lenient rules of addLabelPlain, to this instance.
     */
    void addLabelDefault(JSONObject json) throws JSONException {
        TextLabel label = new TextLabel(this);
        label.text = json.optString("text");
        String align = json.optString("align_x");
        int alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignX = alignment * -1524724665;
        align = json.optString("align_y");
        alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignY = alignment * 389127435;
        label.font = json.optInt("font") * 679605599;
        label.placement = readFloats(json, "placement");
        labels.add(label);
    }
    /**
     * Same lenient label reading as addLabelDefault; a non-string "align_x" is turned to text by
     * optString and, unless it matches a word in the table, gives slot 0.
     */
    void addLabelEntry(JSONObject json) throws JSONException {
        TextLabel label = new TextLabel(this);
        label.text = json.optString("text");
        String align = json.optString("align_x");
        int alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignX = alignment * -1524724665;
        align = json.optString("align_y");
        alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignY = alignment * 389127435;
        label.font = json.optInt("font") * 679605599;
        label.placement = readFloats(json, "placement");
        labels.add(label);
    }
    /**
     * Same array reading as addImagesFromArray; only the fixed int passed to conn.resolve differs.
     */
    void addImages(JSONArray array, ConnectionBase conn) throws JSONException {
        if (null == array) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                ImageItem img = new ImageItem(this);
                img.source = conn.resolve(new URL(json.getString("src")), -1078678158);
                img.placement = readFloats(json, "placement");
                images.add(img);
            } catch (MalformedURLException e) {
            }
        }
    }
    /**
     * Same lenient label reading as addLabelDefault.
     */
    void addLabelBasic(JSONObject json) throws JSONException {
        TextLabel label = new TextLabel(this);
        label.text = json.optString("text");
        String align = json.optString("align_x");
        int alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignX = alignment * -1524724665;
        align = json.optString("align_y");
        alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignY = alignment * 389127435;
        label.font = json.optInt("font") * 679605599;
        label.placement = readFloats(json, "placement");
        labels.add(label);
    }
    /**
     * Same lenient label reading as addLabelDefault.
     */
    void addLabelSimple(JSONObject json) throws JSONException {
        TextLabel label = new TextLabel(this);
        label.text = json.optString("text");
        String align = json.optString("align_x");
        int alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignX = alignment * -1524724665;
        align = json.optString("align_y");
        alignment = 0;
        if (align.equals("centre")) {
            alignment = 1;
        } else if (align.equals("bottom") || align.equals("right")) {
            alignment = 2;
        }
        label.alignY = alignment * 389127435;
        label.font = json.optInt("font") * 679605599;
        label.placement = readFloats(json, "placement");
        labels.add(label);
    }
    /**
     * Adds at most one image; a malformed "src" is skipped, and a missing "src" or null conn
     * propagates.
     */
    void addImageFromJson(JSONObject json, ConnectionBase conn) throws JSONException {
        try {
            ImageItem img = new ImageItem(this);
            img.source = conn.resolve(new URL(json.getString("src")), -1971155952);
            img.placement = readFloats(json, "placement");
            images.add(img);
        } catch (MalformedURLException e) {
        }
    }
    /**
     * Adds one image to the given message by the same rules as addImageFromJson.
     */
    public static void addImageStatic(Message message, JSONObject json, ConnectionBase conn) throws JSONException {
        if (message == null) {
            message.readBehaviourUnchecked(json);
            return;
        }
        try {
            ImageItem img = new ImageItem(message);
            img.source = conn.resolve(new URL(json.getString("src")), -210242176);
            img.placement = readFloats(json, "placement");
            message.images.add(img);
        } catch (MalformedURLException e) {
        }
    }
    /**
     * Lenient label reader with a check byte. Below 16 it behaves like addLabelPlain. At 16 or
     * above, align_x "centre" throws, other words except "bottom" return without adding, and
     * "bottom" continues, after which an align_y other than "centre" or "bottom" throws. The
     * populate callers pass -30, -81, 3 and 9.
     */
    public static void addLabelStatic(Message message, JSONObject json, byte check) throws JSONException {
        if (message == null) {
            message.addLabelFromJson(json, check);
            return;
        }
        try {
            TextLabel label = new TextLabel(message);
            label.text = json.optString("text");
            String align = json.optString("align_x");
            int alignment = 0;
            if (align.equals("centre")) {
                if (check >= 16) {
                    throw new IllegalStateException();
                }
                alignment = 1;
            } else if (!align.equals("bottom")) {
                if (check < 16) {
                    if (!align.equals("right")) {
                        alignment = 0;
                    } else {
                        if (check < 16) {
                            alignment = 2;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            } else {
                alignment = 2;
            }
            // Reached with check below 16 for every word, or with check at 16 or above only after
            // "bottom".
            label.alignX = alignment * -1524724665;
            align = json.optString("align_y");
            alignment = 0;
            if (align.equals("centre")) {
                alignment = 1;
            } else if (!align.equals("bottom")) {
                if (check >= 16) throw new IllegalStateException();
                if (!align.equals("right")) {
                    alignment = 0;
                } else {
                    alignment = 2;
                }
            } else {
                alignment = 2;
            }
            label.alignY = alignment * 389127435;
            label.font = json.optInt("font") * 679605599;
            label.placement = readFloats(json, "placement");
            message.labels.add(label);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, new StringBuilder().append("kt.ac(").append(')').toString());
        }
    }
    /**
     * Same check-byte rules as addLabelStatic, adding the label to this instance.
     */
    void addLabelFromJson(JSONObject json, byte check) {
        try {
            TextLabel label = new TextLabel(this);
            label.text = json.optString("text");
            String align = json.optString("align_x");
            int alignment = 0;
            if (align.equals("centre")) {
                if (check >= 16) {
                    throw new IllegalStateException();
                }
                alignment = 1;
            } else if (!align.equals("bottom")) {
                if (check < 16) {
                    if (!align.equals("right")) {
                        alignment = 0;
                    } else {
                        if (check < 16) {
                            alignment = 2;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            } else {
                alignment = 2;
            }
            label.alignX = alignment * -1524724665;
            align = json.optString("align_y");
            alignment = 0;
            if (align.equals("centre")) {
                alignment = 1;
            } else if (!align.equals("bottom")) {
                if (check >= 16) throw new IllegalStateException();
                if (!align.equals("right")) {
                    alignment = 0;
                } else {
                    alignment = 2;
                }
            } else {
                alignment = 2;
            }
            label.alignY = alignment * 389127435;
            label.font = json.optInt("font") * 679605599;
            label.placement = readFloats(json, "placement");
            labels.add(label);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, new StringBuilder().append("kt.ac(").append(')').toString());
        }
    }
    /**
     * Same array reading as addImagesFromArray; a null array adds nothing.
     */
    void addImagesBatch(JSONArray array, ConnectionBase conn) throws JSONException {
        if (null == array) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                ImageItem img = new ImageItem(this);
                img.source = conn.resolve(new URL(json.getString("src")), -1443785110);
                img.placement = readFloats(json, "placement");
                images.add(img);
            } catch (MalformedURLException e) {
            }
        }
    }
    /**
     * Single-image reader with the same rules as addImageFromJson.
     */
    void addImageFromItem(JSONObject json, ConnectionBase conn) throws JSONException {
        try {
            ImageItem img = new ImageItem(this);
            img.source = conn.resolve(new URL(json.getString("src")), -861060735);
            img.placement = readFloats(json, "placement");
            images.add(img);
        } catch (MalformedURLException e) {
        }
    }
    /**
     * Single-image reader with the same rules as addImageFromJson.
     */
    void addImageFromObject(JSONObject json, ConnectionBase conn) throws JSONException {
        try {
            ImageItem img = new ImageItem(this);
            img.source = conn.resolve(new URL(json.getString("src")), -336258901);
            img.placement = readFloats(json, "placement");
            images.add(img);
        } catch (MalformedURLException e) {
        }
    }
    /**
     * Single-image reader with the same rules as addImageFromJson.
     */
    void addImageObject(JSONObject json, ConnectionBase conn) throws JSONException {
        try {
            ImageItem img = new ImageItem(this);
            img.source = conn.resolve(new URL(json.getString("src")), -623731002);
            img.placement = readFloats(json, "placement");
            images.add(img);
        } catch (MalformedURLException e) {
        }
    }
    /**
     * Returns messageId, which is null unless a format-2 populate read an "id".
     */
    String getMessageId() {
        return messageId;
    }
}
