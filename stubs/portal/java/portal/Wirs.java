// Stand-in for the app's back-end portal: work inspection requests (321, 801; ACTRFI, ACPTACTRFI,
// RJCTACTRFI, CLOSERFI, READYFORPOST, NEWCTEST) and the saved checklists they point to.
package portal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static portal.Util.obj;
import static portal.Util.put;
import static portal.Util.str;

final class Wirs {
    static final int PAGE_SIZE = 20;
    private static final String[] STAGES = {"PRE", "DURING", "POST"};
    private static final String[] HISTORY_KEYS = {"project_id", "level_1", "level_2", "level_3", "activity_code",
            "activity_name", "activity_stage", "assigned_user_id", "checklist_file", "client_user_id",
            "client_user_name", "contractor_remarks", "created_date", "engg_remarks", "engineer_name",
            "rejection_reason", "status", "allOK", "updated_timestamp"};

    private Wirs() {
    }

    static void register(final Store store, Map<Integer, PortalServer.Api> apis, Map<String, PortalServer.Command> cmds) {
        apis.put(321, r -> page(store, r.get("project_id"), Util.toInt(r.opt("last_index", "0"), "last_index")));
        apis.put(801, r -> block(store, r));
        cmds.put("ACTRFI", p -> create(store, p));
        cmds.put("ACPTACTRFI", p -> accept(store, p));
        cmds.put("RJCTACTRFI", p -> reject(store, p));
        cmds.put("CLOSERFI", p -> close(store, p));
        cmds.put("READYFORPOST", p -> readyForPost(store, p));
        cmds.put("NEWCTEST", p -> cubeTest(store, p));
    }

    private static void need(String[] p, int n, String cmd) {
        if (p.length < n) throw Util.bad(cmd + " needs " + n + " parameters");
    }

    /** A WIR row as the app reads it, with its history and cube tests. */
    private static JSONObject row(Store store, JSONObject wir) {
        JSONObject row = Util.copy(wir);
        int id = wir.optInt("request_id");
        List<JSONObject> history = new ArrayList<>();
        for (JSONObject h : store.wirHistory) if (h.optInt("request_id") == id) history.add(h);
        List<JSONObject> tests = new ArrayList<>();
        for (JSONObject t : store.cubeTests) if (t.optInt("request_id") == id) tests.add(t);
        put(row, "history", Util.array(history));
        put(row, "cube_tests", Util.array(tests));
        return row;
    }

