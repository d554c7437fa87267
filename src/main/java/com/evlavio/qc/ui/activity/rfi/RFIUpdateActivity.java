/*
 * Lets a user record the outcome of one MIR/RFI held in Commons.rfi and send it to the server
 * through DataSender. The user picks a status, and a hold reason when the status is ON HOLD, then
 * fills either the MTC fields or the "other material" fields. On create, the layout shows one of
 * those two field groups, chosen by Commons.rfi.IsOther(). For regular materials it also loads the
 * material's tests from the project material file through Realm and asks the server for their
 * history, keeping the reply in testHistory. For a CLOSE-OK status, validateTests checks each
 * test's frequency rule against that history and the locally stored samples before anything is
 * sent. Once the server accepts, the new status is written back to Commons.rfi inside a Realm
 * transaction and the screen closes, while an attachment thumbnail is fetched separately and opens
 * a viewer when tapped.
 */
package com.evlavio.qc.ui.activity.rfi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.AppModules;
import com.evlavio.qc.common.AttachmentTypes;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.GAttachment;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DTMaterial;
import com.evlavio.qc.data.DTSample;
import com.evlavio.qc.data.DTTest;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.data.GEMMaterial;
import com.evlavio.qc.data.GEMTest;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.evlavio.qc.util.FileHandler;
import com.evlavio.qc.util.NToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Depends on Commons.rfi, Commons.project and Commons.user being set before it starts, since
 * onCreate and the click handlers read them directly without null checks.
 */
public class RFIUpdateActivity extends GEMActivity {
    private MaterialProgressBar mpb;
    private AppCompatButton btnUpdate;
    private AppCompatCheckBox chkMTCAvailable;
    private EditText etMTCTagNo;
    private EditText etEnggRemarks;
    private AppCompatButton btnRFIStatus;
    private AppCompatButton btnOnHoldReason;
    /**
     * Server reply from fetchTestHistory. It stays null until that request succeeds and is never
     * requested for other materials, so validateTests refuses CLOSE-OK while it is null or has no
     * "tests" key.
     */
    private JSONObject testHistory = null;
    private boolean pictureTaken;
    private Uri selectedPhotoPath;
    private File upfile;
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    private AppCompatImageView imgMtcCapture;
    /**
     * First attachment returned for this request by fetchAndSettThumbnail. It is null until that
     * reply arrives, and while it is null tapping the thumbnail does nothing.
     */
    private GAttachment attachment;
    /**
     * Alternative field groups for regular and other materials; checkIfOtherMaterial makes exactly
     * one of the two visible.
     */
    private LinearLayout ll_mtc_holder_layout;
    private LinearLayout ll_other_material_fields;
    private SwitchCompat chk_tech_specs_available;
    private EditText other_nature_of_inspection;
    private EditText other_tests_carried_out;
    private SwitchCompat chk_recommend_approval;

    /**
     * The GEMActivity hooks below have empty bodies; this screen does its setup directly in
     * onCreate and findViews instead.
     */
    @Override
    protected void validate() {

    }

