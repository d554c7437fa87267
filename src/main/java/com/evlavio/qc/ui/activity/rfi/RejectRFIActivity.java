/*
 * Lets the user reject the request held in Commons.rfi. The screen shows the request's id and
 * material id, a dialog puts the chosen rejection reason onto a button, and a text field takes
 * free remarks. Submitting runs validatePage, which reads the reason back from the button's own
 * text. Only if that passes does rejectRFICall send an "RJCTRFI" request through DataSender with
 * the user, project, request id, reason and remarks. A progress dialog is shown before the send
 * and dismissed in each handled callback; on success the request is deleted from the default
 * Realm, and the screen closes once the user taps the alert.
 */
package com.evlavio.qc.ui.activity.rfi;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

public class RejectRFIActivity extends GEMActivity {

    private TextView txt_reject_rfi_no;
    private AppCompatEditText et_rejection_remarks;
    private AppCompatButton btn_rfi_reject_reason;
    private AppCompatButton btn_submit_rejection;

    private AlertDialog spotsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_rfi);

        // The spinner is built once and shared by the request callbacks, so it must exist before
        // any click can reach rejectRFICall.
        spotsDialog = new SpotsDialog.Builder().setContext(this).build();

        // findViews reads Commons.rfi, so that shared request must already be set when this screen
        // starts; setListeners needs the buttons that findViews looks up.
        findViews();
        setListeners();
    }

    private void findViews() {
        txt_reject_rfi_no = (TextView) findViewById(R.id.txt_reject_rfi_no);
        et_rejection_remarks = (AppCompatEditText) findViewById(R.id.et_rejection_remarks);
        btn_rfi_reject_reason = (AppCompatButton) findViewById(R.id.btn_rfi_reject_reason);
        btn_submit_rejection = (AppCompatButton) findViewById(R.id.btn_submit_rejection);

        // For example, request id 42 with material id 7 shows as "42 (7)".
        txt_reject_rfi_no.setText(Commons.rfi.getRequest_id() + " (" + Commons.rfi.getMaterialId() + ")");
    }

    private void setListeners() {
        btn_rfi_reject_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRejectionReasons();
            }
        });

        btn_submit_rejection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check shows its own alert and sends nothing.
                if(validatePage()) {
                    rejectRFICall();
                }
            }
        });
    }

    private void rejectRFICall() {
        DataSender requestSender = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(final JSONObject response) {

                // Delete RFI from local DB
                Realm realm = Realm.getDefaultInstance();
                // deleteFromRealm has to run inside a write transaction, so begin and commit wrap
                // it, and the instance is closed only after the commit.
                realm.beginTransaction();
                Commons.rfi.deleteFromRealm();
                realm.commitTransaction();
                realm.close();

                // The spinner is dismissed before the alert appears, and finish runs only when the
                // user taps the alert's button, not right after the delete.
                spotsDialog.dismiss();
                Commons.showAlert(RejectRFIActivity.this, "MIR", "MIR Rejected successfully.", new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        finish();
                    }
                });
            }

            @Override
            public void onSuccess(JSONArray array) {

            }

            @Override
            public void onFailure() {
                // On failure the local record is kept and the screen stays open, so the same
                // inputs can be submitted again.
                spotsDialog.dismiss();
                Commons.showAlert(RejectRFIActivity.this, "MIR", "MIR could not be rejected. Please try again.");
            }
        });

        // Show progress dialog before calling service
        spotsDialog.show();

        // The reason sent is whatever text the button shows at this moment, and the remarks go as
        // typed, untrimmed and possibly empty.
        requestSender.sendData("RJCTRFI", Commons.user.getUserId(),
                Commons.project.getProjectId(), Commons.rfi.getRequest_id(),
                btn_rfi_reject_reason.getText().toString(), et_rejection_remarks.getText().toString());
    }

    /**
     * The button's text doubles as the selection state. The first failing rule shows an alert and
     * returns false: the text equals "cancel", or it is "Other" while the remarks are blank after
     * trimming (focus then moves to the remarks), or it is the hint text. Any other text passes;
     * "Other" with remarks "   " fails the second rule.
     */
    private boolean validatePage() {

        // Checking if reason option is selected 'Cancel' simbolizes hint (Select Reason for Rejection)
        if(btn_rfi_reject_reason.getText().toString().equalsIgnoreCase("cancel")) {
            Commons.showAlert(RejectRFIActivity.this,
                    "Reject MIR", "Please select a reason why you are rejecting this MIR");
            return false;
        }

        // If OTHER option is selected, checking for a additional reason should be entered
        if(btn_rfi_reject_reason.getText().toString().equalsIgnoreCase("other") &&
                et_rejection_remarks.getText().toString().trim().length() == 0) {

            Commons.showAlert(RejectRFIActivity.this,
                    "Reject MIR", "Please enter the 'Other' reason why you are rejecting this MIR");
            et_rejection_remarks.requestFocus();
            return false;
        }

        if(btn_rfi_reject_reason.getText().toString().equalsIgnoreCase("SELECT REASON FOR REJECTION")) {
            Commons.showAlert(RejectRFIActivity.this,
                    "Reject MIR", "Please select a reason why you are rejecting this MIR");
            return false;
        }

        return true;
    }

    private void showRejectionReasons() {
        // "Other" is the one reason that makes the remarks required in validatePage.
        String[] reasons = new String[] {"Wrong Location", "Work Already Started", "Work Not Ready for Inspection", "Other"};
        BaseAdapter adapter = Commons.createSimpleAdapterForOptions(RejectRFIActivity.this, reasons);

        DialogPlus dialog = DialogPlus
                .newDialog(this)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object reason, View view, int position) {
                        dialog.dismiss();
                        // If Rejection reason option is selected 'Cancel' simbolizes hint (Select Reason for Rejection)
                        String reasonTxt = reason.toString();
                        // A row whose text equals "cancel", in any case, leaves the current reason
                        // as it is; any other row's text becomes the button label, which
                        // validatePage and the request both read.
                        if(reasonTxt.equalsIgnoreCase("cancel")) { /* Do Nothing */ }
                        else {
                            btn_rfi_reject_reason.setText(reasonTxt);
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create();

        dialog.show();
    }

    /**
     * These GEMActivity hooks are left empty; all setup runs from onCreate.
     */
    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void checkPermission() {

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
}
