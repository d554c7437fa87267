/*
 * Lists the cube tests stored in Realm for the currently selected request and lets the user add
 * new ones through a dialog. onCreate binds the views and calls loadData, which queries Realm and
 * either creates the adapter or refreshes it. A new test is validated, written to Realm, sent to
 * the server and then shown by calling loadData again. Every server reply except a JSON object
 * whose status is SUCCESS deletes that row again. The realm field is opened lazily in loadData,
 * shared with the add transaction, and closed in onDestroy.
 */
package com.evlavio.qc.ui.activity.materialtest;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.CubeTest;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.ui.adapter.CTListAdapter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class CubeTestingActivity extends GEMActivity implements View.OnClickListener {

    private TextView txtScreenTitle;
    private LinearLayout llFooter;
    private AppCompatButton btnAddCt;
    private AppCompatButton btnSubmitCubeTest;

    private RecyclerView mRecyclerView;
    private CTListAdapter adapter;

    private MaterialProgressBar mpb;

    /**
     * Opened on the first loadData call and kept open until onDestroy, because the RealmResults
     * handed to the adapter and the objects created in the add dialog belong to this instance.
     */
    private Realm realm;

    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cube_testing);

        findViews();

        loadData();
    }

    @Override
    protected void onDestroy() {
        // The field is still null if loadData never ran, for example when findViews threw during
        // onCreate.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    private void findViews() {
        txtScreenTitle = (TextView) findViewById(R.id.txt_screen_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.ct_list);
        llFooter = (LinearLayout) findViewById(R.id.ll_footer);
        btnAddCt = (AppCompatButton) findViewById(R.id.btn_add_ct);
        btnSubmitCubeTest = (AppCompatButton) findViewById(R.id.btn_submit_cube_test);

        mpb = (MaterialProgressBar) findViewById(R.id.mpb);
        // Hidden at start and shown by submitCTTOServer only while a request is in flight.
        mpb.setVisibility(View.GONE);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        btnAddCt.setOnClickListener(this);
        btnSubmitCubeTest.setOnClickListener(this);
    }

    private void loadData() {
        // loadData runs again after every added test, so the open instance is reused instead of
        // opening a new one each time.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        // The request id is held as a string and parsed to an int to match the stored field.
        // ct_key comes from createID, so the sort is by day of month first: a test on the 31st at
        // 10:00:00 (31100000) ranks above one on the 1st at 09:00:00 (1090000).
        RealmResults<CubeTest> results = realm.where(CubeTest.class).equalTo("request_id", Integer.parseInt(Commons.selectedActivityRfi.getRequestId())).findAll().sort("ct_key", Sort.DESCENDING);
        // The first call creates the adapter; later calls hand the fresh results to the existing
        // adapter and redraw the whole list.
        if(adapter==null){
            adapter = new CTListAdapter(results, CubeTestingActivity.this);
            mRecyclerView.setAdapter(adapter);
        }else{
            adapter.updateList(results);
            adapter.notifyDataSetChanged();
        }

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
    public void onClick(View view) {
        if(view == btnAddCt){
            showAddCTDialog();
        }else if(view == btnSubmitCubeTest){

        }
    }


    /**
     * The dialog is not cancelable, so only the add and cancel buttons can close it. The field
     * references are final so the click listener can read them.
     */
    private void showAddCTDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.add_cube_test_layout);

        final AppCompatEditText txtDays = (AppCompatEditText) dialog.findViewById(R.id.txt_days);
        final AppCompatEditText txtWeight = (AppCompatEditText) dialog.findViewById(R.id.txt_weight);
        final AppCompatEditText txtLoad = (AppCompatEditText) dialog.findViewById(R.id.txt_load);
        AppCompatButton btnAddTest = (AppCompatButton) dialog.findViewById(R.id.btn_add_test);
        AppCompatButton btnCancel = (AppCompatButton) dialog.findViewById(R.id.btn_cancel);
        final AppCompatEditText txtCubeId = (AppCompatEditText) dialog.findViewById(R.id.txt_cube_id);

        btnAddTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in order: days, weight, load, cube id. The first empty one
                // shows an alert and returns, which leaves the dialog open with its input intact.
                // Only emptiness is checked here; the numbers are parsed below.
                if(txtDays.getText().toString().equalsIgnoreCase("")){
                    Commons.showAlert(CubeTestingActivity.this, "Cube Test", "Please enter number of days");
                    return;
                }

                if(txtWeight.getText().toString().equalsIgnoreCase("")){
                    Commons.showAlert(CubeTestingActivity.this, "Cube Test", "Please enter the weight in gms");
                    return;
                }

                if(txtLoad.getText().toString().equalsIgnoreCase("")){
                    Commons.showAlert(CubeTestingActivity.this, "Cube Test", "Please enter the weight applied in KN");
                    return;
                }

                if(txtCubeId.getText().toString().equalsIgnoreCase("")){
                    Commons.showAlert(CubeTestingActivity.this, "Cube Test", "Please enter the Cube ID");
                    return;
                }

                //Add Cube test to database and submit to server
                // The test is stored before the request goes out, so the list shows it at once.
                // Any failed or unconfirmed reply removes it again through deleteAddedCT.
                realm.beginTransaction();
                // The primary key is the random upper 64 bits of a UUID and must be supplied at
                // creation, because Realm does not allow it to be set afterwards.
                CubeTest ct = realm.createObject(CubeTest.class, UUID.randomUUID().getMostSignificantBits());
                ct.setRequest_id(Integer.parseInt(Commons.selectedActivityRfi.getRequestId()));
                // The sort key comes from the current time, formatted by createID.
                ct.setCt_key(createID());
                ct.setNo_of_days(Integer.parseInt(txtDays.getText().toString()));
                ct.setWeight(Float.parseFloat(txtWeight.getText().toString()));
                ct.setApplied_load(Float.parseFloat(txtLoad.getText().toString()));
                ct.setCt_cube_id(txtCubeId.getText().toString());
                // The commit comes before the network call, so ct is a committed, managed object
                // that the list query can see and that deleteAddedCT can remove later.
                realm.commitTransaction();

                //call submit to server
                submitCTTOServer(ct);

                dialog.dismiss();

                // loadData reuses the existing adapter and swaps in a fresh query result that
                // includes the new row.
                loadData();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }



    /**
     * Shows the progress bar and sends a NEWCTEST request carrying user id, project id, request id
     * and the four entered values as strings. The handler hides the bar again and decides whether
     * ct stays stored.
     */
    private void submitCTTOServer(final CubeTest ct){
        mpb.setVisibility(View.VISIBLE);

        mpb.setVisibility(View.VISIBLE);

        new DataSender(this, new NetworkResponseHandler() {

            @Override
            public void onSuccess(JSONArray response) {
                mpb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JSONObject response) {
                mpb.setVisibility(View.GONE);
                try {
                    // The row is kept only when status equals SUCCESS, ignoring case. A missing
                    // status, any other value, or an exception while reading it all delete the row
                    // and show the same error alert.
                    if (response.has("status")) {
                        if (response.getString("status").equalsIgnoreCase("SUCCESS")) {
                            Commons.showAlert(CubeTestingActivity.this, "Cube Testing", "Successfully submitted cube test");
                        } else {
                            deleteAddedCT(ct);
                            Commons.showAlert(CubeTestingActivity.this, "Cube Testing", "There was an error sending your request. Please try again after some time");
                        }
                    } else {
                        deleteAddedCT(ct);
                        Commons.showAlert(CubeTestingActivity.this, "Cube Testing", "There was an error sending your request. Please try again after some time");
                    }
                } catch (Exception e) {
                    deleteAddedCT(ct);
                    Commons.showAlert(CubeTestingActivity.this, "Cube Testing", "There was an error sending your request. Please try again after some time");
                }
            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                deleteAddedCT(ct);
                Commons.showAlert(CubeTestingActivity.this, "Cube Testing", "There was an error sending your request. Please try again after some time");
            }
        }).sendData("NEWCTEST", Commons.user.getUserId(), Commons.project.getProjectId(),
                    Commons.selectedActivityRfi.getRequestId(), ct.getNo_of_days()+"", ct.getWeight() + "", ct.getApplied_load() + "", ct.getCt_cube_id());

      }

    /**
     * Takes its own reference to the default Realm, deletes ct inside a write transaction and
     * closes only that reference, so the activity's realm field stays open for the list.
     */
    private void deleteAddedCT(CubeTest ct){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ct.deleteFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Formats the current time as day, hour, minute and second, then parses the result. For
     * example, the 5th at 14:30:12 gives "05143012", which becomes 5143012. The largest possible
     * value, 31235959, fits in an int. Two tests added in the same second get the same key.
     */
    public int createID(){
        Date now = new Date();
        String dateString = new SimpleDateFormat("ddHHmmss", Locale.US).format(now);
        return Integer.parseInt(dateString);
    }
}
