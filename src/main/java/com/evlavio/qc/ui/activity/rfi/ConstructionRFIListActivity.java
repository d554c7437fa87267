/*
 * Downloads the user's activity RFIs for the current project in pages, stores them with their
 * history and cube tests in Realm, and lists them by highest request_id first. last_index is the
 * offset sent with each download and grows by the number of requests saved, so each tap on the
 * next button asks for the following page. Two filters combine: the tab strip picks a stage, and
 * the type button sets statusFilter and allOkFilter. A tab change or a saved download resets the
 * type filter to ALL. loadRFI rebuilds the query, feeds the adapter, writes the count onto the
 * type button and refreshes the per-stage counts in the tab titles. One Realm instance, opened in
 * onCreate and closed in onDestroy, serves all queries and writes.
 */
package com.evlavio.qc.ui.activity.rfi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.ActivityRFI;
import com.evlavio.qc.data.ActivityRFIHistory;
import com.evlavio.qc.data.CubeTest;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.adapter.ActivityRFIListAdapter;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConstructionRFIListActivity extends GEMActivity  {

    private RecyclerView mRecyclerView;
    private NavigationTabStrip nts;
    private AppCompatButton rfi_show_type;
    private AppCompatButton btnNext;

    private ActivityRFIListAdapter adapter;
    /**
     * Empty strings mean no filter. Otherwise they hold the status and allOK values matched by
     * applyStatusFilterToQuery.
     */
    private String statusFilter = "";
    private String allOkFilter = "";
    /**
     * The download offset. It starts at 0, so the first request asks from the start.
     */
    private int last_index = 0;

    /**
     * Kept open for the activity's lifetime because the adapter holds RealmResults from it.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_rfi_list);
        realm = Realm.getDefaultInstance();

        // Any exception here, such as when no action bar is present, is only logged so that the
        // screen still loads.
        try {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch(Exception ex) {
            Log.e("RFIListActivity", "setDisplayHomeAsUpEnabled > null pointer exception");
        }

        this.rfi_show_type = (AppCompatButton) findViewById(R.id.rfi_show_type);
        this.nts = (NavigationTabStrip) findViewById(R.id.rfi_list_tabbar);
        this.nts.setBackgroundColor(ContextCompat.getColor(this, R.color.app_lg_gray));

        mRecyclerView = (RecyclerView) findViewById(R.id.rfi_list_recycle_view);
        btnNext = (AppCompatButton)findViewById(R.id.btn_load_next);

        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        nts.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String s, int i) {

            }

            @Override
            public void onEndTabSelected(String s, int i) {
                // Switching stage clears the status filters, so the new tab first shows every
                // status.
                statusFilter = "";
                allOkFilter = "";
                rfi_show_type.setText("ALL");
                loadRFI();
            }
        });

        rfi_show_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ConstructionRFIListActivity.this);
                builder.setTitle("Choose type of RFI");

                // Indexes map to the switch below. "In Progress" is stored as "ACCEPTED", and both
                // closed options set status to "CLOSED" and differ only in allOkFilter.
                String[] options = new String[]{"All", "Pending", "In Progress", "Closed (OK)", "Closed (NOT-OK)", "Rejected"};
                builder.setItems(options, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                statusFilter = "";
                                allOkFilter = "";
                                rfi_show_type.setText("ALL");
                                break;

                            case 1:
                                statusFilter = "PENDING";
                                allOkFilter = "";
                                // The button briefly holds the raw status value. loadRFI reads it
                                // back and rewrites it as a display label with a count.
                                rfi_show_type.setText(statusFilter);
                                break;

                            case 2:
                                statusFilter = "ACCEPTED";
                                allOkFilter = "";
                                rfi_show_type.setText(statusFilter);
                                break;

                            case 3:
                                statusFilter = "CLOSED";
                                allOkFilter = "OK";
                                rfi_show_type.setText(statusFilter);
                                break;

                            case 4:
                                statusFilter = "CLOSED";
                                allOkFilter = "NOT-OK";
                                rfi_show_type.setText(statusFilter);
                                break;

                            case 5:
                                statusFilter = "REJECTED";
                                allOkFilter = "";
                                rfi_show_type.setText(statusFilter);
                                break;

                            default:
                                break;
                        }

                        // The list is reloaded after every pick.
                        loadRFI();
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(true);

                builder.create().show();
            }
        });


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadActivityRFI();
            }
        });

        // Fetches the first page as soon as the screen opens.
        downloadActivityRFI();
    }

    private void downloadActivityRFI() {
        // The dialog is hidden in each of the three callbacks.
        final AlertDialog progressDialog = new SpotsDialog.Builder().setContext(this).setMessage("Please wait").build();
        progressDialog.show();

        NetworkService ns = new NetworkService();

        ns.download_activity_rfi(Commons.user.getUserId(), Commons.project.getProjectId(), this.last_index, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                progressDialog.hide();
                // Only a JSONObject reply is saved; an array reply just hides the dialog.
                saveActivityRFIs(response);
            }

            @Override
            public void onSuccess(JSONArray response) {
                progressDialog.hide();
            }

            @Override
            public void onFailure() {
                progressDialog.hide();
            }
        });
    }

    private void saveActivityRFIs(JSONObject response) {
        Realm db = realm;

        try {
            // The reply must have a "requests" array. If it is missing, the exception comes before
            // the transaction begins, so the catch block has nothing to cancel.
            JSONArray list = response.getJSONArray("requests");

            // A whole page, including histories and tests, is written in one transaction. A
            // failure cancels all of it and leaves last_index unchanged, so the same page can be
            // retried.
            db.beginTransaction();

            for (int i = 0; i < list.length(); i++) {
                JSONObject aReq = list.getJSONObject(i);

                ActivityRFI.fromJson(db, aReq);

                // add history
                if (aReq.has("history") && !aReq.isNull("history")) {
                    JSONArray histories = aReq.getJSONArray("history");

                    for (int k = 0; k < histories.length(); k++) {
                        ActivityRFIHistory.fromJson(db, histories.getJSONObject(k));
                    }
                }

                // add tests
                if (aReq.has("cube_tests") && !aReq.isNull("cube_tests")) {
                    JSONArray tests = aReq.getJSONArray("cube_tests");

                    for (int k = 0; k < tests.length(); k++) {
                        CubeTest.fromJson(db, tests.getJSONObject(k));
                    }
                }
            }

            db.commitTransaction();

            // The offset grows only after the commit. For example, 0 plus 20 saved requests gives
            // 20 for the next call. An empty page leaves the offset as it was.
            if (list.length() > 0) {
                this.last_index += list.length();
            }

            // The filters reset so that the newly saved rows are visible regardless of the
            // previous type choice.
            statusFilter = "";
            allOkFilter = "";
            rfi_show_type.setText("ALL");

            loadRFI();
        }
        catch(Exception ex) {
            if (db.isInTransaction()) {
                db.cancelTransaction();
            }
            ex.printStackTrace();
            Toast.makeText(this, "Could not save the downloaded RFIs", Toast.LENGTH_SHORT).show();
        }
    }

    public void loadRFI() {
        RealmQuery<ActivityRFI> query = realm.where(ActivityRFI.class).equalTo("projectId", Commons.project.getProjectId());

        // apply filters
        int index = nts.getTabIndex();
        // A tab index of -1 is treated as the first tab, ALL.
        if (index == -1) {
            index = 0;
        }

        // The strip index is used as the enum ordinal, so the tab order must match ALL, PRE,
        // DURING, POST.
        Tabs currentTab = Tabs.values()[index];

        query = applyStatusFilterToQuery(query);
        query = applyFiltersToQuery(query, currentTab);

        // Results are ordered by request_id, highest first.
        RealmResults<ActivityRFI> rows = query.findAll().sort("request_id", Sort.DESCENDING);

        // The adapter is created once; later loads give it the new results and redraw the list.
        if (adapter == null) {
            adapter = new ActivityRFIListAdapter(rows, this);

            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateList(rows);
            adapter.notifyDataSetChanged();
        }

        // The label is rebuilt from the raw value the button holds. For example, after "Closed
        // (NOT-OK)" the button holds "CLOSED" and allOkFilter is "NOT-OK", so the text becomes
        // "CLOSED (NOT-OK)"; "ACCEPTED" becomes "IN PROGRESS".
        String status = rfi_show_type.getText().toString();
        if (status.equalsIgnoreCase("ACCEPTED")) {
            status = "IN PROGRESS";

        } else if (status.equalsIgnoreCase("CLOSED")) {

            if (allOkFilter.equalsIgnoreCase("NOT-OK")) {
                status = "CLOSED (NOT-OK)";
            } else {
                status = "CLOSED (OK)";
            }
        }

        // Produces text such as "PENDING (3)".
        rfi_show_type.setText((status + " (" + rows.size() + ")"));

        this.setCounts();
    }

    private void setCounts() {

        // The tab counts filter by stage only, so they ignore the status filter shown on the type
        // button.
        String[] titles = new String[]{"ALL", "PRE", "DURING", "POST"};

        int a = getCount(Tabs.ALL);
        int b = getCount(Tabs.PRE);
        int c = getCount(Tabs.DURING);
        int d = getCount(Tabs.POST);


        titles[0] = titles[0] + " (" + a + ")";
        titles[1] = titles[1] + " (" + b + ")";
        titles[2] = titles[2] + " (" + c + ")";
        titles[3] = titles[3] + " (" + d + ")";

        nts.setTitles(titles);
    }

    private int getCount(Tabs tab) {
        // The query is limited to the current project, like the list query, and then runs
        // separately for the given stage.
        RealmQuery<ActivityRFI> query = realm.where(ActivityRFI.class).equalTo("projectId", Commons.project.getProjectId());
        query = this.applyFiltersToQuery(query, tab);
        return query.findAll().sort("request_id", Sort.DESCENDING).size();
    }

    private RealmQuery<ActivityRFI> applyStatusFilterToQuery(RealmQuery<ActivityRFI> query) {
        if(this.statusFilter.length() > 0) {
            // The filter values contain no * or ? wildcards, so like needs the whole field value
            // to match.
            query.like("status",this.statusFilter);
        }
        if(this.allOkFilter.length() > 0) {
            query.like("allOK",this.allOkFilter);
        }

        return query;
    }

    private RealmQuery<ActivityRFI> applyFiltersToQuery(RealmQuery<ActivityRFI> query, Tabs selectedTab) {
        switch(selectedTab) {
            case PRE:
                // Each stage tab keeps only rows whose activityStage matches the tab name.
                query.like("activityStage","PRE");
                break;

            case DURING:
                query.like("activityStage","DURING");
                break;

            case POST:
                query.like("activityStage","POST");
                break;

            case ALL:
                // no filter
                break;
        }

        return query;
    }

    private enum Tabs {
        /**
         * Each value equals the constant's ordinal, which is what loadRFI uses to turn a tab index
         * into a constant.
         */
        ALL(0),PRE(1),DURING(2),POST(3);
        private final int value;

        private Tabs(int value){
            this.value = value;
        }
        public int val(){
            return this.value;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the shared instance before the activity is torn down; nothing reads from it after
        // this.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * These hooks are empty; setup is done directly in onCreate.
     */
    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void checkPermission() {

    }

    @Override
    protected void validate() {

    }
}
