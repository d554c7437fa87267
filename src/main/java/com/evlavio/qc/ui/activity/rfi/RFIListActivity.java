/*
 * Lists the current project's RFIs under four filter tabs and refreshes them from the server. Each
 * resume or tab change calls fetchMaterialRFI, which shows a progress dialog and downloads RFIs. A
 * JSON object reply goes to savedMaterialRFIs, which replaces the stored RFI records in Realm in
 * one transaction and then calls loadRFI to query the selected tab's records into the adapter.
 * setCounts re-runs the same filters per tab to put counts in the tab titles, and mRealm stays
 * open until onDestroy because the adapter holds managed RFI objects.
 */
package com.evlavio.qc.ui.activity.rfi;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.RFI;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.adapter.RFIListAdapter;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class RFIListActivity extends GEMActivity  {


    private RFIListAdapter adapter; //The adapter for displaying the list of RFIs

    private AlertDialog spotsDialog; //The dialog to display on overlay
    private RecyclerView mRecyclerView; //The recycler view for showing the list


    private NavigationTabStrip nts;

    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rfi_list);

        try {
            // getActionBar returns null when the theme has no action bar; the catch logs that
            // instead of crashing.
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch (Exception ex) {
            Log.e("RFIListActivity", "setDisplayHomeAsUpEnabled > null pointer exception");
        }

        spotsDialog = new SpotsDialog.Builder()
                .setContext(RFIListActivity.this)
                .build();

        nts = (NavigationTabStrip) findViewById(R.id.rfi_list_tabbar);
        nts.setBackgroundColor(ContextCompat.getColor(RFIListActivity.this, R.color.app_lg_gray));

        mRecyclerView = (RecyclerView) findViewById(R.id.rfi_list_recycle_view);
        // use a linear layout manager
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);

        nts.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String title, int index) {

            }

            @Override
            public void onEndTabSelected(String title, int index) {
                // Every tab change downloads again rather than only re-filtering the stored data.
                fetchMaterialRFI();
            }
        });

        // Index 1 is IN_PROGRESS in Tabs, so the screen opens on the In Progress tab.
        nts.setTabIndex(1);
    }

    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    @Override
    protected void validate() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here also refreshes the list whenever the user returns from another screen.
        fetchMaterialRFI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Downloads the material RFIs of the current user and project and stores them
     */
    private void fetchMaterialRFI(){
        spotsDialog.show();
        new NetworkService().downloadMaterialRFI(Commons.user.getUserId(), Commons.project.getProjectId(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray response) {
                // An array reply only hides the dialog; nothing is stored and the list is not
                // reloaded.
                spotsDialog.hide();
            }

            @Override
            public void onSuccess(JSONObject response) {
                spotsDialog.dismiss();
                Log.d("getpend", response.toString());
                savedMaterialRFIs(response);
            }

            @Override
            public void onFailure() {
                // On failure the list is not reloaded and keeps whatever loadRFI showed last.
                spotsDialog.hide();
            }
        });
    }

    private void savedMaterialRFIs(JSONObject response) {
        // With no reply or no "requests" key, the method returns before touching Realm, so stored
        // RFIs stay and loadRFI is not called.
        if(response == null) return;
        if(!response.has("requests")) return;

        Realm realm = Realm.getDefaultInstance();
        try {
            JSONArray documents = response.getJSONArray("requests");
            realm.beginTransaction();

            //Clear all the existing entries of MaterialRFI
            {
                // The query has no project filter, so every stored RFI of every project is deleted
                // and the download replaces the whole table.
                RealmResults<RFI> results = realm.where(RFI.class).findAll();
                results.deleteAllFromRealm();
            }

            for(int index = 0; index < documents.length(); index++){
                JSONObject object = documents.getJSONObject(index);
                RFI doc = RFI.fromJson(realm, object);
                // A status of "0" becomes "NEWRFI", the marker the Pending and other filters test.
                if (doc.getStatus().equalsIgnoreCase("0")) {
                    doc.setStatus("NEWRFI");
                }
            }
            realm.commitTransaction();
        }
        catch (Exception ex){
            ex.printStackTrace();
            Toast.makeText(RFIListActivity.this, "There was some error downloading the latest RFI's. Please check your connectivity and try again", Toast.LENGTH_SHORT).show();
        }
        finally {
            // If an exception struck mid-transaction, this commits what was written before it,
            // such as the deletions; loadRFI then runs on success and failure alike.
            if(realm.isInTransaction()) realm.commitTransaction();
            realm.close();
            loadRFI();
        }
    }

    public void loadRFI(){

        // Opened lazily once and kept, since the listed RFIs are managed objects that need an open
        // instance.
        if (mRealm == null) {
            mRealm = Realm.getDefaultInstance();
        }
        RealmQuery<RFI> query = mRealm.where(RFI.class);

        query.equalTo("projectId", Commons.project.getProjectId());
        int index = nts.getTabIndex();
        // getTabIndex gives -1 when no tab is selected, which falls back to All; otherwise the
        // index maps by ordinal, e.g. tab 2 gives Tabs.values()[2] = PENDING.
        if(index == -1) index = 0;
        applyFiltersToQuery(query,Tabs.values()[index]);

        RealmResults<RFI> results = query.findAll();
        // Descending request_id puts the highest ids first.
        results = results.sort("request_id", Sort.DESCENDING);

        RFI[] data = results.toArray(new RFI[results.size()]);
        ArrayList<RFI> list = new ArrayList<>(Arrays.asList(data));

        // The first load creates and attaches the adapter; later loads swap its list and redraw.
        if(adapter == null ){
            adapter = new RFIListAdapter(list, RFIListActivity.this);
            mRecyclerView.setAdapter(adapter);
        }
        else{
            adapter.updateList(list);
            adapter.notifyDataSetChanged();
        }

        setCounts();

    }

    /**
     * Runs four extra count queries; the title order must match the Tabs order, e.g. five pending
     * records give "Pending (5)".
     */
    private void setCounts(){
        String[] titles = new String[]{
                "All", "In Progress", "Pending", "Closed"
        };
        int allCount = getCount(Tabs.All);
        int inProgressCount = getCount(Tabs.IN_PROGRESS);
        int pendingCount = getCount(Tabs.PENDING);
        int closedCount = getCount(Tabs.CLOSED);

        titles[0] = titles[0] + " (" + allCount + ")";
        titles[1] = titles[1] + " (" + inProgressCount  + ")";
        titles[2] = titles[2] + " (" + pendingCount + ")";
        titles[3] = titles[3] + " (" + closedCount+ ")";

        nts.setTitles(titles);
    }

    /**
     * Constant order must match the tab strip's order, because loadRFI picks a constant by tab
     * index through values().
     */
    private enum Tabs{
        All(0),
        IN_PROGRESS(1),
        PENDING(2),
        CLOSED(3);

        private final int value;
        Tabs(int value){
            this.value = value;
        }

        public int val(){
            return this.value;
        }


    }

    private int getCount(Tabs tab){
        // A separate instance is opened and closed here, since only the int count leaves the
        // method.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<RFI> query = realm.where(RFI.class);

        query.equalTo("projectId", Commons.project.getProjectId());
        applyFiltersToQuery(query, tab);

        RealmResults<RFI> results = query.findAll();
        int count = results.size();
        realm.close();
        return count;
    }

    /**
     * Closure statuses "1", "2", "4" and isRejected "1" mark an RFI as closed; Pending does not
     * test isRejected, so a rejected NEWRFI shows there. A NEWRFI with closureStatus "1" matches
     * none of the three filters, so their counts need not add up to All.
     */
    private void applyFiltersToQuery(RealmQuery<RFI> query, Tabs tab){

        switch (tab){
            case All:
                break;
            case IN_PROGRESS:
                query.notEqualTo("status", "NEWRFI")
                        .notEqualTo("closureStatus", "1")
                        .notEqualTo("closureStatus", "2")
                        .notEqualTo("closureStatus","4")
                        .notEqualTo("isRejected", "1");
                break;
            case PENDING:
                query.equalTo("status", "NEWRFI")
                        .notEqualTo("closureStatus", "1")
                        .notEqualTo("closureStatus", "2")
                        .notEqualTo("closureStatus","4");
                break;
            case CLOSED:
                query.notEqualTo("status", "NEWRFI")
                        .beginGroup()
                        .equalTo("closureStatus", "1")
                        .or().equalTo("closureStatus","2")
                        .or().equalTo("closureStatus","4")
                        .or().equalTo("isRejected","1")
                        .endGroup();
                break;
        }
    }

    @Override
    protected void checkPermission() {

    }
}
