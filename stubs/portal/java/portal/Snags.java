// Stand-in for the app's back-end portal: snagging (6501, 6503, 6505).
package portal;

import org.json.JSONObject;

import java.util.Map;

import static portal.Util.obj;
import static portal.Util.put;
import static portal.Util.str;

final class Snags {
    private Snags() {
    }

    static void register(final Store store, Map<Integer, PortalServer.Api> apis) {
        apis.put(6505, r -> {
            JSONObject snag = at(store, r);
            return obj("exists", snag != null, "snag", snag == null ? new JSONObject() : snag);
        });
        apis.put(6501, r -> start(store, r));
        apis.put(6503, r -> obj("snags", Util.where(store.snags.values(), "project_id", r.get("project_id"))));
    }

    /** The project's snag at the request's location, or null. */
    private static JSONObject at(Store store, PortalServer.Request r) {
        for (JSONObject s : store.snags.values()) {
            if (r.get("project_id").equals(str(s, "project_id"))
                    && r.get("location_level_1").equals(str(s, "location_level_1"))
                    && r.get("location_level_2").equals(str(s, "location_level_2"))
                    && r.get("location_level_3").equals(str(s, "location_level_3"))) {
                return s;
            }
        }
        return null;
    }

    /** 6501: a new snag at a location, its four stages pending; {"SNAG": code}. */
    private static JSONObject start(Store store, PortalServer.Request r) {
        String userId = r.get("user_id");
        Store.Project project = store.projects.get(r.get("project_id"));
        int id = store.nextId("snag");
        String code = store.nextCode(project, "SNAG");
        JSONObject stages = new JSONObject();
        for (int level = 1; level <= 4; level++) {
            put(stages, "level_" + level, obj("level_status", "PENDING"));
        }
        store.snags.put(id, obj(
                "snag_id", id,
                "SNAG", code,
                "project_id", project.id(),
                "snag_started_by", userId,
                "snag_started_by_name", store.userName(userId),
                "snag_started_date", Util.now(),
                "location_level_1", r.get("location_level_1"),
                "location_level_2", r.get("location_level_2"),
                "location_level_3", r.get("location_level_3"),
                "snag_stage_info", stages.toString()));
        return obj("SNAG", code);
    }
}
