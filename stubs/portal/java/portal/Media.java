// Stand-in for the app's back-end portal: uploads and attachment records (31, 4501, 4502, 4503).
package portal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static portal.Util.obj;
import static portal.Util.str;

final class Media {
    private static final List<String> TYPES = Arrays.asList("PHOTO", "VIDEO");
    private static final List<String> MODULES = Arrays.asList("QOS", "NCR", "WIR", "MIR", "SNAG");

    private Media() {
    }

    static void register(final Store store, Map<Integer, PortalServer.Api> apis) {
        apis.put(31, r -> {
            String name = storeFile(store, r);
            return obj("status", "SUCCESS", "filepath", "files/" + name);
        });
        apis.put(4501, r -> {
            String name = storeFile(store, r);
            JSONObject a = record(store, name, r.get("attachment_type"), r.get("linked_module"), r.get("linked_id"),
                    r.opt("fast_search_key", ""), r.opt("attachment_meta_data", ""), r.opt("user_id", ""));
            return obj("status", "SUCCESS", "attachment_id", str(a, "attachment_id"), "filepath", "files/" + name);
        });
        apis.put(4503, r -> {
            JSONArray items;
            try {
                items = new JSONArray(new String(Util.decodeBase64(r.get("data")), StandardCharsets.UTF_8));
            } catch (org.json.JSONException e) {
                throw Util.bad("data is not a JSON array");
            }
            JSONArray ids = new JSONArray();
            for (int i = 0; i < items.length(); i++) {
                JSONObject it = items.optJSONObject(i);
                if (it == null) continue;
                JSONObject a = record(store, str(it, "name"), str(it, "attachment_type"), str(it, "linked_module"),
                        str(it, "linked_id"), str(it, "fast_search_key"), str(it, "attachment_meta_data"),
                        str(it, "user_id"));
                ids.put(str(a, "attachment_id"));
            }
            return obj("status", "SUCCESS", "attachment_ids", ids);
        });
        apis.put(4502, r -> {
            String module = r.get("module").toUpperCase();
            String linkedId = r.get("linked_id");
            JSONArray list = new JSONArray();
            for (JSONObject a : store.attachments) {
                if (module.equals(str(a, "linked_module")) && linkedId.equals(str(a, "linked_id"))) list.put(a);
            }
            return obj("attachments", list);
        });
    }

    /** Stores the "file" part under the "name" field (31, 4501). */
    private static String storeFile(Store store, PortalServer.Request r) {
        PortalServer.Upload up = r.uploads.get("file");
        if (up == null) throw Util.bad("missing file part");
        String name = r.opt("name", up.filename).trim();
        if (name.isEmpty() || name.contains("/") || name.contains("\\")) throw Util.bad("bad file name " + name);
        store.files.put(name, up.bytes);
        return name;
    }

    /** Adds an attachment row; a row with the same file name is replaced and moves to the end. */
    private static JSONObject record(Store store, String name, String type, String module, String linkedId,
                                     String key, String meta, String userId) {
        if (name.isEmpty()) throw Util.bad("attachment without name");
        if (!TYPES.contains(type.toUpperCase())) throw Util.bad("bad attachment_type " + type);
        if (!MODULES.contains(module.toUpperCase())) throw Util.bad("bad linked_module " + module);
        for (Iterator<JSONObject> it = store.attachments.iterator(); it.hasNext(); ) {
            if (name.equals(str(it.next(), "filename"))) it.remove();
        }
        JSONObject a = obj(
                "attachment_id", String.valueOf(store.nextId("attachment")),
                "filename", name,
                "attachment_type", type.toUpperCase(),
                "linked_module", module.toUpperCase(),
                "linked_id", linkedId,
                "fast_search_key", key,
                "attachment_meta_data", meta,
                "uploaded_date", Util.now(),
                "uploaded_by", userId);
        store.attachments.add(a);
        return a;
    }
}
