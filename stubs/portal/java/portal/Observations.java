// Stand-in for the app's back-end portal: quality/safety observations (314; NEWQLTYOBS, UPDTQOBS).
package portal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import static portal.Util.obj;
import static portal.Util.put;
import static portal.Util.str;

final class Observations {
    private Observations() {
    }

    static void register(final Store store, Map<Integer, PortalServer.Api> apis, Map<String, PortalServer.Command> cmds) {
        apis.put(314, r -> all(store, r.get("user_id")));
        cmds.put("NEWQLTYOBS", p -> create(store, p));
        cmds.put("UPDTQOBS", p -> update(store, p));
    }

    /** 314: observations of every project the user belongs to, each with its history. */
    private static JSONObject all(Store store, String userId) {
        JSONArray list = new JSONArray();
        for (JSONObject o : store.observations.values()) {
            if (!store.inProjectOf(userId, o)) continue;
            JSONObject row = Util.copy(o);
            put(row, "history", Util.where(store.obsHistory, "obs_id", str(o, "obs_id")));
            list.put(row);
        }
        return obj("allobs", list);
    }

    /**
     * NEWQLTYOBS user, project, level1, level2, level3, activity, observation, photos, "no", remarks,
     * defect_type, obs_type.
     */
    private static JSONObject create(Store store, String[] p) {
        Store.Project project = store.projects.get(p[1]);
        int id = store.nextId("obs");
        String code = store.nextCode(project, "QOR");
        String now = Util.now();
        store.observations.put(id, obj(
                "obs_id", id,
                "QOR", code,
                "project_id", Integer.parseInt(project.id()),
                "obs_reopen_count", 0,
                "obs_date", now,
                "obs_updated", now,
                "obs_raised_by", p[0],
                "raised_user_name", store.userName(p[0]),
                "obs_attended_by", "0",
                "obs_level_1", p[2], "obs_level_2", p[3], "obs_level_3", p[4],
                "obs_activity", p[5],
                "obs_observation", p[6],
                "obs_photo1", p[7],
                "obs_proposed_fix", p[9],
                "obs_defect_type", p[10],
                "obs_type", p[11],
                "obs_status", "OPEN"));
        return obj("status", "SUCCESS", "obs_id", String.valueOf(id), "obs_code", code);
    }

    /** UPDTQOBS user, project, obs_id, FIXED|RE-OPEN|CLOSED, contractor photos, comment, re-open comment. */
    private static JSONObject update(Store store, String[] p) {
        JSONObject o = store.observations.get(Integer.valueOf(p[2]));
        JSONObject h = Util.copy(o);
        put(h, "obs_history_id", store.nextId("obs_history"));
        store.obsHistory.add(h);

        put(o, "obs_status", p[3]);
        if (p[3].equals("FIXED")) {
            put(o, "obs_attended_by", p[0]);
            put(o, "attended_user_name", store.userName(p[0]));
            put(o, "obs_contractor_comment", p[5]);
            put(o, "obs_photo2", p[4]);
        } else if (p[3].equals("RE-OPEN")) {
            put(o, "obs_reopen_count", o.optInt("obs_reopen_count") + 1);
            put(o, "obs_reopen_comments", p[6]);
            // unattended again, so the contractor side is offered "Attend" once more
            put(o, "obs_attended_by", "0");
        }
        put(o, "obs_updated", Util.now());
        return new JSONObject();
    }
}
