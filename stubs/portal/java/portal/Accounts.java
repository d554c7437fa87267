// Stand-in for the app's back-end portal: login, projects, project preferences, push token (2, 29, 313, 602).
package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import static portal.Util.obj;
import static portal.Util.put;
import static portal.Util.str;

final class Accounts {
    private Accounts() {
    }

    static void register(final Store store, Map<Integer, PortalServer.Api> apis) {
        apis.put(2, r -> login(store, r.get("username"), r.get("password")));
        apis.put(29, r -> projects(store, r.get("user_id")));
        apis.put(313, r -> preferences(store, r.get("user_id")));
        apis.put(602, r -> {
            put(store.users.get(r.get("user_id")), "google_token", r.get("token"));
            return new JSONObject();
        });
    }

    /** The user's row, or {"row": false} (wrong user name or password), which the app reports as a failed login. */
    private static JSONObject login(Store store, String username, String password) throws JSONException {
        for (JSONObject u : store.users.values()) {
            if (str(u, "username").equals(username) && str(u, "password").equals(password))
                return obj("row", put(new JSONObject(u.toString()), "password", ""));
        }
        return obj("row", false);
    }

    private static JSONObject projects(Store store, String userId) {
        JSONArray list = new JSONArray();
        for (Store.Project p : store.projectsOf(userId)) {
            JSONObject row = Util.copy(p.info);
            put(row, "role", str(p.members.get(userId), "role"));
            put(row, "user_id", userId);
            list.put(row);
        }
        return obj("user_projects", list);
    }

    /** One row per project of the user; user_permissions and snagging_permissions are JSON text. */
    private static JSONObject preferences(Store store, String userId) {
        JSONArray list = new JSONArray();
        for (Store.Project p : store.projectsOf(userId)) {
            JSONObject m = p.members.get(userId);
            list.put(obj(
                    "project_id", Integer.parseInt(p.id()),
                    "role", m.optInt("role"),
                    "rfi_blocking", m.optInt("rfi_blocking"),
                    "gem_qce", m.optInt("gem_qce"),
                    "contractor_qce", m.optInt("contractor_qce"),
                    "user_permissions", m.optJSONArray("user_permissions").toString(),
                    "snagging_permissions", m.optJSONObject("snagging_permissions").toString()));
        }
        return obj("permissions", list);
    }
}
