/*
 * Lists the RFI records saved offline for the project id passed in the launching intent. Request
 * ids are collected from ActivityRFIOffline rows, used to fetch the matching ActivityRFI rows,
 * sorted with the highest request_id first, and shown in a RecyclerView. One Realm instance is
 * opened on first use and kept open while the activity lives, because the adapter holds live
 * results from it; onDestroy closes it.
 */
package com.evlavio.qc.ui.activity.rfi;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.data.ActivityRFI;
import com.evlavio.qc.data.ActivityRFIOffline;
import com.evlavio.qc.ui.adapter.ActivityRFIListAdapter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class OfflineRFIActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private ActivityRFIListAdapter adapter;
    public AlertDialog progressDialog;
    private TextView lbl_offline_title;

    private String project_id = "";

    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_rfi);

        lbl_offline_title = (TextView) findViewById(R.id.lbl_offline_title);

        mRecyclerView = (RecyclerView) findViewById(R.id.offline_rfi_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        // No default is applied, so a missing extra leaves project_id null for the query below.
        project_id = intent.getStringExtra("project_id");

        ShowAllOfflineRFI();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply finishes, returning to whichever screen launched this one.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    private void ShowAllOfflineRFI() {
        // Reusing the open instance on repeat calls keeps results already given to the adapter
        // valid.
        if (mRealm == null) {
            mRealm = Realm.getDefaultInstance();
        }
        RealmResults<ActivityRFIOffline> models = mRealm.where(ActivityRFIOffline.class).equalTo("projectId", project_id).findAll();
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            ids.add(models.get(i).getRequestIdInt());
        }

        RealmResults<ActivityRFI> offlineRFI = mRealm.where(ActivityRFI.class).in("request_id", ids.toArray(new Integer[ids.size()])).findAll();
        // sort returns a new sorted result set rather than sorting in place, so the variable is
        // reassigned.
        offlineRFI = offlineRFI.sort("request_id", Sort.DESCENDING);
        lbl_offline_title.setText("Showing " + offlineRFI.size() + " results");
        // The first call creates the adapter; later calls swap the new list in and redraw.
        if (adapter == null) {
            adapter = new ActivityRFIListAdapter(offlineRFI, this);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateList(offlineRFI);
            adapter.notifyDataSetChanged();
        }
    }
}
