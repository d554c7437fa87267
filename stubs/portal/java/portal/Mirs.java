// Stand-in for the app's back-end portal: material inspection requests (311, 3110, 601; NEWRFI, ACPTRFI,
// UNATNDRFI, RJCTRFI, UPDATERFI, ADDSAMPLE, EXTUPDATE).
package portal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static portal.Util.obj;
import static portal.Util.put;
import static portal.Util.str;

final class Mirs {
    private static final List<String> CLOSURE_LABELS = Arrays.asList("CLOSE-OK", "CLOSE-NOT OK", "ON HOLD");
    private static final List<String> HOLD_LABELS = Arrays.asList("Unable To Decide", "MTC Not Available",
            "Waiting for lab report", "Waiting for site test report", "No Test Facility");

    private Mirs() {
    }

    static void register(final Store store, Map<Integer, PortalServer.Api> apis, Map<String, PortalServer.Command> cmds) {
        apis.put(311, r -> pending(store, r.get("user_id")));
        apis.put(3110, r -> obj("requests", Util.where(store.mirs.values(), "project_id", r.get("project_id"))));
        apis.put(601, r -> testHistory(store, r));
        cmds.put("NEWRFI", p -> create(store, p));
        cmds.put("ACPTRFI", p -> store.accept(mir(store, p[2]), "1", p[0]));
        cmds.put("UNATNDRFI", p -> unattend(store, p));
        cmds.put("RJCTRFI", p -> reject(store, p));
        cmds.put("UPDATERFI", p -> update(store, p));
        cmds.put("ADDSAMPLE", p -> addSample(store, p));
        cmds.put("EXTUPDATE", p -> labResult(store, p));
    }

    private static JSONObject mir(Store store, String requestId) {
        return store.mirs.get(Integer.valueOf(requestId));
    }

    /** 311: the MIRs of the user's projects that are neither closed nor rejected. */
    private static JSONObject pending(Store store, String userId) {
        JSONArray list = new JSONArray();
        for (JSONObject mir : store.mirs.values()) {
            String c = str(mir, "closure_status");
            boolean closed = c.equals("1") || c.equals("2") || c.equals("4") || str(mir, "is_rejected").equals("1");
            if (store.inProjectOf(userId, mir) && !closed) list.put(mir);
        }
        return obj("requests", list);
    }

    /** NEWRFI user, project, group_id, "name;qty;units[;OTHR]|…", vendor, remarks, mtc 1/0, mtc_tag: one MIR each. */
    private static JSONObject create(Store store, String[] p) {
        Store.Project project = store.projects.get(p[1]);
        JSONArray ids = new JSONArray();
        JSONArray codes = new JSONArray();
        String now = Util.now();
        for (String entry : p[3].split("\\|")) {
            String[] f = entry.split(";", -1);
            int id = store.nextId("mir");
            String code = store.nextCode(project, "MIR");
            store.mirs.put(id, obj(
                    "request_id", id,
                    "MIR", code,
                    "project_id", project.id(),
                    "group_id", p[2],
                    "material_id", f[0],
                    "material_metrics", f[1],
                    "material_units", f[2],
                    "is_other", f.length > 3 ? "1" : "0",
                    "vendor_id", "0",
                    "vendor_name_if_other", p[4],
                    "remarks", p[5],
                    "mtc_available", p[6],
                    "mtc_tag", p[7],
                    "mtc_copy_attached", "0",
                    "client_user_id", p[0],
                    "client_user_name", store.userName(p[0]),
                    "assigned_user_id", "0",
                    "status", "0",
                    "closure_status", "-1",
                    "on_hold_status", "0",
                    "is_rejected", "0",
                    "timestamp", now));
            ids.put(String.valueOf(id));
            codes.put(code);
        }
        return obj("arrRequestIds", ids, "arrMIRCodes", codes);
    }

    /** UNATNDRFI user, project, request_id: back to new, open and unassigned. */
    private static JSONObject unattend(Store store, String[] p) {
        JSONObject mir = mir(store, p[2]);
        put(mir, "status", "0");
        put(mir, "closure_status", "-1");
        put(mir, "assigned_user_id", "0");
        put(mir, "engineer_name", "");
        put(mir, "updated_timestamp", Util.now());
        return new JSONObject();
    }

    /** RJCTRFI user, project, request_id, reason label, remarks. */
    private static JSONObject reject(Store store, String[] p) {
        JSONObject mir = mir(store, p[2]);
        put(mir, "is_rejected", "1");
        put(mir, "reject_reason", p[3]);
        put(mir, "reject_comment", p[4]);
        put(mir, "engineer_name", store.userName(p[0]));
        put(mir, "updated_timestamp", Util.now());
        return new JSONObject();
    }

    /**
     * UPDATERFI project, user, request_id, "regular", mtc true/false, tag, remarks, status label, hold label
     * or project, user, request_id, "other", specs, nature, tests, recommend, remarks, status label, hold label.
     * The labels become the numeric closure_status and on_hold_status the list reads.
     */
    private static JSONObject update(Store store, String[] p) {
        JSONObject mir = mir(store, p[2]);
        int n = p.length;
        if (p[3].equals("other")) {
            put(mir, "tech_specs_available", p[4]);
            put(mir, "nature_of_inspection", p[5]);
            put(mir, "tests_carried_out", p[6]);
            put(mir, "recommend_approval", p[7]);
        } else {
            put(mir, "mtc_available", p[4].equals("true") ? "1" : "0");
            put(mir, "mtc_tag", p[5]);
        }
        put(mir, "engg_remarks", p[n - 3]);
        int closure = CLOSURE_LABELS.indexOf(p[n - 2]);
        put(mir, "closure_status", closure < 0 ? "-1" : String.valueOf(closure + 1));
        // ON HOLD with an unknown reason counts as "Unable To Decide".
        put(mir, "on_hold_status", closure == 2 ? String.valueOf(Math.max(HOLD_LABELS.indexOf(p[n - 1]), 0) + 1) : "0");
        put(mir, "updated_timestamp", Util.now());
        return new JSONObject();
    }

    /** ADDSAMPLE user, project, request_id, sample_id, material, test_id, ok, remarks, lab_name. */
    private static JSONObject addSample(Store store, String[] p) {
        store.samples.add(obj("project_id", p[1], "sample_id", p[3], "material", p[4], "test_id", p[5],
                "submitted_time", Util.now()));
        return new JSONObject();
    }

    /** EXTUPDATE user, project, group_id, sample_id, result, ok: the lab result of a sample. */
    private static JSONObject labResult(Store store, String[] p) {
        for (JSONObject s : store.samples) {
            if (str(s, "sample_id").equals(p[3])) {
                put(s, "lab_result", p[4]);
                put(s, "lab_ok", p[5]);
            }
        }
        return new JSONObject();
    }

    /** 601: the last sample time of each listed test ('T1','T2') of the material. */
    private static JSONObject testHistory(Store store, PortalServer.Request r) {
        JSONObject tests = new JSONObject();
        for (JSONObject s : store.samples) {
            if (r.get("project_id").equals(str(s, "project_id")) && r.get("mat_name").equals(str(s, "material"))
                    && r.get("testIds").contains("'" + str(s, "test_id") + "'")) {
                put(tests, str(s, "test_id"), obj("submitted_time", str(s, "submitted_time")));
            }
        }
        return obj("tests", tests);
    }
}
