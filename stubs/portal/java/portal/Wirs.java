// Stand-in for the app's back-end portal: work inspection requests (321, 801; ACTRFI, ACPTACTRFI,
// RJCTACTRFI, CLOSERFI, READYFORPOST, NEWCTEST) and the saved checklists they point to.
package portal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static portal.Util.obj;
import static portal.Util.put;
import static portal.Util.str;

final class Wirs {
    private static final int PAGE_SIZE = 20;
    private static final List<String> STAGES = Arrays.asList("PRE", "DURING", "POST");
    private static final String[] HISTORY_KEYS = {"project_id", "level_1", "level_2", "level_3", "activity_code",
            "activity_name", "activity_stage", "assigned_user_id", "checklist_file", "client_user_id",
            "client_user_name", "contractor_remarks", "created_date", "engg_remarks", "engineer_name",
            "rejection_reason", "status", "allOK", "updated_timestamp"};

    private Wirs() {
    }

    static void register(final Store store, Map<Integer, PortalServer.Api> apis, Map<String, PortalServer.Command> cmds) {
        apis.put(321, r -> page(store, r.get("project_id"), Integer.parseInt(r.get("last_index"))));
        apis.put(801, r -> block(store, r));
        cmds.put("ACTRFI", p -> create(store, p));
        cmds.put("ACPTACTRFI", p -> store.accept(wir(store, p[1]), "ACCEPTED", p[0]));
        cmds.put("RJCTACTRFI", p -> reject(store, p));
        cmds.put("CLOSERFI", p -> close(store, p));
        cmds.put("READYFORPOST", p -> {
            put(wir(store, p[1]), "status", "PENDING");
            put(wir(store, p[1]), "updated_timestamp", Util.now());
            return new JSONObject();
        });
        cmds.put("NEWCTEST", p -> cubeTest(store, p));
    }

    private static JSONObject wir(Store store, String requestId) {
        return store.wirs.get(Integer.valueOf(requestId));
    }

    /** 321: the project's WIRs, newest first, PAGE_SIZE from last_index, each with its history and cube tests. */
    private static JSONObject page(Store store, String projectId, int offset) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject wir : store.wirs.descendingMap().values()) {
            if (projectId.equals(str(wir, "project_id"))) all.add(wir);
        }
        JSONArray list = new JSONArray();
        for (JSONObject wir : all.subList(Math.min(offset, all.size()), Math.min(offset + PAGE_SIZE, all.size()))) {
            JSONObject row = Util.copy(wir);
            put(row, "history", Util.where(store.wirHistory, "request_id", str(wir, "request_id")));
            put(row, "cube_tests", Util.where(store.cubeTests, "request_id", str(wir, "request_id")));
            list.put(row);
        }
        return obj("requests", list);
    }

    /** ACTRFI user, project, code, name, level1, level2, level3, remarks, stage. */
    private static JSONObject create(Store store, String[] p) {
        Store.Project project = store.projects.get(p[1]);
        int id = store.nextId("wir");
        String code = store.nextCode(project, "WIR");
        store.wirs.put(id, obj(
                "request_id", id,
                "WIR", code,
                "project_id", project.id(),
                "level_1", p[4], "level_2", p[5], "level_3", p[6],
                "activity_code", p[2],
                "activity_name", p[3],
                "activity_stage", p[8],
                "assigned_user_id", "0",
                "client_user_id", p[0],
                "client_user_name", store.userName(p[0]),
                "contractor_remarks", p[7],
                "created_date", Util.now(),
                "status", "PENDING",
                "rfi_is_blocked", 0));
        return obj("request_id", String.valueOf(id), "WIR", code);
    }

    /** RJCTACTRFI user, request_id, reason, remarks. */
    private static JSONObject reject(Store store, String[] p) {
        JSONObject wir = wir(store, p[1]);
        put(wir, "status", "REJECTED");
        put(wir, "rejection_reason", p[2]);
        put(wir, "engg_remarks", p[3]);
        store.assign(wir, p[0]);
        put(wir, "updated_timestamp", Util.now());
        return new JSONObject();
    }

    /**
     * CLOSERFI user, request_id, OK|NOT-OK, base64(JSON items), activity code, stage. The checklist is stored
     * under a new name and a history row records it. From the assigned engineer: OK moves the WIR to the next
     * stage of its activity (PENDING for DURING, WAITING for POST) or closes it after the last; NOT-OK keeps it
     * ACCEPTED. From anyone else (contractor rectifications) only the checklist is replaced.
     */
    private static JSONObject close(Store store, String[] p) throws Exception {
        JSONObject wir = wir(store, p[1]);
        String stage = p[5];
        int historyId = store.nextId("wir_history");
        String file = "WIR_" + p[1] + "_" + stage + "_" + historyId + ".json";
        store.checklists.put(file, new JSONArray(new String(Util.base64(p[3]), StandardCharsets.UTF_8)));

        boolean engineer = p[0].equals(str(wir, "assigned_user_id"));
        put(wir, "checklist_file", file);
        put(wir, "activity_stage", stage);
        put(wir, "updated_timestamp", Util.now());
        if (engineer) put(wir, "allOK", p[2]);

        JSONObject h = obj("act_history_id", historyId, "request_id", wir.optInt("request_id"));
        for (String k : HISTORY_KEYS) put(h, k, str(wir, k));
        store.wirHistory.add(h);

        if (engineer && p[2].equals("OK")) advance(store, wir, stage);
        return new JSONObject();
    }

    /** The next stage of the WIR's activity that has a checklist code, or CLOSED after the last. */
    private static void advance(Store store, JSONObject wir, String stage) {
        JSONObject activity = store.activityByCode(store.projects.get(str(wir, "project_id")), str(wir, "activity_code"));
        for (int i = STAGES.indexOf(stage) + 1; activity != null && i < STAGES.size(); i++) {
            String code = str(activity, STAGES.get(i).toLowerCase() + "_code");
            if (!code.isEmpty()) {
                put(wir, "activity_stage", STAGES.get(i));
                put(wir, "activity_code", code);
                put(wir, "status", STAGES.get(i).equals("POST") ? "WAITING" : "PENDING");
                put(wir, "assigned_user_id", "0");
                put(wir, "allOK", "");
                put(wir, "checklist_file", "");
                return;
            }
        }
        put(wir, "status", "CLOSED");
    }

    /** NEWCTEST user, project, request_id, days, weight, load, cube_id. */
    private static JSONObject cubeTest(Store store, String[] p) {
        store.cubeTests.add(obj("ct_id", store.nextId("cube_test"), "request_id", Integer.parseInt(p[2]),
                "ct_days", Integer.parseInt(p[3]), "ct_weight", Double.parseDouble(p[4]),
                "ct_load", Double.parseDouble(p[5]), "ct_cube_id", p[6]));
        return obj("status", "SUCCESS");
    }

    /** 801 user_id, request_id, project_id, reason, blocked 1/0. */
    private static JSONObject block(Store store, PortalServer.Request r) {
        JSONObject wir = wir(store, r.get("request_id"));
        String userId = r.get("user_id");
        boolean on = r.get("blocked").equals("1");
        put(wir, "rfi_is_blocked", on ? 1 : 0);
        put(wir, on ? "rfi_blocked_reason" : "rfi_unblock_reason", r.get("reason"));
        put(wir, on ? "rfi_blocked_date" : "rfi_unblock_date", Util.now());
        put(wir, on ? "rfi_blocked_by" : "rfi_unblocked_by", userId);
        put(wir, on ? "rfi_blocked_by_name" : "rfi_unblocked_by_name", store.userName(userId));
        return new JSONObject();
    }
}
