// Stand-in for the app's back-end portal (test/dev server): shared helpers.
package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;

final class Util {
    /** The framing character of request 309 (U+272A). */
    static final String STAR = "\u272A";

    private Util() {
    }

    /** A failure the app must see as onFailure(): any non-2xx status. */
    static class PortalException extends RuntimeException {
        final int status;

        PortalException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static PortalException bad(String message) {
        return new PortalException(400, message);
    }

    static PortalException notFound(String message) {
        return new PortalException(404, message);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** String value or "" (never null, numbers as text). */
    static String str(JSONObject o, String key) {
        if (o == null || !o.has(key) || o.isNull(key)) return "";
        return o.optString(key);
    }

    static int toInt(String text, String what) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            throw bad("not a number: " + what);
        }
    }

    static double toDouble(String text, String what) {
        try {
            double d = Double.parseDouble(text.trim());
            if (Double.isNaN(d) || Double.isInfinite(d)) throw bad("not a finite number: " + what);
            return d;
        } catch (NumberFormatException e) {
            throw bad("not a number: " + what);
        }
    }

    /** Decodes Base64 that may carry line breaks (Android's Base64.DEFAULT). */
    static byte[] decodeBase64(String text) {
        try {
            return Base64.getMimeDecoder().decode(text.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw bad("bad base64");
        }
    }

    /** Request 309: base64("inet✪CMD✪p1✪…✪pN✪") -> [CMD, p1, …, pN]. */
    static String[] decodeGeneric(String smsRequest) {
        String text = new String(decodeBase64(smsRequest), StandardCharsets.UTF_8);
        String[] parts = text.split(STAR, -1);
        if (parts.length < 3 || !parts[parts.length - 1].isEmpty()) throw bad("bad framing");
        return Arrays.copyOfRange(parts, 1, parts.length - 1);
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

    static JSONObject success() {
        return obj("status", "SUCCESS");
    }

    static JSONArray array(Iterable<JSONObject> items) {
        JSONArray a = new JSONArray();
        for (JSONObject o : items) a.put(o);
        return a;
    }
}