    @Override
    protected void checkPermission() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    /**
     * findViews must run before checkIfOtherMaterial and fetchTestHistory, because both use the
     * layouts and the progress bar that it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rfi_update);
        // If the activity has no native action bar this call throws; the exception is caught and
        // only logged, so the screen still opens, just without an up arrow.
        try {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            Log.e("RFIListActivity", "setDisplayHomeAsUpEnabled > null pointer exception");
        }
        findViews();

        checkIfOtherMaterial();
        // Only regular materials need the test history, because only validateTests reads it when
        // the user chooses CLOSE-OK.
        if (!Commons.rfi.IsOther())
            fetchTestHistory();
    }

    /**
     * Shows the "other material" inputs and hides the MTC block when the RFI is for another
     * material; otherwise it does the reverse.
     */
    private void checkIfOtherMaterial() {
        if(Commons.rfi.IsOther()){
            ll_mtc_holder_layout.setVisibility(View.GONE);
            ll_other_material_fields.setVisibility(View.VISIBLE);
        }else{
            ll_mtc_holder_layout.setVisibility(View.VISIBLE);
            ll_other_material_fields.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the material's test ids into a comma-separated list, wrapping each id in single
     * quotes. For example, tests T1 and T2 give 'T1','T2', and a material with no tests gives an
     * empty string. The method then requests history for the project, the material and the vendor.
     * The Realm transaction is opened before parsing because the parsing helpers receive this
     * realm.
     */
    private void fetchTestHistory() {
        mpb.setVisibility(View.VISIBLE);
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.beginTransaction();

            String matKey = Commons.rfi.getMaterialId();

            DTMaterial dtm = getMaterialInfo(realm, matKey);
            // A null result means no key in the project material file matches the material id.
            // Throwing sends control to the catch, which hides the spinner and asks the user to
            // download the material master.
            if (dtm == null) {
                throw new Exception("download mat master");
            }
            GEMMaterial gem = GEMMaterial.fromJson(realm, dtm.material);
            String tests = "";

            RealmList<GEMTest> list = gem.getTests();
            for (int row = 0; row < list.size(); row++) {
                tests += "'" + list.get(row).getTestId() + "'";
                if (row != list.size() - 1) tests += ",";
            }

            realm.commitTransaction();

            // The request starts after the Realm work is done. Its callback only stores the reply,
            // so a CLOSE-OK attempt made before the reply arrives fails validation.
            NetworkService networkService = new NetworkService();
            networkService.GetMaterialTestHistory(Commons.rfi.getProjectId(), Commons.rfi.getMaterialId(), Commons.rfi.getVendorNameIfOther(), tests, new NetworkResponseHandler() {
                @Override
                public void onSuccess(JSONArray jsonArray) {

                }

                @Override
                public void onSuccess(JSONObject jsonResponse) {
                    mpb.setVisibility(View.GONE);

                    Log.d("fetchTestHistory",jsonResponse.toString());

                    testHistory = jsonResponse;
                }

                @Override
                public void onFailure() {
                    mpb.setVisibility(View.GONE);
                    Log.e("fetchTestHistory:err","error");
                    NToast.makeText(RFIUpdateActivity.this, "Error fetching material test details. Please check your connection.", Toast.LENGTH_SHORT);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // When nothing matches, getMaterialInfo commits the transaction itself, so the
            // transaction is cancelled here only if one is still open.
            if (realm != null && realm.isInTransaction()) {
                if (!realm.isClosed()) {
                    realm.cancelTransaction();
                }
            }
            mpb.setVisibility(View.GONE);
            NToast.makeText(RFIUpdateActivity.this, "Please download the material master for current project from the home page.", Toast.LENGTH_SHORT);
        } finally {
            // The realm is closed on every path; the network callback does not touch it.
            realm.close();
        }
    }

    /**
     * Looks up every widget and attaches all listeners. It also starts the attachment request and
     * fills the MTC tag field from Commons.rfi.
     */
    private void findViews() {
        ll_mtc_holder_layout = (LinearLayout) findViewById(R.id.ll_mtc_holder_layout);
        ll_other_material_fields = (LinearLayout) findViewById(R.id.ll_other_material_fields);

        mpb = (MaterialProgressBar) findViewById(R.id.mpb);
        imgMtcCapture = (AppCompatImageView) findViewById(R.id.img_mtc_capture);
        btnUpdate = (AppCompatButton) findViewById(R.id.btn_rfi_update);
        btnRFIStatus = (AppCompatButton) findViewById(R.id.btn_rfi_status);

        btnOnHoldReason = (AppCompatButton) findViewById(R.id.btn_hold_reason);
        // Saved before any selection is made, so the hold-reason button can go back to its initial
        // label whenever a status other than ON HOLD is chosen.
        final CharSequence defaultHoldReason = btnOnHoldReason.getText();

        etMTCTagNo = (EditText) findViewById(R.id.txt_mtc_tag);
        etEnggRemarks = (EditText) findViewById(R.id.txt_engg_remarks);
        chkMTCAvailable = (AppCompatCheckBox) findViewById(R.id.chk_mtc_available);
        chk_tech_specs_available = (SwitchCompat) findViewById(R.id.chk_tech_specs_available);
        chk_recommend_approval = (SwitchCompat) findViewById(R.id.chk_recommend_approval);
        other_nature_of_inspection = (EditText) findViewById(R.id.other_nature_of_inspection);
        other_tests_carried_out = (EditText) findViewById(R.id.other_tests_carried_out);

        mpb.setVisibility(View.GONE);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status button's label doubles as the chosen status; while it still shows the
                // placeholder text, nothing is validated or sent.
                final String rfiStatus = btnRFIStatus.getText().toString();
                if (rfiStatus.equalsIgnoreCase("SELECT MIR STATUS")) {
                    NToast.makeText(RFIUpdateActivity.this, "Please select MIR status before proceeding", Toast.LENGTH_SHORT);
                    return;
                }

                // Other materials go through the field checks in validateOtherTests and regular
                // materials through the ITP sample checks in validateTests. Both return true
                // without checking anything unless the status is CLOSE-OK.
                if (Commons.rfi.IsOther() ? !validateOtherTests() : !validateTests()) {
                    return;
                }

                DataSender dataSender = new DataSender(RFIUpdateActivity.this, new NetworkResponseHandler() {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {

                    }

                    @Override
                    public void onSuccess(JSONObject jsonResponse) {
                        // Local state changes only after the server accepts the update and the
                        // user dismisses this alert; on failure Commons.rfi is left as it was.
                        Commons.showAlert(RFIUpdateActivity.this, "Update MIR", "MIR Updated", new AlertBtnClickHandler() {
                            @Override
                            public void onBtnClicked() {
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                // The closure status becomes "1" for CLOSE-OK and "2" for
                                // CLOSE-NOT OK, and stays unchanged for IN PROGRESS and ON HOLD.
                                if (rfiStatus.equalsIgnoreCase("CLOSE-OK")) {
                                    Commons.rfi.setClosureStatus("1");
                                } else if (rfiStatus.equalsIgnoreCase("CLOSE-NOT OK")) {
                                    Commons.rfi.setClosureStatus("2");
                                }
                                Commons.rfi.setStatus(rfiStatus);
                                // The hold reason is taken from the button label whatever the
                                // status. Picking a status other than ON HOLD resets that label to
                                // its initial text.
                                Commons.rfi.setOnHoldStatus(btnOnHoldReason.getText().toString());
                                realm.commitTransaction();
                                realm.close();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        NToast.makeText(RFIUpdateActivity.this, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT);
                    }
                });

                // Other materials send the tech-spec flag, nature of inspection, tests carried out
                // and the approval flag; regular materials send MTC availability and the tag.
                // Booleans are sent as "true"/"false" strings, and the status and hold reason are
                // taken from the button labels.
                if(Commons.rfi.IsOther()){
                    dataSender.sendData("UPDATERFI",
                            Commons.project.getProjectId(),
                            Commons.user.getUserId(),
                            Commons.rfi.getRequest_id(),
                            "other",
                            chk_tech_specs_available.isChecked()+"",
                            other_nature_of_inspection.getText().toString(),
                            other_tests_carried_out.getText().toString(),
                            chk_recommend_approval.isChecked()+"",
                            Commons.sanitize(etEnggRemarks.getText().toString()),
                            btnRFIStatus.getText().toString(),
                            btnOnHoldReason.getText().toString()
                    );
                }else{
                    dataSender.sendData("UPDATERFI",
                            Commons.project.getProjectId(),
                            Commons.user.getUserId(),
                            Commons.rfi.getRequest_id(),
                            "regular",
                            chkMTCAvailable.isChecked()+"",
                            Commons.sanitize(etMTCTagNo.getText().toString()),
                            Commons.sanitize(etEnggRemarks.getText().toString()),
                            btnRFIStatus.getText().toString(),
                            btnOnHoldReason.getText().toString()
                    );
                }
            }
        });

        btnRFIStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four statuses offered; the chosen text becomes the button label that the
                // update handler later reads and compares.
                String[] statuses = {"IN PROGRESS", "CLOSE-OK", "CLOSE-NOT OK", "ON HOLD"};
                final BaseAdapter adapter = Commons.createSimpleAdapterForOptions(RFIUpdateActivity.this, statuses);
                DialogPlus optionsDialog = DialogPlus.newDialog(RFIUpdateActivity.this)
                        .setAdapter(adapter)

                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                dialog.dismiss();
                                String selItem = item.toString();
                                // An item whose text is "cancel", in any case, closes the dialog
                                // without changing the status.
                                if (selItem.equalsIgnoreCase("cancel"))
                                    return;
                                btnRFIStatus.setText(selItem);

                                // Choosing ON HOLD shows the reason button. Any other status hides
                                // it and restores its initial label, so a reason picked earlier is
                                // not carried over.
                                if (selItem.equalsIgnoreCase("ON HOLD")) {
                                    btnOnHoldReason.setVisibility(View.VISIBLE);
                                } else {
                                    btnOnHoldReason.setVisibility(View.GONE);
                                    btnOnHoldReason.setText(defaultHoldReason);
                                }
                            }
                        })
                        .setExpanded(false)
                        .setCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .create();
                optionsDialog.show();
            }
        });

        btnOnHoldReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed list of hold reasons; the chosen one replaces the button label, which is
                // sent as the hold reason.
                String[] statuses = {"Unable To Decide", "MTC Not Available", "Waiting for lab report", "Waiting for site test report", "No Test Facility"};
                final BaseAdapter adapter = Commons.createSimpleAdapterForOptions(RFIUpdateActivity.this, statuses);
                DialogPlus optionsDialog = DialogPlus.newDialog(RFIUpdateActivity.this)
                        .setAdapter(adapter)

                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                dialog.dismiss();
                                String selItem = item.toString();
                                if (selItem.equalsIgnoreCase("cancel"))
                                    return;
                                btnOnHoldReason.setText(selItem);
                            }
                        })
                        .setExpanded(false)
                        .setCancelable(true)
                        .setGravity(Gravity.CENTER)
                        .create();
                optionsDialog.show();
            }
        });

        // Unchecking clears and disables the tag field, so a tag is sent only while MTC is marked
        // as available.
        chkMTCAvailable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    etMTCTagNo.setEnabled(true);
                } else {
                    etMTCTagNo.setText("");
                    etMTCTagNo.setEnabled(false);
                }
            }
        });

        // This request runs asynchronously, which is why the tap handler below first checks
        // attachment for null.
        fetchAndSettThumbnail();

        imgMtcCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachment != null) {

                    if (attachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                        // A photo opens in a full-screen viewer from a URL built from
                        // NetworkService.SERVER_IP and the file name. A video is passed to any app
                        // that handles the video/mp4 view intent.
                        Uri uri = Uri.parse(NetworkService.SERVER_IP + "/ORLPortal/yii/api//files/" + attachment.getFileName());
                        ArrayList<Uri> uris = new ArrayList();
                        uris.add(uri);
                        new ImageViewer.Builder<>(RFIUpdateActivity.this, uris)
                                    .setStartPosition(0)
                                    .show();
                    } else if (attachment.getAttachmentType() == AttachmentTypes.VIDEO) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(NetworkService.SERVER_IP + "/ORLPortal/yii/api//files/" + attachment.getFileName()), "video/mp4");
                        startActivity(intent);
                    }
                }
            }
        });

        // If this changes the checkbox state, the listener above enables the tag field; the stored
        // tag is then written into it.
        chkMTCAvailable.setChecked(true);
        etMTCTagNo.setText(Commons.rfi.getMtcTag());
    }

    /**
     * Only the first entry of the "attachments" array is used. An empty array makes
     * getJSONObject(0) throw, and the catch only logs it, so the thumbnail and attachment stay
     * unset; a failed request also leaves them unchanged.
     */
    private void fetchAndSettThumbnail() {
        NetworkService networkService = new NetworkService();
        networkService.GetAttachmentsForModule(AppModules.MIR, Commons.rfi.getRequest_id(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray jsonArray) {

            }

            @Override
            public void onSuccess(JSONObject jsonResponse) {
                try {
                    JSONArray jatts = jsonResponse.getJSONArray("attachments");
                    if (jatts != null) {
                        JSONObject jo = jatts.getJSONObject(0);

                        attachment = GAttachment.fromJSON(jo);

                        // A video gets a fixed icon; any other type is loaded as an image from the
                        // server URL.
                        if (attachment.getAttachmentType() == AttachmentTypes.VIDEO) {

                            Picasso.get().load(R.drawable.ic_ondemand_video).into(imgMtcCapture);
                        } else {
                            Picasso.get().load(NetworkService.SERVER_IP + "/ORLPortal/yii/api//files/" + attachment.getFileName()).into(imgMtcCapture);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Checks only CLOSE-OK, and only when tech specs are marked as available. In that case nature
     * of inspection and tests carried out must both be non-blank after trimming, and the first
     * empty one shows an alert and returns false.
     */
    private boolean validateOtherTests() {
        final String rfiStatus = btnRFIStatus.getText().toString();

        if (!rfiStatus.equalsIgnoreCase("CLOSE-OK"))
            return true;

        if(chk_tech_specs_available.isChecked()){
            if(other_nature_of_inspection.getText().toString().trim().length() == 0){
                Commons.showAlert(RFIUpdateActivity.this, "Required Information", "Please enter the nature of inspection");
                return false;
            }
            if(other_tests_carried_out.getText().toString().trim().length() == 0){
                Commons.showAlert(RFIUpdateActivity.this, "Required Information", "Please enter the Test or Tests which you have carried out.");
                return false;
            }
        }
        return true;
    }

    /**
     * For CLOSE-OK, walks the material's ITP tests and decides for each one whether its
     * requirement is unmet and how many samples it needs. It then compares that with the DTSample
     * rows stored for this request and test. The first shortfall, or a NOT-OK sample on an unmet
     * test, shows an alert and returns false; missing history or material data also return false.
     */
    private boolean validateTests() {
        //validate Test History
        final String rfiStatus = btnRFIStatus.getText().toString();

        if (!rfiStatus.equalsIgnoreCase("CLOSE-OK"))
            return true;

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.beginTransaction();
            String matKey = Commons.rfi.getMaterialId();
            String quantity_str = Commons.rfi.getMaterialMetrics();
            DTMaterial dtm = getMaterialInfo(realm, matKey);
            if (dtm == null) {
                throw new Exception("download mat master");
            }
            GEMMaterial gem = GEMMaterial.fromJson(realm, dtm.material);
            RealmList<GEMTest> itpList = gem.getTests();

            // With no history reply there is nothing to compare against, so closing is refused and
            // the open transaction is cancelled.
            if (testHistory == null || !testHistory.has("tests")) {
                NToast.makeText(RFIUpdateActivity.this, "Error fetching material test details. Please check your connection.", Toast.LENGTH_SHORT);
                realm.cancelTransaction();
                return false;
            }

            JSONObject tests = testHistory.getJSONObject("tests");
            JSONObject matInfo = null;

            if(testHistory!= null && testHistory.has("materialInfo"))
                matInfo = testHistory.getJSONObject("materialInfo");

            // Frequencies are tried in the order time, vendor, volume, occurrence. The first
            // applicable one decides how the test is judged, and the rest are ignored for that
            // test.
            for (int row = 0; row < itpList.size(); row++) {
                GEMTest t = itpList.get(row);

                boolean notmet = false;
                String err = "";

                int expectedSampleCount = 0;

                String testId = t.getTestId();
                String timeFreq = t.getTimeFreq();
                String vendorFreq = t.getVendorFreq();
                String volumeFreq = t.getVolumeFreq();
                String occurrenceFreq = t.getOccurrenceFreq();

                // The time frequency is read as minutes. One sample is needed if the last
                // submitted_time is older than that, or if there is no number or no history entry.
                // For example, frequency 60 with the last submission 90 minutes ago gives 90 > 60,
                // so one sample is expected. At 30 minutes the test counts as met and its samples
                // are not checked.
                if (isFreqApplicable(timeFreq)) {

                    Number timeFreqNum = Commons.getNumberFromString(timeFreq);
                    JSONObject testEntry = null;
                    if (tests.has(testId))
                        testEntry = tests.getJSONObject(testId);

                    if (timeFreqNum != null && testEntry != null) {
                        String submittedTime = testEntry.getString("submitted_time");
                        long timeDiff = Commons.getTimeElapsedFromNowInMinutes(submittedTime);
                        if (timeDiff > timeFreqNum.longValue()) {
                            notmet = true;
                            expectedSampleCount = 1;
                            err = "Please perform test '" + t.getCharacteristics() + "' and submit 1 sample before closing this RFI";
                        }
                        Log.d("isFreqApplicable", notmet + "\ttimeFreq=" + timeFreq + "\tsubmittedTime=" + submittedTime + "\tdifference=" + timeDiff);
                    } else {
                        notmet = true;
                        Log.d("isFreqApplicable", notmet + "\ttimeFreq=" + timeFreq);
                        expectedSampleCount = 1;
                        err = "Please perform test '" + t.getCharacteristics() + "' and submit 1 sample before closing this RFI";
                    }


                } else if (isFreqApplicable(vendorFreq)) {
                    notmet = true;
                    if (tests.length() > 0) {
                        expectedSampleCount = 1;
                        err = "Please perform test '" + t.getCharacteristics() + "' and submit 1 sample before closing this RFI";
                    }
                } else if (isFreqApplicable(volumeFreq)) {

                    // Adds this request's quantity to the TOTAL in materialInfo and lets
                    // Commons.ParseConditions turn that sum and the frequency into a sample count.
                    // For example, TOTAL 400 plus quantity 100 passes 500. If either number is
                    // missing, the count stays 0 and only the OK check runs.
                    Number quantity = Commons.getNumberFromString(quantity_str);
                    Number totalSold = matInfo != null ? Commons.getNumberFromString(matInfo.getString("TOTAL")) : null;
                    notmet = true;

                    if (totalSold != null && quantity != null) {
                        long total = totalSold.longValue() + quantity.longValue();
                        expectedSampleCount = Commons.ParseConditions(total,volumeFreq);

                        Log.d("isFreqApplicable", "expectedSampleCount="+expectedSampleCount);

                        err = "Please perform test '" + t.getCharacteristics() + "' and submit " + expectedSampleCount + " sample" + "(s) before closing this RFI";
                    }
                } else if (isFreqApplicable(occurrenceFreq)) {

                    // The number in the frequency is used as the required sample count. If no
                    // number can be read, one sample is required and the alert message stays
                    // empty.
                    Number occurrenceNum = Commons.getNumberFromString(occurrenceFreq);
                    notmet = true;
                    if (occurrenceNum != null) {
                        expectedSampleCount = occurrenceNum.intValue();
                        err = "Please perform test '" + t.getCharacteristics() + "' and submit " + expectedSampleCount + " sample" + "(s) before closing this RFI";
                    }else
                        expectedSampleCount = 1;
                }

                // Samples are matched in the local Realm on both this request id and this test id.
                RealmResults<DTSample> samples = realm.where(DTSample.class).equalTo("requestId", Commons.rfi.getRequest_id()).equalTo("testId", testId).findAll();

                if (notmet) {
                    // Example: with 2 expected and one stored sample, err is shown and closing is
                    // refused. With two or more stored samples, each one must be OK.
                    if (samples.size() < expectedSampleCount) {
                        Commons.showAlert(RFIUpdateActivity.this, "ITP Requirement", err);
                        realm.cancelTransaction();
                        return false;
                    }else{
                        for (int samp = 0; samp < samples.size(); samp++) {
                            DTSample dS = samples.get(samp);
                            if(!dS.isOK()){
                                Commons.showAlert(RFIUpdateActivity.this, "Sample ID: "+dS.getSampleId(), "You cannot close an RFI with 'CLOSE-OK' Status since a sample you submitted is marked as NOT-OK.\nPlease close the RFI with 'CLOSE-NOT OK' status");
                                realm.cancelTransaction();
                                return false;
                            }
                        }
                    }
                }
            }

            // Reached only when every test passed; the transaction opened for parsing is
            // committed.
            realm.commitTransaction();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction())
                realm.cancelTransaction();
            NToast.makeText(RFIUpdateActivity.this, "Please download the material master for current project from the home page.", Toast.LENGTH_SHORT);
            return false;
        } finally {
            realm.close();
        }
    }

    /**
     * A frequency applies unless it is null, blank after trimming, or "na" in any case.
     */
    private boolean isFreqApplicable(String timeFreq) {
        boolean val = true;
        if (timeFreq == null || timeFreq.trim().length() == 0 || timeFreq.equalsIgnoreCase("na")) {
            val = false;
        }
        return val;
    }

    /**
     * Reads the project material JSON file and builds a DTMaterial for each key in order,
     * returning the first whose key equals mK ignoring case. Every material up to and including
     * the match has its Tests entries passed to DTTest.fromJson with this realm and tagged with
     * the material name. The caller must already have a transaction open, because when no key
     * matches this method commits it before returning null. A material without Units or Tests
     * throws JSONException to the caller.
     */
    private DTMaterial getMaterialInfo(Realm realm, String mK) throws JSONException {

        JSONObject materials = FileHandler.getJSONFromFile(Commons.getProjectMaterialFileName(), this);
        Log.v("SelectedMat", materials.toString());
        String[] keys = Commons.getObjectKeys(materials);

        int row = 0;

        for (row = 0; row < keys.length; row++) {
            DTMaterial dmat = new DTMaterial();
            dmat.name = keys[row];
            dmat.isOther = false;
            dmat.material = materials.getJSONObject(keys[row]);
            dmat.isChecked = false;
            dmat.quantity = "";
            dmat.units = dmat.material.getString("Units");

            JSONArray tests = dmat.material.getJSONArray("Tests");
            if (tests != null && tests.length() > 0) {
                for (int j = 0; j < tests.length(); j++) {
                    JSONObject o = tests.getJSONObject(j);
                    DTTest dtTest = DTTest.fromJson(realm, o);
                    dtTest.setMat_name(keys[row]);
                }
            }

            if (dmat.name.equalsIgnoreCase(mK)) {
                return dmat;
            }
        }

        realm.commitTransaction();

        return null;
    }
}
