/*
 * Shows a project's quality observations in a vertical list split across four status tabs, with
 * each tab title carrying its record count. On every resume, getData asks the server for all
 * observations of the current user and replaces every stored QualityOBS and QualityOBSHistory row
 * in the local Realm inside one transaction. It then calls loadOBS to query the store again.
 * loadOBS filters local rows by the project id in Commons.project and by the status of the
 * selected tab, then feeds the adapter, and setCounts reruns the same filter once per tab. The
 * activity's own Realm field is opened lazily and closed in onDestroy.
 */
package com.evlavio.qc.ui.activity.observation;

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
import com.evlavio.qc.data.QualityOBS;
import com.evlavio.qc.data.QualityOBSHistory;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.adapter.ObservationListAdapter;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class QualityObservationList extends GEMActivity {

    private ObservationListAdapter adapter;
    private NavigationTabStrip nts;
    private RecyclerView mRecyclerView;
    private MaterialProgressBar mpb;
    private Realm mRealm;

    /**
     * Tab positions in the order shown on the strip; loadOBS indexes Tabs.values() by the strip's
     * tab index, so the declared order must match the strip and each value equals its ordinal.
     */
    private enum Tabs {
        OPEN(0),
        FIXED(1),
        REOPEN(2),
        CLOSED(3);

        private final int value;

        Tabs(int value) {
            this.value = value;
        }

        public int val() {
            return value;
        }
    }

    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    @Override
    protected void validate() {

    }

    @Override
    protected void checkPermission() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_observation_list);

        findViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm that loadOBS opened lazily; resetting it to null means a later loadOBS
        // opens a fresh one instead of using a closed instance.
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Binds the views and wires tab selection to loadOBS, then fills tab 0 at once from local
     * data, before onResume starts the network refresh.
     */
    private void findViews() {
        nts = findViewById(R.id.obs_list_tabbar);
        mRecyclerView = findViewById(R.id.obs_list);
        mpb = findViewById(R.id.mpb);
        mpb.setVisibility(View.GONE);
        nts.setBackgroundColor(ContextCompat.getColor(this, R.color.app_lg_gray));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        nts.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String title, int index) {

            }

            @Override
            public void onEndTabSelected(String title, int index) {
                loadOBS();
            }
        });
        nts.setTabIndex(0);

        loadOBS();
    }

    /**
     * Queries the local store again for the selected tab; the project id string is parsed to int,
     * so a non-numeric id throws NumberFormatException here.
     */
    private void loadOBS() {

        if (mRealm == null) {
            mRealm = Realm.getDefaultInstance();
        }
        RealmQuery<QualityOBS> baseQuery = mRealm
                .where(QualityOBS.class)
                .equalTo("project_id", Integer.parseInt(Commons.project.getProjectId()));

        // getTabIndex can report -1 when no tab is selected; falling back to 0 (OPEN) keeps
        // Tabs.values()[cti] in range.
        int cti = nts.getTabIndex();
        if(cti == -1)
            cti = 0;

        // tab index maps to the Tabs ordinal
        baseQuery = applyFiltersToQuery(baseQuery, Tabs.values()[cti]);

        RealmResults<QualityOBS> results = baseQuery.findAll().sort("obs_id", Sort.DESCENDING);
        // The first call creates the adapter over Realm results; later calls swap the list in.
        // These results belong to mRealm, which is why that instance stays open until onDestroy.
        if (adapter == null) {
            adapter = new ObservationListAdapter(results, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateList(results);
            adapter.notifyDataSetChanged();
        }

        setCounts();
    }

    /**
     * Rebuilds the strip titles with counts; for example, three OPEN rows give "OPEN (3)". Each
     * count runs its own query against the store.
     */
    private void setCounts() {
        String[] titles = {"OPEN", "FIXED", "RE-OPEN", "CLOSED"};

        int open_count = getCount(Tabs.OPEN);
        int fixed_count = getCount(Tabs.FIXED);
        int reopen_count = getCount(Tabs.REOPEN);
        int closed_count = getCount(Tabs.CLOSED);

        titles[0] = titles[0] + " ("+open_count+")";
        titles[1] = titles[1] + " ("+fixed_count+")";
        titles[2] = titles[2] + " ("+reopen_count+")";
        titles[3] = titles[3] + " ("+closed_count+")";

        nts.setTitles(titles);
    }

    /**
     * Uses a short-lived Realm of its own and reads the size before closing it, since results
     * cannot be read after their Realm is closed.
     */
    private int getCount(Tabs tabs) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<QualityOBS> baseQuery = realm
                .where(QualityOBS.class)
                .equalTo("project_id", Integer.parseInt(Commons.project.getProjectId()));

        baseQuery = applyFiltersToQuery(baseQuery, tabs);

        RealmResults<QualityOBS> results = baseQuery.findAll().sort("obs_id", Sort.DESCENDING);

        int count = results.size();
        realm.close();
        return count;
    }

    /**
     * like with no * or ? wildcard matches only the whole status text, so "RE-OPEN" matches but
     * "REOPEN" does not.
     */
    private RealmQuery<QualityOBS> applyFiltersToQuery(RealmQuery<QualityOBS> baseQuery, Tabs tabs) {
        switch (tabs) {
            case OPEN:
                baseQuery.like("obs_status", "OPEN");
                break;
            case FIXED:
                baseQuery.like("obs_status", "FIXED");
                break;
            case REOPEN:
                baseQuery.like("obs_status", "RE-OPEN");
                break;
            case CLOSED:
                baseQuery.like("obs_status", "CLOSED");
                break;
        }
        return baseQuery;
    }


    /**
     * Shows the progress bar while the request runs; each of the three callbacks hides it again.
     */
    private void getData() {
        mpb.setVisibility(View.VISIBLE);
        new NetworkService().getallqualityobs(Commons.user.getUserId(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                mpb.setVisibility(View.GONE);
                Log.d("QOBS", "JSOB");

                // A response without "allobs" leaves the stored rows and the list untouched.
                if (response.has("allobs")) {
                    Realm realmDB = Realm.getDefaultInstance();
                    try {


                        // Deleting and re-inserting happen in one transaction, so an exception
                        // partway is cancelled below and the previous rows remain.
                        realmDB.beginTransaction();
                        realmDB.where(QualityOBS.class).findAll().deleteAllFromRealm();
                        realmDB.where(QualityOBSHistory.class).findAll().deleteAllFromRealm();
                        JSONArray jarray = response.getJSONArray("allobs");
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject j = jarray.getJSONObject(i);
                            QualityOBS.fromJson(realmDB, j);

                            // History entries are nested inside each observation and stored as
                            // separate QualityOBSHistory rows.
                            if (j.has("history")) {
                                JSONArray jarrayHistory = j.getJSONArray("history");
                                for (int h = 0; h < jarrayHistory.length(); h++) {
                                    JSONObject jh = jarrayHistory.getJSONObject(h);
                                    QualityOBSHistory.fromJson(realmDB, jh);
                                }
                            }
                        }
                        realmDB.commitTransaction();

                        // Runs only after commit, so the list and tab counts reflect the new rows.
                        loadOBS();

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (realmDB.isInTransaction())
                            realmDB.cancelTransaction();
                    } finally {
                        // realmDB is separate from mRealm, so closing it does not affect the
                        // results the adapter holds.
                        realmDB.close();
                    }
                }
            }

            @Override
            public void onSuccess(JSONArray response) {
                mpb.setVisibility(View.GONE);
                Log.d("QOBS", "JARRAY");
            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                Log.d("QOBS", "FAILURE");
            }
        });
    }

}
