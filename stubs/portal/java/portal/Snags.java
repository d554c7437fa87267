// Stand-in for the app's back-end portal: snagging (6501, 6503, 6505).
package portal;

import org.json.JSONArray;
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
        apis.put(6503, r -> forProject(store, r.get("project_id")));
    }

    private static JSONObject at(Store store, PortalServer.Request r) {
        String projectId = r.get("project_id");
        store.project(projectId);
        for (JSONObject s : store.snags.values()) {
            if (projectId.equals(str(s, "project_id"))
                    && r.get("location_level_1").equals(str(s, "location_level_1"))
                    && r.get("location_level_2").equals(str(s, "location_level_2"))
                    && r.get("location_level_3").equals(str(s, "location_level_3"))) {
                return s;
            }
        }
        return null;
    }

    /** 6501: a new snag at a location; {"SNAG": code}. A second snag at the same location is refused. */
    private static JSONObject start(Store store, PortalServer.Request r) {
        String userId = r.get("user_id");
        store.user(userId);
        Store.Project project = store.project(r.get("project_id"));
        if (at(store, r) != null) throw new Util.PortalException(409, "snag already exists at this location");
        int id = store.nextId("snag");
        String code = store.nextCode(project, "SNAG");
        JSONObject stages = new JSONObject();
        for (int level = 1; level <= 4; level++) {
            put(stages, "level_" + level, obj("performed_by", "", "performed_by_name", "", "performed_date", "",
                    "checklist_file", "", "level_status", "PENDING"));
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
                "location_type", r.opt("location_type", ""),
                "other_details", r.opt("other_details", ""),
                "snag_stage_info", stages.toString()));
        return obj("status", "SUCCESS", "SNAG", code, "snag_id", String.valueOf(id));
    }

    private static JSONObject forProject(Store store, String projectId) {
        store.project(projectId);
        JSONArray list = new JSONArray();
        for (JSONObject s : store.snags.values()) {
            if (projectId.equals(str(s, "project_id"))) list.put(s);
        }
        return obj("snags", list);
    }
}
