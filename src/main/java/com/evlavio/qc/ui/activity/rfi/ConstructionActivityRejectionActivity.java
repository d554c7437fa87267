/*
 * Rejects the request held in Commons.selectedActivityRfi. The title shows its WIR value. One
 * button opens a fixed list of reasons and keeps the chosen one as its own label, and another
 * submits. Submission is refused while the label reads "select". Otherwise it sends "RJCTACTRFI"
 * with the user id, request id, reason and remarks through DataSender. On a JSONObject reply, the
 * shared record's status becomes "REJECTED" inside a Realm transaction, and an alert closes the
 * screen once dismissed. On failure a toast appears and the screen stays open. Commons.user and
 * Commons.selectedActivityRfi must be set before this screen starts.
 */
package com.evlavio.qc.ui.activity.rfi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConstructionActivityRejectionActivity extends GEMActivity implements View.OnClickListener {

    private TextView lbl_reject_rfi_title;

    /**
     * The button's text doubles as the chosen reason; submitRejection reads it back from here.
     */
    private AppCompatButton btn_rejection_reason;
    private AppCompatEditText txt_engg_remarks;
    private AppCompatButton btn_submit_rejection;

    /**
     * These hooks are empty; setup is done by findViews from onCreate.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_rejection);

        // findViews reads Commons.selectedActivityRfi, so it must already hold the request to
        // reject.
        findViews();
    }

    private void findViews() {
        lbl_reject_rfi_title = (TextView)findViewById(R.id.lbl_reject_rfi_title);
        btn_rejection_reason = (AppCompatButton)findViewById(R.id.btn_rejection_reason);
        btn_submit_rejection = (AppCompatButton)findViewById(R.id.btn_submit_rejection);
        txt_engg_remarks = (AppCompatEditText)findViewById(R.id.txt_engg_remarks);

        // Both buttons share this activity's onClick, which tells them apart by reference.
        btn_rejection_reason.setOnClickListener(this);
        btn_submit_rejection.setOnClickListener(this);

        lbl_reject_rfi_title.setText("REJECT WIR " + Commons.selectedActivityRfi.getWIR());

    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity, so only these two button objects trigger an action.
        if (view == btn_rejection_reason) {
            showRejectionReasons();
        }
        else if(view == btn_submit_rejection) {
            submitRejection();
        }
    }

    private void submitRejection() {
        String reason = btn_rejection_reason.getText().toString();

        // A label equal to "select" in any letter case counts as no reason chosen; any other text
        // passes this check.
        if(reason.equalsIgnoreCase("select")) {
            Commons.showAlert(this, "Reject WIR", "Please select the reason for rejecting RFI before submitting");
            return;
        }

        // Only the JSONObject callback updates the status. An array reply reaches the empty
        // onSuccess(JSONArray), so nothing changes and the screen stays open.
        DataSender sender = new DataSender(this, new NetworkResponseHandler() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // update the local status
                    Realm db = Realm.getDefaultInstance();
                    // setStatus changes the shared Realm object, which is allowed only inside a
                    // write transaction, so the change sits between begin and commit.
                    db.beginTransaction();

                    Commons.selectedActivityRfi.setStatus("REJECTED");

                    db.commitTransaction();

                    // The screen finishes only when the user presses the alert's button, after the
                    // local status is committed.
                    Commons.showAlert(ConstructionActivityRejectionActivity.this, "WIR", "The WIR has been successfully rejected", new AlertBtnClickHandler() {
                        @Override
                        public void onBtnClicked() {
                            finish();
                        }
                    });
                }
                catch(Exception ex) {
                    // A failure while saving locally shows the same message as a network failure.
                    ex.printStackTrace();
                    Toast.makeText(ConstructionActivityRejectionActivity.this, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure() {
                Toast.makeText(ConstructionActivityRejectionActivity.this, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONArray response) {

            }
        });

        // Arguments go in this order: action code, user id, request id, reason from the button
        // label, and free-text remarks, which may be empty.
        sender.sendData("RJCTACTRFI",
                Commons.user.getUserId(),
                Commons.selectedActivityRfi.getRequestId(),
                btn_rejection_reason.getText().toString(),
                txt_engg_remarks.getText().toString());

    }

    private void showRejectionReasons() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ConstructionActivityRejectionActivity.this);

        builder.setTitle("Choose your reason for rejecting WIR");

        // Picking any of these replaces the button label, which lets the "select" check in
        // submitRejection pass.
        final String[] options = {"Wrong Location","Work Not Ready","Work Already Started","Work Not-OK","Other"};

        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                btn_rejection_reason.setText(options[which]);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Cancelling leaves the previously shown reason unchanged.
        builder.setCancelable(true);
        builder.create().show();
    }
}
