// Stand-in for the app's back-end portal: the in-memory state, seeded from seed.json.
package portal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static portal.Util.str;

public class Store {
    /** Seed-only keys of a user that are not part of the login row. */
    private static final String[] USER_KEYS = {"active", "address1", "address2", "apns_token", "client_id",
            "date_added", "email", "first_name", "gem_user", "google_token", "instruction", "last_name",
            "phone", "profile_pic", "user_id", "user_type", "username"};
    private static final String[] PROJECT_KEYS = {"project_id", "project_name", "project_code", "location",
            "client_id", "creator", "date_added", "pm_id", "work_order_no"};

    /** A project: its row, its members' permissions and its masters. */
    static class Project {
        JSONObject info;
        final Map<String, JSONObject> members = new LinkedHashMap<>();
        JSONObject materials;
        JSONArray structure;
        JSONArray activities;
        JSONArray checkLists;

        String id() {
            return str(info, "project_id");
        }

        String code() {
            return str(info, "project_code");
        }
    }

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
    final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    static Store load(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        Store store = new Store();
        try {
            store.seed(new JSONObject(text));
        } catch (org.json.JSONException e) {
            throw new IOException("bad seed " + seedPath + ": " + e.getMessage(), e);
        }
        return store;
    }

    private void seed(JSONObject root) throws org.json.JSONException {
        JSONArray us = root.getJSONArray("users");
        for (int i = 0; i < us.length(); i++) {
            JSONObject u = us.getJSONObject(i);
            users.put(str(u, "user_id"), u);
        }
        JSONArray ps = root.getJSONArray("projects");
        for (int i = 0; i < ps.length(); i++) {
            JSONObject p = ps.getJSONObject(i);
            Project project = new Project();
            project.info = new JSONObject();
            for (String k : PROJECT_KEYS) Util.put(project.info, k, str(p, k));
            JSONArray members = p.getJSONArray("members");
            for (int m = 0; m < members.length(); m++) {
                JSONObject member = members.getJSONObject(m);
                project.members.put(str(member, "user_id"), member);
            }
            project.materials = p.optJSONObject("materials") != null ? p.getJSONObject("materials") : new JSONObject();
            project.structure = p.has("structure") ? p.getJSONArray("structure") : new JSONArray();
            project.activities = p.has("activities") ? p.getJSONArray("activities") : new JSONArray();
            project.checkLists = p.has("checkLists") ? p.getJSONArray("checkLists") : new JSONArray();
            projects.put(project.id(), project);
        }
    }

    int nextId(String kind) {
        Integer n = counters.get(kind);
        int next = n == null ? 1 : n + 1;
        counters.put(kind, next);
        return next;
    }

    /** Display number such as "PRJA/MIR/0001", counted per project and kind. */
    String nextCode(Project project, String kind) {
        return project.code() + "/" + kind + "/" + String.format("%04d", nextId(project.id() + ":" + kind));
    }

    JSONObject user(String userId) {
        JSONObject u = users.get(userId);
        if (u == null) throw Util.notFound("unknown user " + userId);
        return u;
    }

    String userName(String userId) {
        JSONObject u = users.get(userId);
        if (u == null) return "";
        return (str(u, "first_name") + " " + str(u, "last_name")).trim();
    }

    /** The login row: the user's fields, all as strings. */
    JSONObject userRow(JSONObject u) {
        JSONObject row = new JSONObject();
        for (String k : USER_KEYS) Util.put(row, k, str(u, k));
        Util.put(row, "password", "");
        String token = tokens.get(str(u, "user_id"));
        if (token != null) Util.put(row, "google_token", token);
        return row;
    }

    Project project(String projectId) {
        Project p = projects.get(projectId);
        if (p == null) throw Util.notFound("unknown project " + projectId);
        return p;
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

    /** Finds a record by numeric id text. */
    static JSONObject find(TreeMap<Integer, JSONObject> table, String id, String what) {
        JSONObject o;
        try {
            o = table.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null) throw Util.notFound("unknown " + what + " " + id);
        return o;
    }

    /** Material master of a project: {name: {material_id, Units, MTC_Required, Tests}}. */
    JSONObject materialMaster(Project p) {
        return p.materials;
    }

    /** Structure master of a project as the app reads it. */
    JSONObject structMaster(Project p) {
        return Util.obj("array", p.structure, "activities", p.activities, "checkLists", p.checkLists);
    }

    /** The activity whose pre/during/post code equals code, or null. */
    JSONObject activityByCode(Project p, String code) {
        for (int i = 0; i < p.activities.length(); i++) {
            JSONObject a = p.activities.optJSONObject(i);
            if (a == null) continue;
            if (code.equals(str(a, "pre_code")) || code.equals(str(a, "during_code")) || code.equals(str(a, "post_code"))) {
                return a;
            }
        }
        return null;
    }

    /** Any user of the project who is not a GEM user (the contractor side), or "0". */
    String contractorOf(Project p) {
        for (String uid : p.members.keySet()) {
            JSONObject u = users.get(uid);
            if (u != null && !"1".equals(str(u, "gem_user"))) return uid;
        }
        return "0";
    }

    static List<String> keys(JSONObject o) {
        List<String> list = new ArrayList<>();
        Iterator<String> it = o.keys();
        while (it.hasNext()) list.add(it.next());
        return list;
    }
}