    /** 321: the project's WIRs, newest first, PAGE_SIZE from last_index. */
    private static JSONObject page(Store store, String projectId, int offset) {
        store.project(projectId);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject wir : store.wirs.descendingMap().values()) {
            if (projectId.equals(str(wir, "project_id"))) all.add(wir);
        }
        JSONArray list = new JSONArray();
        for (int i = Math.max(0, offset); i < all.size() && i < offset + PAGE_SIZE; i++) list.put(row(store, all.get(i)));
        return obj("requests", list);
    }

    /** ACTRFI user, project, code, name, level1, level2, level3, remarks, stage. */
    private static JSONObject create(Store store, String[] p) {
        need(p, 9, "ACTRFI");
        store.user(p[0]);
        Store.Project project = store.project(p[1]);
        String stage = p[8].trim().isEmpty() ? "PRE" : p[8].trim().toUpperCase();
        int id = store.nextId("wir");
        String code = store.nextCode(project, "WIR");
        String now = Util.now();
        store.wirs.put(id, obj(
                "request_id", id,
                "WIR", code,
                "project_id", project.id(),
                "level_1", p[4], "level_2", p[5], "level_3", p[6],
                "activity_code", p[2],
                "activity_name", p[3],
                "activity_stage", stage,
                "assigned_user_id", "0",
                "checklist_file", "",
                "client_user_id", p[0],
                "client_user_name", store.userName(p[0]),
                "contractor_remarks", p[7],
                "created_date", now,
                "engg_remarks", "",
                "engineer_name", "",
                "rejection_reason", "",
                "status", "PENDING",
                "allOK", "",
                "updated_timestamp", "",
                "rfi_is_blocked", 0,
                "rfi_blocked_reason", "", "rfi_blocked_date", "", "rfi_blocked_by", "", "rfi_blocked_by_name", "",
                "rfi_unblock_reason", "", "rfi_unblock_date", "", "rfi_unblocked_by", "", "rfi_unblocked_by_name", ""));
        return obj("status", "SUCCESS", "request_id", String.valueOf(id), "WIR", code);
    }

    /** ACPTACTRFI user, request_id: "1" accepted, "0" + by when another engineer has it. */
    private static JSONObject accept(Store store, String[] p) {
        need(p, 2, "ACPTACTRFI");
        store.user(p[0]);
        JSONObject wir = Store.find(store.wirs, p[1], "WIR");
        String assigned = str(wir, "assigned_user_id");
        if (str(wir, "status").equals("ACCEPTED") && !assigned.equals("0") && !assigned.equals(p[0])) {
            return obj("status", "0", "by", str(wir, "engineer_name"));
        }
        if (!str(wir, "status").equals("PENDING") && !str(wir, "status").equals("ACCEPTED")) {
            throw new Util.PortalException(409, "WIR is " + str(wir, "status"));
        }
        put(wir, "status", "ACCEPTED");
        put(wir, "assigned_user_id", p[0]);
        put(wir, "engineer_name", store.userName(p[0]));
        put(wir, "updated_timestamp", Util.now());
        return obj("status", "1");
    }

    /** RJCTACTRFI user, request_id, reason, remarks. */
    private static JSONObject reject(Store store, String[] p) {
        need(p, 4, "RJCTACTRFI");
        store.user(p[0]);
        JSONObject wir = Store.find(store.wirs, p[1], "WIR");
        put(wir, "status", "REJECTED");
        put(wir, "rejection_reason", p[2]);
        put(wir, "engg_remarks", p[3]);
        put(wir, "assigned_user_id", p[0]);
        put(wir, "engineer_name", store.userName(p[0]));
        put(wir, "updated_timestamp", Util.now());
        return Util.success();
    }

    /**
     * CLOSERFI user, request_id, OK|NOT-OK, base64(JSON items), activity code, stage. The checklist is stored
     * under a new name and a history row records it. From the assigned engineer: OK moves the WIR to the next
     * stage of its activity (PENDING for DURING, WAITING for POST) or closes it after the last; NOT-OK keeps it
     * ACCEPTED. From anyone else (contractor rectifications) only the checklist is replaced.
     */
    private static JSONObject close(Store store, String[] p) {
        need(p, 6, "CLOSERFI");
        store.user(p[0]);
        JSONObject wir = Store.find(store.wirs, p[1], "WIR");
        JSONArray items;
        try {
            items = new JSONArray(new String(Util.decodeBase64(p[3]), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw Util.bad("checklist is not a JSON array");
        }
        String stage = p[5].trim().isEmpty() ? str(wir, "activity_stage") : p[5].trim().toUpperCase();
        if (stage.isEmpty()) stage = "PRE";
        boolean ok = p[2].equalsIgnoreCase("OK");
        int historyId = store.nextId("wir_history");
        String file = "WIR_" + str(wir, "request_id") + "_" + stage + "_" + historyId + ".json";
        store.checklists.put(file, items);

        String now = Util.now();
        boolean engineer = p[0].equals(str(wir, "assigned_user_id"));
        put(wir, "checklist_file", file);
        put(wir, "activity_stage", stage);
        put(wir, "updated_timestamp", now);
        if (engineer) put(wir, "allOK", ok ? "OK" : "NOT-OK");

        JSONObject h = obj("act_history_id", historyId, "request_id", wir.optInt("request_id"));
        for (String k : HISTORY_KEYS) put(h, k, str(wir, k));
        store.wirHistory.add(h);

        if (engineer && ok) advance(store, wir, stage);
        return Util.success();
    }

    private static void advance(Store store, JSONObject wir, String stage) {
        Store.Project project = store.project(str(wir, "project_id"));
        JSONObject activity = store.activityByCode(project, str(wir, "activity_code"));
        int at = indexOf(stage);
        String nextStage = null;
        String nextCode = null;
        if (activity != null) {
            for (int i = at + 1; i < STAGES.length && nextStage == null; i++) {
                String code = str(activity, STAGES[i].toLowerCase() + "_code");
                if (!code.isEmpty()) {
                    nextStage = STAGES[i];
                    nextCode = code;
                }
            }
        }
        if (nextStage == null) {
            put(wir, "status", "CLOSED");
            return;
        }
        put(wir, "activity_stage", nextStage);
        put(wir, "activity_code", nextCode);
        put(wir, "status", nextStage.equals("POST") ? "WAITING" : "PENDING");
        put(wir, "assigned_user_id", "0");
        put(wir, "allOK", "");
        put(wir, "checklist_file", "");
    }

    private static int indexOf(String stage) {
        for (int i = 0; i < STAGES.length; i++) if (STAGES[i].equals(stage)) return i;
        return 0;
    }

    /** READYFORPOST user, request_id: WAITING becomes PENDING. */
    private static JSONObject readyForPost(Store store, String[] p) {
        need(p, 2, "READYFORPOST");
        store.user(p[0]);
        JSONObject wir = Store.find(store.wirs, p[1], "WIR");
        if (str(wir, "status").equals("WAITING")) {
            put(wir, "status", "PENDING");
            put(wir, "updated_timestamp", Util.now());
        }
        return Util.success();
    }

    /** NEWCTEST user, project, request_id, days, weight, load, cube_id. */
    private static JSONObject cubeTest(Store store, String[] p) {
        need(p, 7, "NEWCTEST");
        store.user(p[0]);
        JSONObject wir = Store.find(store.wirs, p[2], "WIR");
        int id = store.nextId("cube_test");
        store.cubeTests.add(obj("ct_id", id, "request_id", wir.optInt("request_id"),
                "ct_days", Util.toInt(p[3], "days"), "ct_weight", Util.toDouble(p[4], "weight"),
                "ct_load", Util.toDouble(p[5], "load"), "ct_cube_id", p[6]));
        return obj("status", "SUCCESS", "ct_id", String.valueOf(id));
    }

    /** 801 user_id, request_id, project_id, reason, blocked 1/0. */
    private static JSONObject block(Store store, PortalServer.Request r) {
        String userId = r.get("user_id");
        store.user(userId);
        JSONObject wir = Store.find(store.wirs, r.get("request_id"), "WIR");
        String now = Util.now();
        if (r.get("blocked").equals("1")) {
            put(wir, "rfi_is_blocked", 1);
            put(wir, "rfi_blocked_reason", r.opt("reason", ""));
            put(wir, "rfi_blocked_date", now);
            put(wir, "rfi_blocked_by", userId);
            put(wir, "rfi_blocked_by_name", store.userName(userId));
        } else {
            put(wir, "rfi_is_blocked", 0);
            put(wir, "rfi_unblock_reason", r.opt("reason", ""));
            put(wir, "rfi_unblock_date", now);
            put(wir, "rfi_unblocked_by", userId);
            put(wir, "rfi_unblocked_by_name", store.userName(userId));
        }
        return Util.success();
    }
}
