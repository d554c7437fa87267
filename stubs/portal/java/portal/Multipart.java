// Stand-in for the app's back-end portal: multipart/form-data parser (binary safe).
package portal;

import java.nio.charset.StandardCharsets;

final class Multipart {
    private Multipart() {
    }

    /** Splits body on "--boundary"; text parts go to fields, parts with a filename to uploads. */
    static void parse(byte[] body, String boundary, PortalServer.Request into) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw Util.bad("multipart boundary not found");
        while (true) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return;
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) throw Util.bad("unterminated multipart body");
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            part(body, start, Math.max(start, end), into);
            pos = next;
        }
    }

    private static void part(byte[] body, int start, int end, PortalServer.Request into) {
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int contentStart;
        if (headerEnd >= 0 && headerEnd < end) {
            contentStart = headerEnd + 4;
        } else {
            headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd >= end) return;
            contentStart = headerEnd + 2;
        }
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String filename = null;
        for (String line : headers.split("\r?\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            name = param(line, "name");
            filename = param(line, "filename");
        }
        if (name == null) return;
        byte[] content = new byte[Math.max(0, end - contentStart)];
        System.arraycopy(body, contentStart, content, 0, content.length);
        if (filename != null) {
            into.uploads.put(name, new PortalServer.Upload(filename, content));
        } else {
            into.fields.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    /** Value of key="value" (or key=value) in a header line; "name" does not match "filename". */
    private static String param(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
