// Stand-in for the app's back-end portal: multipart/form-data parser (binary safe) for OkHttp-built bodies.
package portal;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("; name=\"([^\"]*)\"");
    private static final byte[] CRLF2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);

    private Multipart() {
    }

    /** Splits body on "--boundary"; text parts go to fields, parts with a filename to uploads. */
    static void parse(byte[] body, String boundary, PortalServer.Request into) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (body[pos + delimiter.length] != '-') {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int contentStart = indexOf(body, CRLF2, start) + CRLF2.length;
            String headers = new String(body, start, contentStart - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers);
            name.find();
            byte[] content = Arrays.copyOfRange(body, contentStart, next - 2);
            if (headers.contains("filename=")) {
                into.uploads.put(name.group(1), content);
            } else {
                into.fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
