/*
 * Shows the signed-in user's projects as a list with per-project RFI counts, and keeps the local
 * Realm store in step with the server. On create it restores the user from Realm, asks the server
 * for the project list (whose reply replaces every stored Project and installs a new adapter) and
 * shows whatever projects are already stored. On each resume, and from the download menu item, it
 * fetches project permissions and pending material RFIs again; saving the RFIs reloads the list so
 * the counts refresh. The three download flags are shared by the network callbacks and cleared on
 * resume. Decoded SMS text can also change the status or on-hold state of a stored RFI, found by
 * group id.
 */
package com.evlavio.qc.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.api.response.AsyncResponse;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.constant.APP_CONSTANT;
import com.evlavio.qc.data.ActivityRFI;
import com.evlavio.qc.data.ActivityRFIHistory;
import com.evlavio.qc.data.CubeTest;
import com.evlavio.qc.data.Project;
import com.evlavio.qc.data.ProjectPermissions;
import com.evlavio.qc.data.RFI;
import com.evlavio.qc.data.User;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.adapter.HomeProjectListAdapter;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements AsyncResponse so a background task can hand message bodies back through
 * processFinish.
 */
public class HomeActivity extends GEMActivity implements AsyncResponse {

    private RecyclerView mRecyclerView;

    /**
     * Created on the first non-empty load or on each project-list reply; later loads pass it the
     * new list through updateProjectList instead of replacing it.
     */
    HomeProjectListAdapter adapter;

    /**
     * Each flag turns true when its download's callback runs, on success or on failure, so it
     * marks that the call finished rather than that it worked.
     */
    private boolean preferencesDownloaded = false;
    private boolean materialRFIsDownloaded = false;
    private boolean activityRFIsDownloaded = false;

    /**
     * The base-class hooks below are left empty; this activity does its setup in onCreate and its
     * refreshes in onResume.
     */
    @Override
    protected void checkPermission() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void validate() {

    }

    /**
     * Progress dialog built in onCreate and handed to each adapter this activity creates.
     */
    private AlertDialog spotsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Commons.user may still be null here on a fresh start; fetchNewProjects below reloads it
        // from Realm.
        if (Commons.user != null) {
            Crashlytics.setUserIdentifier(Commons.user.getUserId());
            Crashlytics.setUserName(Commons.user.getFirstName() + " " + Commons.user.getLastName());
            Crashlytics.setUserEmail(Commons.user.getEmail());
        }

        spotsDialog = new SpotsDialog.Builder()
                .setContext(this)
                .build();

        // Toolbar setup is wrapped so a failure only prints a stack trace and the rest of onCreate
        // still runs.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.home_toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For version name 1.2 and version code 5 the title reads APP_NAME followed by " v1.2(5)";
        // if the lookup fails the default title stays.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            getSupportActionBar().setTitle(APP_CONSTANT.APP_NAME + " v" + version + "(" + versionCode + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A vertical linear layout gives one project row per line; the adapter is attached later
        // by loadProjectData or parseAndDisplayProjects.
        mRecyclerView = (RecyclerView) findViewById(R.id.project_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The project request returns through a callback, so loadProjectData shows the stored
        // projects now and the server list replaces them when the reply arrives.
        fetchNewProjects();
        loadProjectData();
    }

    /**
     * The Android lifecycle calls onResume right after onCreate, so on a fresh start the stored
     * data is loaded twice; on return from other screens this reload refreshes the counts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadProjectData();

        // The flags are cleared before the downloads start, so only callbacks from this round can
        // set them again.
        preferencesDownloaded = false;
        materialRFIsDownloaded = false;
        activityRFIsDownloaded = false;

        downloadProjectPreferences();
        downloadMaterialRFIs();
    }

    /**
     * Every download callback calls this; the test combines only the preference and material-RFI
     * flags.
     */
    private void checkDownloadsDone() {
        if (preferencesDownloaded && materialRFIsDownloaded) {
        }
    }

