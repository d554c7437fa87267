// Stand-in for the app's back-end portal: the in-memory state, seeded from seed.json.
package portal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static portal.Util.obj;
import static portal.Util.put;
import static portal.Util.str;

public class Store {
    private static final String[] PROJECT_KEYS = {"project_id", "project_name", "project_code", "location",
            "client_id", "creator", "date_added", "pm_id", "work_order_no"};

    /** A project: its row, its members' permissions and its masters. */
    static class Project {
        final JSONObject info = new JSONObject();
        final Map<String, JSONObject> members = new LinkedHashMap<>();
        JSONObject materials;
        JSONArray structure;
        JSONArray activities;
        JSONArray checkLists;

        String id() {
            return str(info, "project_id");
        }
    }

    /** Seeded users: each is the login row (strings only), plus the password it is checked against. */
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, Project> projects = new LinkedHashMap<>();

    final TreeMap<Integer, JSONObject> mirs = new TreeMap<>();
    final List<JSONObject> samples = new ArrayList<>();
    final TreeMap<Integer, JSONObject> wirs = new TreeMap<>();
    final List<JSONObject> wirHistory = new ArrayList<>();
    final List<JSONObject> cubeTests = new ArrayList<>();
    final TreeMap<Integer, JSONObject> observations = new TreeMap<>();
    final List<JSONObject> obsHistory = new ArrayList<>();
    final TreeMap<Integer, JSONObject> ncrs = new TreeMap<>();
    final TreeMap<Integer, JSONObject> snags = new TreeMap<>();
    final List<JSONObject> attachments = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, JSONArray> checklists = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    static Store load(String seedPath) throws Exception {
        JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        Store store = new Store();
        JSONArray us = root.getJSONArray("users");
        for (int i = 0; i < us.length(); i++) {
            store.users.put(us.getJSONObject(i).getString("user_id"), us.getJSONObject(i));
        }
        JSONArray ps = root.getJSONArray("projects");
        for (int i = 0; i < ps.length(); i++) {
            JSONObject p = ps.getJSONObject(i);
            Project project = new Project();
            for (String k : PROJECT_KEYS) put(project.info, k, p.getString(k));
            JSONArray members = p.getJSONArray("members");
            for (int m = 0; m < members.length(); m++) {
                project.members.put(members.getJSONObject(m).getString("user_id"), members.getJSONObject(m));
            }
            project.materials = p.getJSONObject("materials");
            project.structure = p.getJSONArray("structure");
            project.activities = p.getJSONArray("activities");
            project.checkLists = p.getJSONArray("checkLists");
            store.projects.put(project.id(), project);
        }
        return store;
    }

    int nextId(String kind) {
        Integer n = counters.get(kind);
        int next = n == null ? 1 : n + 1;
        counters.put(kind, next);
        return next;
    }

    /** Display number such as "RST/MIR/0001", counted per project and kind. */
    String nextCode(Project project, String kind) {
        return str(project.info, "project_code") + "/" + kind + "/"
                + String.format("%04d", nextId(project.id() + ":" + kind));
    }

    String userName(String userId) {
        JSONObject u = users.get(userId);
        if (u == null) return "";
        return (str(u, "first_name") + " " + str(u, "last_name")).trim();
    }

    List<Project> projectsOf(String userId) {
        List<Project> list = new ArrayList<>();
        for (Project p : projects.values()) {
            if (p.members.containsKey(userId)) list.add(p);
        }
        return list;
    }

    boolean inProjectOf(String userId, JSONObject record) {
        Project p = projects.get(str(record, "project_id"));
        return p != null && p.members.containsKey(userId);
    }

    /** The activity whose pre/during/post code equals code, or null. */
    JSONObject activityByCode(Project p, String code) {
        for (int i = 0; i < p.activities.length(); i++) {
            JSONObject a = p.activities.optJSONObject(i);
            if (code.equals(str(a, "pre_code")) || code.equals(str(a, "during_code")) || code.equals(str(a, "post_code"))) {
                return a;
            }
        }
        return null;
    }

    /** Any user of the project who is not a GEM user (the contractor side), or "0". */
    String contractorOf(Project p) {
        for (String uid : p.members.keySet()) {
            if (!"1".equals(str(users.get(uid), "gem_user"))) return uid;
        }
        return "0";
    }

    /** Puts an MIR/WIR in the engineer's hands. */
    void assign(JSONObject request, String userId) {
        put(request, "assigned_user_id", userId);
        put(request, "engineer_name", userName(userId));
    }

    /** ACPTRFI/ACPTACTRFI: {"status":"1"}, or {"status":"0","by":name} when another engineer has it. */
    JSONObject accept(JSONObject request, String acceptedStatus, String userId) {
        if (str(request, "status").equals(acceptedStatus) && !str(request, "assigned_user_id").equals(userId)) {
            return obj("status", "0", "by", str(request, "engineer_name"));
        }
        put(request, "status", acceptedStatus);
        assign(request, userId);
        put(request, "updated_timestamp", Util.now());
        return obj("status", "1");
    }
}
