// Stand-in for the app's back-end portal: material inspection requests (311, 3110, 601; NEWRFI, ACPTRFI,
// UNATNDRFI, RJCTRFI, UPDATERFI, ADDSAMPLE, EXTUPDATE).
package portal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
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
        apis.put(3110, r -> forProject(store, r.get("project_id")));
        apis.put(601, r -> testHistory(store, r));
        cmds.put("NEWRFI", p -> create(store, p));
        cmds.put("ACPTRFI", p -> accept(store, p));
        cmds.put("UNATNDRFI", p -> unattend(store, p));
        cmds.put("RJCTRFI", p -> reject(store, p));
        cmds.put("UPDATERFI", p -> update(store, p));
        cmds.put("ADDSAMPLE", p -> addSample(store, p));
        cmds.put("EXTUPDATE", p -> labResult(store, p));
    }

    private static void need(String[] p, int n, String cmd) {
        if (p.length < n) throw Util.bad(cmd + " needs " + n + " parameters");
    }

    private static boolean closed(JSONObject mir) {
        String c = str(mir, "closure_status");
        return c.equals("1") || c.equals("2") || c.equals("4") || str(mir, "is_rejected").equals("1");
    }

    private static JSONObject pending(Store store, String userId) {
        store.user(userId);
        JSONArray list = new JSONArray();
        for (JSONObject mir : store.mirs.values()) {
            if (store.inProjectOf(userId, mir) && !closed(mir)) list.put(mir);
        }
        return obj("requests", list);
    }

    private static JSONObject forProject(Store store, String projectId) {
        store.project(projectId);
        JSONArray list = new JSONArray();
        for (JSONObject mir : store.mirs.values()) {
            if (projectId.equals(str(mir, "project_id"))) list.put(mir);
        }
        return obj("requests", list);
    }

    /** NEWRFI user, project, group_id, "name;qty;units[;OTHR]|…", vendor, remarks, mtc 1/0, mtc_tag. */
    private static JSONObject create(Store store, String[] p) {
        need(p, 8, "NEWRFI");
        store.user(p[0]);
        Store.Project project = store.project(p[1]);
        JSONArray ids = new JSONArray();
        JSONArray codes = new JSONArray();
        List<String[]> items = new ArrayList<>();
        for (String entry : p[3].split("\\|")) {
            if (entry.trim().isEmpty()) continue;
            String[] f = entry.split(";", -1);
            if (f.length < 3 || f[0].trim().isEmpty()) throw Util.bad("bad material entry " + entry);
            items.add(f);
        }
        if (items.isEmpty()) throw Util.bad("no materials");
        String now = Util.now();
        for (String[] f : items) {
            int id = store.nextId("mir");
            String code = store.nextCode(project, "MIR");
            JSONObject master = store.materialMaster(project).optJSONObject(f[0]);
            boolean other = f.length > 3 && f[3].equals("OTHR");
            store.mirs.put(id, obj(
                    "request_id", id,
                    "MIR", code,
                    "project_id", project.id(),
                    "group_id", p[2],
                    "material_id", f[0],
                    "material_metrics", f[1],
                    "material_units", f[2],
                    "is_other", other || master == null ? "1" : "0",
                    "vendor_id", "0",
                    "vendor_name_if_other", p[4],
                    "remarks", p[5],
                    "mtc_available", p[6],
                    "mtc_tag", p[7],
                    "mtc_copy_attached", "0",
                    "mtc_copy_path", "",
                    "suggested_samples", "",
                    "client_user_id", p[0],
                    "client_user_name", store.userName(p[0]),
                    "assigned_user_id", "0",
                    "engineer_name", "",
                    "status", "0",
                    "closure_status", "-1",
                    "on_hold_status", "0",
                    "engg_remarks", "",
                    "is_rejected", "0",
                    "reject_reason", "",
                    "reject_comment", "",
                    "timestamp", now,
                    "updated_timestamp", ""));
            ids.put(String.valueOf(id));
            codes.put(code);
        }
        return obj("status", "SUCCESS", "arrRequestIds", ids, "arrMIRCodes", codes);
    }

    /** ACPTRFI user, project, request_id: "1" accepted, "0" + by when someone else has it. */
    private static JSONObject accept(Store store, String[] p) {
        need(p, 3, "ACPTRFI");
        store.user(p[0]);
        JSONObject mir = Store.find(store.mirs, p[2], "MIR");
        String assigned = str(mir, "assigned_user_id");
        if (str(mir, "status").equals("1") && !assigned.equals("0") && !assigned.equals(p[0])) {
            return obj("status", "0", "by", str(mir, "engineer_name"));
        }
        put(mir, "status", "1");
        put(mir, "closure_status", "-1");
        put(mir, "assigned_user_id", p[0]);
        put(mir, "engineer_name", store.userName(p[0]));
        put(mir, "updated_timestamp", Util.now());
        return obj("status", "1");
    }

    private static JSONObject unattend(Store store, String[] p) {
        need(p, 3, "UNATNDRFI");
        JSONObject mir = Store.find(store.mirs, p[2], "MIR");
        put(mir, "status", "0");
        put(mir, "assigned_user_id", "0");
        put(mir, "engineer_name", "");
        put(mir, "updated_timestamp", Util.now());
        return Util.success();
    }

    /** RJCTRFI user, project, request_id, reason label, remarks. */
    private static JSONObject reject(Store store, String[] p) {
        need(p, 5, "RJCTRFI");
        store.user(p[0]);
        JSONObject mir = Store.find(store.mirs, p[2], "MIR");
        put(mir, "is_rejected", "1");
        put(mir, "reject_reason", p[3]);
        put(mir, "reject_comment", p[4]);
        put(mir, "engineer_name", store.userName(p[0]));
        put(mir, "updated_timestamp", Util.now());
        return Util.success();
    }

    /**
     * UPDATERFI project, user, request_id, "regular", mtc true/false, tag, remarks, status label, hold label
     * or project, user, request_id, "other", specs, nature, tests, recommend, remarks, status label, hold label.
     */
    private static JSONObject update(Store store, String[] p) {
        need(p, 4, "UPDATERFI");
        store.user(p[1]);
        JSONObject mir = Store.find(store.mirs, p[2], "MIR");
        String remarks;
        String status;
        String hold;
        if (p[3].equals("other")) {
            need(p, 11, "UPDATERFI other");
            put(mir, "tech_specs_available", p[4]);
            put(mir, "nature_of_inspection", p[5]);
            put(mir, "tests_carried_out", p[6]);
            put(mir, "recommend_approval", p[7]);
            remarks = p[8];
            status = p[9];
            hold = p[10];
        } else {
            need(p, 9, "UPDATERFI regular");
            put(mir, "mtc_available", p[4].equalsIgnoreCase("true") ? "1" : "0");
            put(mir, "mtc_tag", p[5]);
            remarks = p[6];
            status = p[7];
            hold = p[8];
        }
        int closure = CLOSURE_LABELS.indexOf(status.trim().toUpperCase());
        put(mir, "closure_status", closure < 0 ? "-1" : String.valueOf(closure + 1));
        int holdIndex = -1;
        for (int i = 0; i < HOLD_LABELS.size(); i++) {
            if (HOLD_LABELS.get(i).equalsIgnoreCase(hold.trim())) holdIndex = i;
        }
        // ON HOLD with an unknown reason counts as "Unable To Decide".
        put(mir, "on_hold_status", closure == 2 ? String.valueOf(Math.max(holdIndex, 0) + 1) : "0");
        put(mir, "engg_remarks", remarks);
        if (str(mir, "assigned_user_id").equals("0")) {
            put(mir, "status", "1");
            put(mir, "assigned_user_id", p[1]);
            put(mir, "engineer_name", store.userName(p[1]));
        }
        put(mir, "updated_timestamp", Util.now());
        return Util.success();
    }

    /** ADDSAMPLE user, project, request_id, sample_id, material, test_id, ok, remarks, lab_name. */
    private static JSONObject addSample(Store store, String[] p) {
        need(p, 9, "ADDSAMPLE");
        store.user(p[0]);
        store.project(p[1]);
        store.samples.add(obj("user_id", p[0], "project_id", p[1], "request_id", p[2], "sample_id", p[3],
                "material", p[4], "test_id", p[5], "ok", p[6], "remarks", p[7], "lab_name", p[8],
                "lab_result", "", "submitted_time", Util.now()));
        return Util.success();
    }

    /** EXTUPDATE user, project, group_id, sample_id, result, ok. */
    private static JSONObject labResult(Store store, String[] p) {
        need(p, 6, "EXTUPDATE");
        store.user(p[0]);
        JSONObject sample = null;
        for (JSONObject s : store.samples) {
            if (str(s, "sample_id").equals(p[3])) sample = s;
        }
        if (sample == null) {
            sample = obj("user_id", p[0], "project_id", p[1], "sample_id", p[3], "submitted_time", Util.now());
            store.samples.add(sample);
        }
        put(sample, "group_id", p[2]);
        put(sample, "lab_result", p[4]);
        put(sample, "lab_ok", p[5]);
        put(sample, "lab_result_time", Util.now());
        return Util.success();
    }

    /** 601: last sample time per test of a material/vendor and the total quantity raised. */
    private static JSONObject testHistory(Store store, PortalServer.Request r) {
        String projectId = r.get("project_id");
        String material = r.get("mat_name");
        String vendor = r.opt("vendor", "");
        store.project(projectId);
        JSONObject tests = new JSONObject();
        for (String t : r.opt("testIds", "").split(",")) {
            String testId = t.trim().replace("'", "");
            if (testId.isEmpty()) continue;
            for (JSONObject s : store.samples) {
                if (projectId.equals(str(s, "project_id")) && material.equals(str(s, "material"))
                        && testId.equals(str(s, "test_id"))) {
                    put(tests, testId, obj("submitted_time", str(s, "submitted_time")));
                }
            }
        }
        double total = 0;
        for (JSONObject mir : store.mirs.values()) {
            if (projectId.equals(str(mir, "project_id")) && material.equals(str(mir, "material_id"))
                    && vendor.equals(str(mir, "vendor_name_if_other"))) {
                try {
                    total += Double.parseDouble(str(mir, "material_metrics"));
                } catch (NumberFormatException ignored) {
                    // a quantity that is not a number adds nothing
                }
            }
        }
        return obj("tests", tests, "materialInfo", obj("TOTAL", String.valueOf((long) total)));
    }
}