    /**
     * Reads every stored Project, sets each one's update text to its three RFI counts, then fills
     * or refreshes the adapter. With no stored projects the screen is left as it is.
     */
    private void loadProjectData() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<Project> projectRealmResults = realm.where(Project.class).findAll();
        if(projectRealmResults.size() > 0) {

            Project[] projects =
                    projectRealmResults.toArray(
                            new Project[projectRealmResults.size()]);
            ArrayList<Project> projectList = new ArrayList<>(Arrays.asList(projects));

            // setUpdates writes to managed Realm objects, so the loop has to run inside a write
            // transaction.
            realm.beginTransaction();

            RealmResults<RFI> rfis = realm.where(RFI.class).findAll();

            for (int i = 0; i < projectList.size(); i++) {
                Project p = projectList.get(i);
                // The three queries split a project's RFIs: status NEWRFI counts as new; any other
                // status counts as closed when closureStatus is 1, 2 or 4 and as in progress
                // otherwise.
                RealmResults<RFI> newRFIs = realm.where(RFI.class).equalTo("projectId", p.getProjectId()).equalTo("status", "NEWRFI").findAll();
                RealmResults<RFI> inProgressRFIs = realm.where(RFI.class).equalTo("projectId", p.getProjectId())
                        .notEqualTo("status", "NEWRFI")
                        .notEqualTo("closureStatus", "1")
                        .notEqualTo("closureStatus", "2")
                        .notEqualTo("closureStatus", "4").findAll();

                RealmResults<RFI> closedRFIs = realm.where(RFI.class).equalTo("projectId", p.getProjectId())
                        .notEqualTo("status", "NEWRFI")
                        .beginGroup()
                        .equalTo("closureStatus", "1").or()
                        .equalTo("closureStatus", "2").or()
                        .equalTo("closureStatus", "4")
                        .endGroup().findAll();

                // For 2 new, 3 open and 1 closed RFI the text is "New RFI (2)", "In Progress (3)"
                // and "Closed (1)" on three lines.
                projectList.get(i).setUpdates(
                        "New RFI (" + newRFIs.size() + ")"
                        + "\nIn Progress (" + inProgressRFIs.size() + ")" +
                        "\nClosed (" + closedRFIs.size() + ")");
            }

            realm.commitTransaction();

            // Reusing the adapter keeps the same one attached to the RecyclerView, and
            // notifyDataSetChanged redraws the rows.
            if(adapter == null) {
                adapter = new HomeProjectListAdapter(projectList, HomeActivity.this, spotsDialog);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.updateProjectList(projectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads the first stored User into Commons.user before the request, because the request sends
     * its id; with no stored user Commons.user keeps whatever value it had.
     */
    private void fetchNewProjects() {

        Realm realm = Realm.getDefaultInstance();
        RealmResults<User> u = realm.where(User.class).findAll();
        if(u.size() > 0) {
            Commons.user = u.first();
        }

        NetworkService service = new NetworkService();
        service.getprojects(Commons.user.getUserId(),
                new NetworkResponseHandler() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Only a JSON object reply is handled; parseAndDisplayProjects replaces
                        // the stored projects with it.
                        Log.v("HOME", response.toString());
                        parseAndDisplayProjects(response);
                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onSuccess(JSONArray response) {

                    }
                });


    }

    /**
     * Requests READ_SMS with request code 1 when it is not granted, unless the platform says a
     * rationale should be shown first; when it is already granted it goes straight to the
     * material-RFI download.
     */
    private void checkForSMSAsync() {

        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.READ_SMS)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.READ_SMS},
                        1);
            }
        } else {
            downloadMaterialRFIs();
        }
    }

    /**
     * Each message body is searched for a Base64 payload between the last ". " and the first
     * "XXXX", which is decoded and routed by keyword; empty bodies are skipped.
     */
    @Override
    public void processFinish(Object[] result) {
        if (result != null && result.length > 0) {
            for (int i = 0; i < result.length; i++) {
                String msg = (String) result[i];
                Log.d("SMS R", msg);
                if (msg.length() > 0) {
                    int idxend = msg.indexOf("XXXX");
                    int idxstart = msg.lastIndexOf(". ");

                    // idxstart <= idxend requires the last ". " to come before the first "XXXX"; a
                    // message lacking either marker, or with them in the other order, is skipped.
                    if (idxstart != -1 && idxend != -1 && idxstart < msg.length() &&
                            idxend < msg.length() && idxstart <= idxend) {
                        // For "Info. <payload> XXXX" the slice starts at the period and ends just
                        // before the first X, so it holds the period, the spaces and the payload.
                        String text = msg.substring(idxstart, idxend);
                        try {
                            String trimmedText = text.trim();
                            byte[] data = trimmedText.getBytes();
                            // Android's Base64.decode throws on input it cannot decode; the catch
                            // below then only logs the text, so such messages change nothing.
                            text = new String(Base64.decode(data, Base64.DEFAULT));

                            Log.d("SMS G", text);
                            if (text.length() > 0) {
                                // Keywords are matched case-insensitively anywhere in the decoded
                                // text and checked in this order, so text containing newrfi is
                                // ignored even if it also holds another keyword.
                                if (text.toLowerCase().contains("newrfi")) {
                                    // ignore
                                } else if (text.toLowerCase().contains("rfiacpt")) {
                                    processRFIAcceptMsg(text);
                                } else if (text.toLowerCase().contains("rfiupdt")) {
                                    processRFIUpdtMsg(text);
                                }
                            }
                        } catch (Exception e) {
                            // not a base64 string
                            Log.e("B64", "Error decoding base 64 string : " + text);
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects at least six comma-separated fields (type, RFI type, group id, request id, status,
     * on-hold status) and changes only the on-hold status of the first stored RFI with that group
     * id. With the limit of 10, text after the ninth comma stays inside the tenth field; fewer
     * fields or an unknown group id change nothing.
     */
    private void processRFIUpdtMsg(String text) {
        String[] rfiDataArr = text.split(",", 10);
        if(rfiDataArr.length > 5) {
            String msg_intent_type = rfiDataArr[0];
            String msg_rfi_type = rfiDataArr[1];
            String groupId = rfiDataArr[2];
            String requestId = rfiDataArr[3];
            String status = rfiDataArr[4];
            String onHoldStatus = rfiDataArr[5];

            Realm realm = Realm.getDefaultInstance();
            RealmResults<RFI> rfiRealmResults = realm.where(RFI.class).equalTo("groupId", groupId).findAll();
            if (rfiRealmResults.size() > 0) {
                Log.e("RFIACPT", "RFI with group id " + groupId + " already exists. Updating entry");

                realm.beginTransaction();
                rfiRealmResults.get(0).setOnHoldStatus(onHoldStatus);
                realm.commitTransaction();
            }
            realm.close();
        }

    }

    /**
     * Needs at least three fields, the third being the group id; the first stored RFI with it gets
     * status IN PROGRESS, which moves it out of the new count in loadProjectData and into in
     * progress or closed by its closureStatus.
     */
    private void processRFIAcceptMsg(String text) {
        String[] rfiDataArr = text.split(",", 10);
        if(rfiDataArr.length > 2) {
            String msg_intent_type = rfiDataArr[0];
            String msg_rfi_type = rfiDataArr[1];
            String groupId = rfiDataArr[2];

            Realm realm = Realm.getDefaultInstance();
            RealmResults<RFI> rfiRealmResults = realm.where(RFI.class).equalTo("groupId", groupId).findAll();
            if (rfiRealmResults.size() > 0) {
                Log.e("RFIACPT", "RFI with group id " + groupId + " already exists. Updating entry");

                realm.beginTransaction();
                rfiRealmResults.get(0).setStatus("IN PROGRESS");
                realm.commitTransaction();
            }
            realm.close();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Confirming deletes every Realm object, the stored user included, then opens the splash
        // screen and finishes this activity so Back does not return to it.
        if (id == R.id.menu_logout) {
            new AlertDialog.Builder(this)
                    .setTitle(APP_CONSTANT.APP_NAME)
                    .setMessage("Confirm Logout ?")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            realm.deleteAll();
                            realm.commitTransaction();

                            Intent i = new Intent();
                            i.setClass(HomeActivity.this, SplashscreenActivity.class);
                            startActivity(i);
                            finish();

                        }
                    })
                    .setNegativeButton(android.R.string.no, null).show();
            return true;
        } else if(id == R.id.download_pending) {
            downloadProjectPreferences();
            downloadMaterialRFIs();

            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Each of the three callbacks sets preferencesDownloaded; only a JSON object reply is saved.
     */
    private void downloadProjectPreferences() {
        NetworkService service = new NetworkService();
        service.getprojectpreferences(Commons.user.getUserId(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d("get prefs", response.toString());
                saveProjectPreferences(response);

                preferencesDownloaded = true;
                checkDownloadsDone();
            }

            @Override
            public void onSuccess(JSONArray response) {
                preferencesDownloaded = true;
                checkDownloadsDone();
            }

            @Override
            public void onFailure() {
                Log.d("get prefs", "fail2");
                preferencesDownloaded = true;
                checkDownloadsDone();
            }
        });
    }

    /**
     * Writes one ProjectPermissions per entry of the permissions array, passing rfi_blocking,
     * gem_qce and contractor_qce with 0 when a key is absent. The finally block commits whatever
     * was written before an exception, so a failure part way keeps the earlier entries.
     */
    private void saveProjectPreferences(JSONObject jObject) {
        if (jObject == null) {
            return;
        }
        if (!jObject.has("permissions")) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            JSONArray prefs = jObject.getJSONArray("permissions");
            if (prefs != null && prefs.length() > 0) {
                realm.beginTransaction();
                for (int i = 0; i < prefs.length(); i++) {
                    JSONObject jOb = prefs.getJSONObject(i);
                    int rfiBlocking = jOb.optInt("rfi_blocking", 0);
                    int gemQCEEnabled = jOb.optInt("gem_qce", 0);
                    int contractorQCEEnabled = jOb.optInt("contractor_qce", 0);

                    ProjectPermissions.fromJson(realm, jOb, rfiBlocking, gemQCEEnabled, contractorQCEEnabled);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm.isInTransaction()) {
                realm.commitTransaction();
            }
            realm.close();
        }
    }

    /**
     * Same pattern as the preference download: every callback sets materialRFIsDownloaded and only
     * a JSON object reply is saved.
     */
    private void downloadMaterialRFIs() {
        NetworkService service = new NetworkService();
        service.donwloadpendingrequests(Commons.user.getUserId(),
                new NetworkResponseHandler() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        materialRFIsDownloaded = true;
                        checkDownloadsDone();
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        Log.d("getpend", response.toString());
                        savedMaterialRFIs(response);

                        materialRFIsDownloaded = true;
                        checkDownloadsDone();
                    }

                    @Override
                    public void onFailure() {
                        Log.e("donwload pending task", "failure");
                        materialRFIsDownloaded = true;
                        checkDownloadsDone();
                    }
                });
    }

    /**
     * Stores each entry of requests through RFI.fromJson and renames server status "0" to NEWRFI,
     * the value loadProjectData counts as new. On an error a toast is shown, but the finally block
     * still commits the entries written so far.
     */
    private void savedMaterialRFIs(JSONObject response) {
        if (response == null) {
            return;
        }
        if (!response.has("requests")) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            JSONArray res = response.getJSONArray("requests");
            realm.beginTransaction();

            for (int i = 0; i < res.length(); i++) {
                JSONObject jOb = res.getJSONObject(i);
                RFI rfi = RFI.fromJson(realm, jOb);
                if (rfi.getStatus().equalsIgnoreCase("0")) {
                    rfi.setStatus("NEWRFI");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(HomeActivity.this,
                    "There was some error downloading the latest RFI's. Please check your connectivity and try again",
                    Toast.LENGTH_SHORT).show();

        } finally {
            if (realm.isInTransaction()) {
                realm.commitTransaction();
            }
            realm.close();

            // Reloading inside finally refreshes the counts after both success and failure.
            loadProjectData();
        }
    }

    /**
     * Follows the same pattern as the other downloads, setting activityRFIsDownloaded from every
     * callback.
     */
    private void downloadActivityRFIs() {
        NetworkService service = new NetworkService();
        service.downloadpending_activityrequests(Commons.user.getUserId(),
                new NetworkResponseHandler() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        activityRFIsDownloaded = true;
                        checkDownloadsDone();
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        Log.d("down-act-rfi", response.toString());
                        saveActivityRFIs(response);

                        activityRFIsDownloaded = true;
                        checkDownloadsDone();
                    }

                    @Override
                    public void onFailure() {
                        Log.e("down-act-rfi", "failure");
                        activityRFIsDownloaded = true;
                        checkDownloadsDone();
                    }
                });
    }

    /**
     * Replaces all stored ActivityRFI and ActivityRFIHistory rows with the reply, and for each
     * request adds its history and cube_tests entries when the key is present and not null. Any
     * exception cancels the transaction, which undoes the deletes and keeps the old rows.
     */
    private void saveActivityRFIs(JSONObject response) {
        Realm realm = Realm.getDefaultInstance();
        try {
            JSONArray res = response.getJSONArray("requests");
            realm.beginTransaction();

            RealmResults<ActivityRFI> activityRFIRealmResults = realm.where(ActivityRFI.class).findAll();
            activityRFIRealmResults.deleteAllFromRealm();

            RealmResults<ActivityRFIHistory> activityRFIHistoryRealmResults = realm.where(ActivityRFIHistory.class).findAll();
            activityRFIHistoryRealmResults.deleteAllFromRealm();

            for(int i = 0; i < res.length(); i++) {
                JSONObject jOb = res.getJSONObject(i);
                ActivityRFI.fromJson(realm, jOb);

                if(jOb.has("history") && !jOb.isNull("history")) {
                    JSONArray history = jOb.getJSONArray("history");
                    for(int j = 0; j < history.length(); j++) {
                        ActivityRFIHistory.fromJson(realm, history.getJSONObject(j));
                    }
                }

                if(jOb.has("cube_tests") && !jOb.isNull("cube_tests")) {
                    JSONArray cube_tests = jOb.getJSONArray("cube_tests");
                    for(int j = 0; j < cube_tests.length(); j++) {
                        CubeTest.fromJson(realm, cube_tests.getJSONObject(j));
                    }
                }
            }

            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
        realm.close();
    }

    /**
     * Deletes every stored Project and rebuilds them from user_projects in one transaction, then
     * attaches a new adapter with the rebuilt list. If parsing fails part way the transaction is
     * cancelled, so the earlier projects and adapter stay.
     */
    private void parseAndDisplayProjects(JSONObject object) {

        Realm realm = Realm.getDefaultInstance();

        ArrayList<Project> projectArrayList = new ArrayList<>();

        try {
            JSONArray array = object.getJSONArray("user_projects");

            realm.beginTransaction();

            RealmResults<Project> projectRealmResults = realm.where(Project.class).findAll();
            projectRealmResults.deleteAllFromRealm();

            for (int i = 0; i < array.length(); i++) {
                JSONObject proJson = array.getJSONObject(i);
                Project projectObj = Project.fromJson2(realm, proJson);

                projectArrayList.add(projectObj);
            }

            realm.commitTransaction();

            adapter = new HomeProjectListAdapter(projectArrayList, HomeActivity.this, spotsDialog);
            mRecyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }
}
