/*
 * Shows the current project's snags in a vertical RecyclerView. onCreate sets up the list and a
 * progress dialog, then asks NetworkService for the snags of Commons.project and Commons.user, and
 * every callback dismisses the dialog. A JSON object reply is parsed by reading its "snags" array
 * into Snag objects. The result replaces the adapter's list, and the adapter is created on the
 * first load.
 */
package com.evlavio.qc.ui.activity.snagging;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.data.Snag;
import com.evlavio.qc.service.NetworkService;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SnagListActivity extends AppCompatActivity {
    private static final String TAG = "SNAG_START";

    private RecyclerView mRecyclerView;
    private AlertDialog spotsDialog;

    private SnagListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snag_list);

        // If the up button cannot be enabled, the error is only logged and the list still loads.
        try {
            // Show the up button in the action bar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception ex) {ex.printStackTrace();}

        findViews();
        // findViews must run first, because loadSnagList shows the spinner that findViews builds.
        loadSnagList();
    }

    /**
     * The up arrow just closes this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Handling back action bar press
        finish();
        return true;
    }

    private void findViews() {
        // Initialize recycler view
        mRecyclerView = (RecyclerView) findViewById(R.id.snag_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        spotsDialog = new SpotsDialog.Builder().setContext(this).build();
    }

    private void loadSnagList() {
        spotsDialog.show();
        NetworkService networkService = new NetworkService();
        networkService.GetSnagsForProject(Commons.project.getProjectId(),
                Commons.user.getUserId(), new NetworkResponseHandler() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        spotsDialog.dismiss();
                        handleSnagListResposne(response);
                    }

                    @Override
                    public void onSuccess(JSONArray array) {
                        // An array reply or a failure only stops the spinner; the list stays as it
                        // was and no alert is shown.
                        spotsDialog.dismiss();
                    }

                    @Override
                    public void onFailure() {
                        spotsDialog.dismiss();
                    }
                });
    }

    private void handleSnagListResposne(JSONObject response) {
        ArrayList<Snag> snags = new ArrayList<Snag>();
        // Snags parsed before an exception are kept. If entry 2 of 5 is not an object, entries 0
        // and 1 are shown along with the alert. A null from Snag.fromJson only skips that entry.
        try {
            JSONArray snagListArray = response.getJSONArray("snags");
            for (int i=0; i<snagListArray.length(); i++) {
                JSONObject snagObject = snagListArray.getJSONObject(i);
                Snag snag = Snag.fromJson(snagObject);
                if(snag != null) {
                    snags.add(snag);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
            Commons.showAlert(this, "Alert", "There was an error getting snag list. Please try later.");
        }

        // This runs even after an error, so a partial or empty list replaces the one on screen.
        updateSnagList(snags);
    }

    private void updateSnagList(ArrayList<Snag> snags) {
        // Attach adapter to recycler view
        if(adapter == null) {
            adapter = new SnagListAdapter(snags, this);
            mRecyclerView.setAdapter(adapter);
        }else {
            adapter.updateList(snags);
            adapter.notifyDataSetChanged();
        }
    }
}
