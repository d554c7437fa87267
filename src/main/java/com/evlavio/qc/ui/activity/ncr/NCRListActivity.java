/*
 * Lists the current project's NCRs from the local Realm store in two tabs: OPEN for any stage
 * other than CORRECTIONS_APPROVED, and CLOSED for that stage. Each tab title carries the count of
 * NCRs in it. The local list shows first; each resume then downloads every NCR, replaces all
 * stored NCRs in one transaction, and reloads the list. Selecting a tab also reloads it. One
 * long-lived Realm instance backs the adapter's results; it is opened lazily in loadNCR and closed
 * in onDestroy, while the count queries open and close their own instances.
 */
package com.evlavio.qc.ui.activity.ncr;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.NCR;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.adapter.NCRListAdapter;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class NCRListActivity extends GEMActivity {

    /**
     * The declaration order must match the tab strip order, because loadNCR picks a constant by
     * indexing values() with the strip's tab index.
     */
    private enum Tabs {
        OPEN (0),
        CLOSED (1);

        private final int value;
        private Tabs(int value) {
            this.value = value;
        }

        public int val() {
            return value;
        }
    }

    private RecyclerView mRecyclerView;
    private NavigationTabStrip nts;

    private NCRListAdapter adapter;

    private MaterialProgressBar mpb;

    /**
     * This instance must stay open while the adapter holds results queried from it, so it is
     * closed only in onDestroy.
     */
    private Realm mRealm;

    /**
     * The base-class hooks are left empty; setup happens in onCreate and findViews instead.
     */
    @Override
    protected void checkPermission() {

    }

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
    protected void validate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncr_list);
        findViews();
    }

    private void findViews(){
        nts = (NavigationTabStrip) findViewById(R.id.ncr_list_tabbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.ncr_list);
        mpb = (MaterialProgressBar) findViewById(R.id.mpb);
        mpb.setVisibility(View.GONE);

        nts.setBackgroundColor(ContextCompat.getColor(this, R.color.app_lg_gray));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        nts.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String title, int index) {

            }

            @Override
            public void onEndTabSelected(String title, int index) {
                loadNCR();
            }
        });
        // The first tab is selected, then the list is loaded at once from stored data, before the
        // network refresh in onResume.
        nts.setTabIndex(0);

        loadNCR();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    private void loadNCR(){
        if (mRealm == null) {
            mRealm = Realm.getDefaultInstance();
        }
        RealmQuery<NCR> ncrRealmQuery = mRealm.where(NCR.class).equalTo("project_id", Commons.project.getProjectId());

        int tabIndex = nts.getTabIndex();
        // An index of -1 is treated as the first tab, OPEN.
        if (tabIndex == -1) {
            tabIndex = 0;
        }
        Tabs currentTab = Tabs.values()[tabIndex];

        ncrRealmQuery = applyFiltersToQuery(ncrRealmQuery, currentTab);

        // Results are sorted with the highest ncr_id first.
        RealmResults<NCR> ncrRealmResults = ncrRealmQuery.findAll().sort("ncr_id", Sort.DESCENDING);

        // The first load creates the adapter. Later loads hand the new results to the same adapter
        // and redraw it.
        if(adapter == null){
            adapter = new NCRListAdapter(ncrRealmResults, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateList(ncrRealmResults);
            adapter.notifyDataSetChanged();
        }

        setCounts();
    }

    /**
     * Rebuilds both titles on every load. For example, 3 open and 1 closed NCRs give "OPEN (3)"
     * and "CLOSED (1)".
     */
    private void setCounts(){
        String[] tabsTitles;
        tabsTitles = new String[]{"OPEN","CLOSED"};
        int tab0Count = getCount(Tabs.OPEN);
        int tab1Count = getCount(Tabs.CLOSED);

        tabsTitles[0] += " (" + tab0Count + ")";
        tabsTitles[1] += " (" + tab1Count + ")";

        nts.setTitles(tabsTitles);
    }

    /**
     * Uses its own Realm instance and closes it before returning, because only the size is needed,
     * not the live results.
     */
    private int getCount(Tabs currentTab){
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<NCR> ncrRealmQuery = realm.where(NCR.class).equalTo("project_id", Commons.project.getProjectId());

        ncrRealmQuery = applyFiltersToQuery(ncrRealmQuery, currentTab);

        RealmResults<NCR> ncrRealmResults = ncrRealmQuery.findAll().sort("ncr_id", Sort.DESCENDING);

        int count = ncrRealmResults.size();
        realm.close();
        return count;
    }

    /**
     * The OPEN and CLOSED filters are exact opposites on ncr_current_stage, so together the two
     * tabs cover every NCR of the project exactly once.
     */
    private RealmQuery<NCR> applyFiltersToQuery(RealmQuery<NCR> ncrRealmQuery, Tabs currentTab){
        switch (currentTab){
            case OPEN:
                ncrRealmQuery = ncrRealmQuery
                        .notEqualTo("ncr_current_stage", Commons.NCRStages.CORRECTIONS_APPROVED.val());
                break;
            case CLOSED:
                ncrRealmQuery = ncrRealmQuery
                        .equalTo("ncr_current_stage", Commons.NCRStages.CORRECTIONS_APPROVED.val());
                break;
        }

        return ncrRealmQuery;
    }

    /**
     * Loads the user's NCRs for the current project from the server and replaces the local copy.
     * The progress bar is hidden on every callback.
     */
    private void getData(){
        mpb.setVisibility(View.VISIBLE);
        NetworkService networkService = new NetworkService();
        networkService.getallncr(Commons.user.getUserId(), Commons.project.getProjectId(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                mpb.setVisibility(View.GONE);
                Log.d("ANCR", "JSOB");
                // A reply without "allncr" leaves stored data and the list unchanged.
                if(response.has("allncr")) {
                    Realm realm = null;
                    try {
                        realm = Realm.getDefaultInstance();
                        realm.beginTransaction();

                        // Deletes every stored NCR, not only this project's, before the received
                        // ones are inserted. Deletion and inserts share one transaction, so both
                        // take effect together or not at all.
                        RealmResults<NCR> ncrResults = realm.where(NCR.class).findAll();
                        ncrResults.deleteAllFromRealm();

                        JSONArray receivedNCRsJson = response.getJSONArray("allncr");

                        for(int i = 0; i < receivedNCRsJson.length(); i++){
                            NCR.fromJson(realm, receivedNCRsJson.getJSONObject(i));
                        }

                        realm.commitTransaction();

                        // Reloading after the commit shows the new data and recomputes both tab
                        // counts.
                        loadNCR();
                    } catch (Exception ex){
                        // On any failure the transaction is rolled back, so the previously stored
                        // NCRs and the current list stay as they were.
                        if (realm != null && realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        ex.printStackTrace();
                    } finally {
                        if (realm != null) {
                            realm.close();
                        }
                    }
                }
            }

            @Override
            public void onSuccess(JSONArray response) {
                mpb.setVisibility(View.GONE);
                Log.d("ANCR", "JARRAY");
            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                Log.d("ANCR", "FAILURE");
            }
        });
    }


}
