/*
 * Lists the samples stored locally for the current project and request in a vertical RecyclerView.
 * loadSamples queries DTSample in the default Realm with the project and request ids from Commons.
 * It hands the adapter a list of those records and keeps the Realm open in mRealm until onDestroy,
 * since the listed objects belong to it.
 */
package com.evlavio.qc.ui.activity.materialtest;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.evlavio.qc.R;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DTSample;
import com.evlavio.qc.ui.adapter.SampleListAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;

public class SavedSamplesActivity extends GEMActivity {

    private RecyclerView mRecyclerView;

    private Realm mRealm;

    @Override
    protected void prepareData(){

    }

    @Override
    protected void validate(){
    }

    @Override
    protected void setWidgetIds(){
    }

    @Override
    protected void setDataToWidgets(){
    }

    @Override
    protected void checkPermission(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_samples);

        try {
            // Uses the framework action bar rather than the support one. If that bar is null, the
            // exception is only logged.
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            Log.e("SavedSamplesActivity", "setDisplayHomeAsUpEnabled > null pointer exception");
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.sample_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        loadSamples();
    }

    private void loadSamples() {
        Realm r = Realm.getDefaultInstance();
        mRealm = r;
        // requestId is matched as a string, the same form NewSampleActivity saves it in.
        RealmResults<DTSample> samples = r.where(DTSample.class)
                .equalTo("projectId",Commons.project.getProjectId())
                .equalTo("requestId",Commons.rfi.getRequest_id())
                .findAll();

        DTSample[] data = samples.toArray(new DTSample[samples.size()]);

        // A snapshot taken once in onCreate. Samples saved later appear only after the screen is
        // reopened.
        ArrayList<DTSample> sampleList = new ArrayList<>(Arrays.asList(data));

        SampleListAdapter adapter = new SampleListAdapter(sampleList,SavedSamplesActivity.this);

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy; the listed objects are unreadable once this runs.
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }


}
