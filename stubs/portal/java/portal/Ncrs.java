// Stand-in for the app's back-end portal: non-conformance reports (315, 1031, 4504; NEWNCR, UPDTNCR).
package portal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import static portal.Util.obj;
import static portal.Util.put;
import static portal.Util.str;

final class Ncrs {
    private Ncrs() {
    }

    static void register(final Store store, Map<Integer, PortalServer.Api> apis, Map<String, PortalServer.Command> cmds) {
        apis.put(315, r -> all(store, r.get("project_id")));
        apis.put(1031, r -> obj("ncr", Store.find(store.ncrs, r.get("ncr_id"), "NCR")));
        apis.put(4504, r -> targetDate(store, r));
        cmds.put("NEWNCR", p -> create(store, p));
        cmds.put("UPDTNCR", p -> update(store, p));
    }

    private static JSONObject all(Store store, String projectId) {
        store.project(projectId);
        JSONArray list = new JSONArray();
        for (JSONObject n : store.ncrs.values()) {
            if (projectId.equals(str(n, "project_id"))) list.put(n);
        }
        return obj("allncr", list);
    }

    /** "d-M-yyyy" (as the app sends it) to "yyyy-MM-dd HH:mm:ss"; "" stays "". */
    private static String convertDate(String text) {
        if (text.trim().isEmpty()) return "";
        try {
            SimpleDateFormat in = new SimpleDateFormat("d-M-yyyy");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(in.parse(text.trim()));
        } catch (ParseException e) {
            throw Util.bad("bad date " + text);
        }
    }

    /**
     * NEWNCR user, project, ncr_code, ncr_for, severity, consequence, description, photos "a|b",
     * linked request_id, linked WIR, target date d-M-yyyy, level1, level2, level3.
     */
    private static JSONObject create(Store store, String[] p) {
        if (p.length < 14) throw Util.bad("NEWNCR needs 14 parameters");
        store.user(p[0]);
        Store.Project project = store.project(p[1]);
        String issuedTo = store.contractorOf(project);
        if (!p[8].trim().isEmpty()) {
            JSONObject wir = store.wirs.get(Util.toInt(p[8], "linked request id"));
            if (wir != null) issuedTo = str(wir, "client_user_id");
        }
        int id = store.nextId("ncr");
        String code = store.nextCode(project, "NCR");
        JSONObject n = obj(
                "ncr_id", id,
                "NCR", code,
                "project_id", project.id(),
                "ncr_code", p[2],
                "ncr_name", "",
                "ncr_for", p[3],
                "ncr_severity", p[4],
                "ncr_consequence", p[5],
                "ncr_description", p[6],
                "ncr_photos", p[7],
                "linked_request_id", p[8],
                "linked_WIR", p[9],
                "ncr_target_date", convertDate(p[10]),
                "level_1", p[11], "level_2", p[12], "level_3", p[13],
                "ncr_issued_by", Util.toInt(p[0], "user id"),
                "ncr_issuer_name", store.userName(p[0]),
                "ncr_issued_to", Util.toInt(issuedTo, "user id"),
                "ncr_issued_to_name", store.userName(issuedTo),
                "ncr_issued_date", Util.now(),
                "ncr_current_stage", 0,
                "action", "");
        for (String group : new String[]{"corrections", "corrections_impl", "corrective_actions"}) {
            put(n, "ncr_" + group + "_approved", 0);
            put(n, "ncr_" + group + "_approved_date", "");
            put(n, "ncr_" + group + "_remark", "");
        }
        for (String k : new String[]{"ncr_corrections_recommended", "ncr_corrections_date",
                "ncr_corrections_implemented", "ncr_correctiosn_implemented_date", "ncr_corrective_actions",
                "ncr_corrective_actions_date"}) {
            put(n, k, "");
        }
        for (String who : new String[]{"recommendations", "implementations", "actions"}) {
            put(n, who + "_by", 0);
            put(n, who + "_by_name", "");
            put(n, who + "_approved_by", 0);
            put(n, who + "_approved_by_name", "");
        }
        store.ncrs.put(id, n);
        return obj("status", "SUCCESS", "ncr_id", String.valueOf(id), "seq_code", code);
    }

    /**
     * UPDTNCR user, project, ncr_id, new stage, "t1|t2|t3|t4" (data form: new stage 1, 3 or 5) or
     * user, project, ncr_id, new stage, remarks, approved 1/0 (approval of the current stage 1, 3 or 5).
     */
    private static JSONObject update(Store store, String[] p) {
        if (p.length < 5) throw Util.bad("UPDTNCR needs 5 or 6 parameters");
        store.user(p[0]);
        JSONObject n = Store.find(store.ncrs, p[2], "NCR");
        int newStage = Util.toInt(p[3], "stage");
        int current = n.optInt("ncr_current_stage");
        if (newStage < 0 || newStage > 6) throw Util.bad("bad stage " + newStage);
        String now = Util.now();
        int uid = Util.toInt(p[0], "user id");
        String name = store.userName(p[0]);
        if (p.length == 5) {
            String text;
            String date;
            String who;
            if (newStage == 1) {
                text = "ncr_corrections_recommended";
                date = "ncr_corrections_date";
                who = "recommendations";
            } else if (newStage == 3) {
                text = "ncr_corrections_implemented";
                date = "ncr_correctiosn_implemented_date";
                who = "implementations";
            } else if (newStage == 5) {
                text = "ncr_corrective_actions";
                date = "ncr_corrective_actions_date";
                who = "actions";
            } else {
                throw Util.bad("no data form leads to stage " + newStage);
            }
            put(n, text, p[4]);
            put(n, date, now);
            put(n, who + "_by", uid);
            put(n, who + "_by_name", name);
        } else {
            int approved = Util.toInt(p[5], "approved");
            String group;
            String who;
            if (current == 1) {
                group = "ncr_corrections";
                who = "recommendations";
            } else if (current == 3) {
                group = "ncr_corrections_impl";
                who = "implementations";
            } else if (current == 5) {
                group = "ncr_corrective_actions";
                who = "actions";
            } else {
                throw new Util.PortalException(409, "nothing to approve at stage " + current);
            }
            put(n, group + "_approved", approved);
            put(n, group + "_approved_date", now);
            put(n, group + "_remark", p[4]);
            put(n, who + "_approved_by", uid);
            put(n, who + "_approved_by_name", name);
        }
        put(n, "ncr_current_stage", newStage);
        return Util.success();
    }

    /** 4504 user_id, ncr_id, project_id, target_date d-M-yyyy. */
    private static JSONObject targetDate(Store store, PortalServer.Request r) {
        store.user(r.get("user_id"));
        JSONObject n = Store.find(store.ncrs, r.get("ncr_id"), "NCR");
        put(n, "ncr_target_date", convertDate(r.get("target_date")));
        return Util.success();
    }
}
