// Stand-in for the app's back-end portal: non-conformance reports (315, 1031, 4504; NEWNCR, UPDTNCR).
package portal;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import static portal.Util.obj;
import static portal.Util.put;
import static portal.Util.str;

final class Ncrs {
    /** Per workflow step (stages 1, 3, 5): the data form's text and date, the approval's key group, the actor. */
    private static final String[] TEXT = {"ncr_corrections_recommended", "ncr_corrections_implemented",
            "ncr_corrective_actions"};
    private static final String[] DATE = {"ncr_corrections_date", "ncr_correctiosn_implemented_date",
            "ncr_corrective_actions_date"};
    private static final String[] APPROVAL = {"ncr_corrections", "ncr_corrections_impl", "ncr_corrective_actions"};
    private static final String[] WHO = {"recommendations", "implementations", "actions"};

    private Ncrs() {
    }

    static void register(final Store store, Map<Integer, PortalServer.Api> apis, Map<String, PortalServer.Command> cmds) {
        apis.put(315, r -> obj("allncr", Util.where(store.ncrs.values(), "project_id", r.get("project_id"))));
        apis.put(1031, r -> obj("ncr", ncr(store, r.get("ncr_id"))));
        apis.put(4504, r -> {
            put(ncr(store, r.get("ncr_id")), "ncr_target_date", date(r.get("target_date")));
            return new JSONObject();
        });
        cmds.put("NEWNCR", p -> create(store, p));
        cmds.put("UPDTNCR", p -> update(store, p));
    }

    private static JSONObject ncr(Store store, String ncrId) {
        return store.ncrs.get(Integer.valueOf(ncrId));
    }

    /** "d-M-yyyy" (as the app sends it) to "yyyy-MM-dd HH:mm:ss"; "" stays "". */
    private static String date(String dMy) throws ParseException {
        if (dMy.isEmpty()) return "";
        return new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new SimpleDateFormat("d-M-yyyy").parse(dMy));
    }

    /**
     * NEWNCR user, project, ncr_code, ncr_for, severity, consequence, description, photos "a|b",
     * linked request_id, linked WIR, target date d-M-yyyy, level1, level2, level3. Issued to the linked WIR's
     * contractor, else to the project's.
     */
    private static JSONObject create(Store store, String[] p) throws ParseException {
        Store.Project project = store.projects.get(p[1]);
        String issuedTo = p[8].isEmpty() ? store.contractorOf(project)
                : str(store.wirs.get(Integer.valueOf(p[8])), "client_user_id");
        int id = store.nextId("ncr");
        String code = store.nextCode(project, "NCR");
        store.ncrs.put(id, obj(
                "ncr_id", id,
                "NCR", code,
                "project_id", project.id(),
                "ncr_code", p[2],
                "ncr_for", p[3],
                "ncr_severity", p[4],
                "ncr_consequence", p[5],
                "ncr_description", p[6],
                "ncr_photos", p[7],
                "linked_request_id", p[8],
                "linked_WIR", p[9],
                "ncr_target_date", date(p[10]),
                "level_1", p[11], "level_2", p[12], "level_3", p[13],
                "ncr_issued_by", Integer.parseInt(p[0]),
                "ncr_issuer_name", store.userName(p[0]),
                "ncr_issued_to", Integer.parseInt(issuedTo),
                "ncr_issued_to_name", store.userName(issuedTo),
                "ncr_issued_date", Util.now(),
                "ncr_current_stage", 0));
        return obj("ncr_id", String.valueOf(id), "seq_code", code);
    }

    /**
     * UPDTNCR user, project, ncr_id, new stage, "t1|t2|t3|t4" (data form: new stage 1, 3 or 5) or
     * user, project, ncr_id, new stage, remarks, approved 1/0 (approval of the current stage 1, 3 or 5).
     */
    private static JSONObject update(Store store, String[] p) {
        JSONObject n = ncr(store, p[2]);
        int stage = Integer.parseInt(p[3]);
        String now = Util.now();
        if (p.length == 5) {
            int step = stage / 2;
            put(n, TEXT[step], p[4]);
            put(n, DATE[step], now);
            put(n, WHO[step] + "_by", Integer.parseInt(p[0]));
            put(n, WHO[step] + "_by_name", store.userName(p[0]));
        } else {
            int step = n.optInt("ncr_current_stage") / 2;
            put(n, APPROVAL[step] + "_approved", Integer.parseInt(p[5]));
            put(n, APPROVAL[step] + "_approved_date", now);
            put(n, APPROVAL[step] + "_remark", p[4]);
            put(n, WHO[step] + "_approved_by", Integer.parseInt(p[0]));
            put(n, WHO[step] + "_approved_by_name", store.userName(p[0]));
        }
        put(n, "ncr_current_stage", stage);
        return new JSONObject();
    }
}
