// Stand-in for the app's back-end portal (test/dev server): shared helpers.
package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

final class Util {
    /** The framing character of request 309 (U+272A). */
    static final String STAR = "\u272A";

    private Util() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** String value or "" (numbers as text). */
    static String str(JSONObject o, String key) {
        return o.isNull(key) ? "" : o.optString(key);
    }

    /** Decodes Base64 that may carry line breaks (Android's Base64.DEFAULT). */
    static byte[] base64(String text) {
        return Base64.getMimeDecoder().decode(text);
    }

    /** Request 309: base64("inet✪CMD✪p1✪…✪pN✪") -> [CMD, p1, …, pN]. */
    static String[] decodeGeneric(String smsRequest) {
        String[] parts = new String(base64(smsRequest), StandardCharsets.UTF_8).split(STAR, -1);
        return Arrays.copyOfRange(parts, 1, parts.length - 1);
    }

    /** The rows whose key reads as value. */
    static JSONArray where(Collection<JSONObject> rows, String key, String value) {
        JSONArray list = new JSONArray();
        for (JSONObject o : rows) {
            if (value.equals(str(o, key))) list.put(o);
        }
        return list;
    }

    /** Shallow copy of an object (values are strings/numbers in the store). */
    static JSONObject copy(JSONObject o) {
        JSONObject c = new JSONObject();
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            put(c, k, o.opt(k));
        }
        return c;
    }

    static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            put(o, (String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }
}
