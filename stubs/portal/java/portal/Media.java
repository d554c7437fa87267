// Stand-in for the app's back-end portal: uploads and attachment records (31, 4501, 4502, 4503).
package portal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static portal.Util.obj;
import static portal.Util.str;

final class Media {
    private Media() {
    }

    static void register(final Store store, Map<Integer, PortalServer.Api> apis) {
        apis.put(31, r -> {
            store.files.put(r.get("name"), r.uploads.get("file"));
            return obj("filepath", "files/" + r.get("name"));
        });
        apis.put(4501, r -> {
            store.files.put(r.get("name"), r.uploads.get("file"));
            record(store, new JSONObject(r.fields));
            return new JSONObject();
        });
        apis.put(4503, r -> {
            JSONArray items = new JSONArray(new String(Util.base64(r.get("data")), StandardCharsets.UTF_8));
            for (int i = 0; i < items.length(); i++) record(store, items.getJSONObject(i));
            return new JSONObject();
        });
        apis.put(4502, r -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : store.attachments) {
                if (r.get("module").equals(str(a, "linked_module")) && r.get("linked_id").equals(str(a, "linked_id"))) {
                    list.put(a);
                }
            }
            return obj("attachments", list);
        });
    }

    /** Adds the attachment row of an uploaded file (keys as 4501/4503 send them); a row of the same file is replaced. */
    private static void record(Store store, JSONObject in) {
        String name = str(in, "name");
        store.attachments.removeIf(a -> name.equals(str(a, "filename")));
        store.attachments.add(obj(
                "attachment_id", String.valueOf(store.nextId("attachment")),
                "filename", name,
                "attachment_type", str(in, "attachment_type"),
                "linked_module", str(in, "linked_module"),
                "linked_id", str(in, "linked_id"),
                "fast_search_key", str(in, "fast_search_key"),
                "attachment_meta_data", str(in, "attachment_meta_data"),
                "uploaded_date", Util.now(),
                "uploaded_by", str(in, "user_id")));
    }
}
