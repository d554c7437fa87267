/*
 * Lets the user record one sample for the current request: choose a material from the locally
 * stored records for that request, choose a site or lab test for it from the project's JSON
 * material file, fill in the result, then submit. Submitting sends the sample to the server first;
 * only a success response stores a DTSample in the default Realm and closes the screen. The two
 * pickers and the submit handler share selectedMaterial and selectedTest. A test can only be
 * picked after a material, and changing the material clears the test.
 */
package com.evlavio.qc.ui.activity.materialtest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DTSample;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.data.RFI;
import com.evlavio.qc.util.FileHandler;
import com.evlavio.qc.util.NToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewSampleActivity extends GEMActivity {

    private Toolbar samplesToolbar;
    private AppCompatButton btnSampleSelectMaterial;
    private AppCompatButton btnSampleSelectTest;
    private TextView txtSampleChars;
    private TextView txtSampleAcceptance;
    private TextView txtSampleFreq;
    private TextView txtSampleSampleId;
    private AppCompatCheckBox chkSampleOkNotok;
    private AppCompatEditText etSampleRemarks;
    private AppCompatButton btnSampleSubmit;
    private AppCompatEditText etLabName;
    /**
     * Built once in onCreate and shown on screen. The same value goes into the server request and
     * into the stored record, so the saved row matches what was sent.
     */
    String sampleID;

    /**
     * Set only by the material picker and null until then. saveAndSubmitSample refuses to run
     * while it is null.
     */
    RFI selectedMaterial;
    /**
     * Null until a test is picked, and reset to null when another material is chosen. While null,
     * the getString calls in saveAndSubmitSample throw; the exception is caught there and testId
     * stays "na".
     */
    JSONObject selectedTest;
    /**
     * Taken from the starting intent. True lists only tests whose TestType is "lab"; false lists
     * only "site" tests.
     */
    boolean showLabTest = false;
    /**
     * Opened by loadMaterials and held for the activity's lifetime. The RFI objects shown in the
     * dialog and kept in selectedMaterial belong to this instance, so they must stay readable.
     * Closed in onDestroy.
     */
    private Realm materialsRealm;

    @Override
    protected void prepareData() {

    }

    @Override
    protected void validate() {
    }

    @Override
    protected void setWidgetIds() {
    }

    @Override
    protected void setDataToWidgets() {
    }

    @Override
    protected void checkPermission() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samples);

        setSupportActionBar((Toolbar) findViewById(R.id.samples_toolbar));
        // The support action bar can be null. The resulting exception is only logged, and the
        // screen works without the up arrow.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            Log.e("RFIListActivity", "setDisplayHomeAsUpEnabled > null pointer exception");
        }
        // getExtras() is called directly, so the starting intent must carry an extras bundle even
        // when the flag itself is absent.
        showLabTest = getIntent().getExtras().getBoolean("showLabTest", false);
        // Produces user id, project id and a random number, joined by slashes. For example, user
        // "u1" and project "p7" give "u1/p7/<digits>". Math.abs drops the sign of the random bits.
        sampleID = Commons.user.getUserId() + "/" + Commons.project.getProjectId() + "/" + Math.abs(UUID.randomUUID().getMostSignificantBits());

        // Must run after sampleID is assigned, because findViews writes it into txtSampleSampleId.
        findViews();
    }

    @Override
    protected void onDestroy() {
        if (materialsRealm != null) {
            materialsRealm.close();
            materialsRealm = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.samples_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both branches finish this screen. The existing-samples item first opens
        // SavedSamplesActivity; any other item, including home/up, only closes it.
        if (item.getItemId() == R.id.menu_existing_samples) {
            Intent object = new Intent();
            object.setClass(NewSampleActivity.this, SavedSamplesActivity.class);
            startActivity(object);
            finish();
        } else
            finish();
        return true;
    }

    private void findViews() {
        samplesToolbar = (Toolbar) findViewById(R.id.samples_toolbar);
        btnSampleSelectMaterial = (AppCompatButton) findViewById(R.id.btn_sample_select_material);
        btnSampleSelectTest = (AppCompatButton) findViewById(R.id.btn_sample_select_test);
        txtSampleChars = (TextView) findViewById(R.id.txt_sample_chars);
        txtSampleAcceptance = (TextView) findViewById(R.id.txt_sample_acceptance);
        txtSampleFreq = (TextView) findViewById(R.id.txt_sample_freq);
        txtSampleSampleId = (TextView) findViewById(R.id.txt_sample_sample_id);
        chkSampleOkNotok = (AppCompatCheckBox) findViewById(R.id.chk_sample_ok_notok);
        etSampleRemarks = (AppCompatEditText) findViewById(R.id.et_sample_remarks);
        btnSampleSubmit = (AppCompatButton) findViewById(R.id.btn_sample_submit);
        etLabName = (AppCompatEditText) findViewById(R.id.et_lab_name);

        btnSampleSelectMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMaterials();
            }
        });

        btnSampleSelectTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTestList();
            }
        });

        btnSampleSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndSubmitSample();
            }
        });

        txtSampleSampleId.setText("Sample ID:" + sampleID);

    }

    /**
     * Builds a response handler that persists the sample, then posts the form fields. Nothing is
     * stored locally unless the server reports success.
     */
    private void saveAndSubmitSample() {
        if (selectedMaterial == null) {
            NToast.makeText(NewSampleActivity.this, "Please select a material", Toast.LENGTH_SHORT);
            return;
        }
        // Copied into a final local so the anonymous handler can read it when the response
        // arrives.
        final String materialId = selectedMaterial.getMaterialId();
        DataSender sender = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject obj) {
                // Runs only after the server accepts the sample. On failure nothing is stored and
                // the screen stays open, so the user can submit again with the same sampleID.
                Realm r = Realm.getDefaultInstance();
                r.beginTransaction();
                DTSample dtSample = r.createObject(DTSample.class);
                dtSample.setMaterialName(materialId);
                dtSample.setProjectId(Commons.project.getProjectId());
                // If selectedTest is null or lacks one of these keys, the exception is caught. The
                // test fields keep their defaults and the remaining fields are still saved.
                try {
                    dtSample.setTestId(selectedTest.getString("test_id"));
                    dtSample.setTestName(selectedTest.getString("Characteristics"));
                    if (selectedTest.getString("TestType").equalsIgnoreCase("lab"))
                        dtSample.setLabTest(true);
                    else
                        dtSample.setLabTest(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dtSample.setUserId(Commons.user.getUserId());
                dtSample.setRemarks(etSampleRemarks.getText().toString());
                dtSample.setLabName(etLabName.getText().toString());
                dtSample.setOK(chkSampleOkNotok.isChecked());
                dtSample.setSampleId(sampleID);
                // Stored as returned by Commons.rfi. SavedSamplesActivity filters on this same
                // string.
                dtSample.setRequestId(Commons.rfi.getRequest_id());

                r.commitTransaction();
                r.close();

                // 0 is the value of Toast.LENGTH_SHORT.
                NToast.makeText(NewSampleActivity.this,"Request Sent",0);
                finish();
            }

            @Override
            public void onSuccess(JSONArray array){

            }

            @Override
            public void onFailure() {
                NToast.makeText(NewSampleActivity.this,"There was an error sending your request. Please try again after some time",0);
            }
        });

        // "na" is sent when no test is chosen or the chosen test has no test_id.
        String testId = "na";
        try {
            testId = selectedTest.getString("test_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Positional arguments: the action name, then user, project, request, sample id, material,
        // test, result flag ("1" checked / "0" unchecked), remarks and lab name.
        sender.sendData(
                "ADDSAMPLE",
                Commons.user.getUserId(),
                Commons.project.getProjectId(),
                Commons.rfi.getRequest_id(),
                sampleID,
                materialId,
                testId,
                chkSampleOkNotok.isChecked() ? "1" : "0",
                etSampleRemarks.getText().toString(),
                etLabName.getText().toString()
        );
    }

    /**
     * The material file is a JSON object keyed by material id. Each entry holds a "Tests" array
     * whose items carry Characteristics, TestType, Acceptance, Frequency and test_id.
     */
    private void showTestList() {
        JSONObject obj = null;
        try {
            obj = FileHandler.getJSONFromFile(Commons.getProjectMaterialFileName(), NewSampleActivity.this);

            // The file is read before this check. Without a chosen material, the method returns
            // and no dialog appears.
            if (selectedMaterial == null)
                return;

            String materialType = selectedMaterial.getMaterialId();

            JSONArray arr = new JSONArray();

            if (obj.has(materialType)) {
                JSONObject matitem = obj.getJSONObject(materialType);
                JSONArray tests = matitem.getJSONArray("Tests");
                for (int i = 0; i < tests.length(); i++) {
                    JSONObject test = tests.getJSONObject(i);
                    // TestType is compared case-insensitively. With showLabTest false, a "Site"
                    // test is listed and a "Lab" test is skipped. A type that is neither is never
                    // listed, so a material whose tests all differ from the wanted type shows an
                    // empty list.
                    if (!showLabTest && test.getString("TestType").equalsIgnoreCase("site")) {
                        arr.put(test);
                    } else if (showLabTest && test.getString("TestType").equalsIgnoreCase("lab")) {
                        arr.put(test);
                    }
                }
            } else {
                // No tests defined for this material: fall back to a single visual inspection
                arr = new JSONArray();
                JSONObject o = new JSONObject("{\"Characteristics\": \"Visual Inspection\",\"TestType\": \"Site\",\"Acceptance\": \"any\",\"Frequency\": \"n/a\",\"test_id\": \"n/a\"}");
                arr.put(o);
            }
            // The adapter is built with the Characteristics and TestType keys of each entry in
            // arr.
            BaseAdapter baseAdapter = Commons.createSimpleAdapterForJSONArray(NewSampleActivity.this, arr, "Characteristics", "TestType");
            DialogPlus.newDialog(NewSampleActivity.this)
                    .setAdapter(baseAdapter)
                    .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            dialog.dismiss();

                            // The clicked item is the JSONObject taken from arr.
                            selectedTest = (JSONObject) item;
                            try {
                                btnSampleSelectTest.setText(selectedTest.getString("Characteristics"));
                                txtSampleChars.setText("Characteristics : " + selectedTest.getString("Characteristics"));
                                txtSampleAcceptance.setText("Acceptance Criteria : " + selectedTest.getString("Acceptance"));
                                txtSampleFreq.setText("Frequency : " + selectedTest.getString("Frequency"));
                                // A lab test hides the checkbox and forces it unchecked, so the
                                // result flag is sent as "0" and the lab name field is shown. A
                                // site test hides and clears the lab name, so a name typed for an
                                // earlier lab test is not submitted.
                                if (selectedTest.getString("TestType").equalsIgnoreCase("lab")) {
                                    chkSampleOkNotok.setChecked(false);
                                    chkSampleOkNotok.setVisibility(View.GONE);
                                    etLabName.setVisibility(View.VISIBLE);
                                } else {
                                    chkSampleOkNotok.setVisibility(View.VISIBLE);
                                    etLabName.setVisibility(View.GONE);
                                    etLabName.setText("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setExpanded(false)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .create()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Lists the materials recorded locally for the current request. Picking one sets
     * selectedMaterial and clears the test if the material differs.
     */
    private void loadMaterials() {
        try {
            Realm r = Realm.getDefaultInstance();
            // Each call replaces the held instance and closes the one from the previous call.
            if (materialsRealm != null)
                materialsRealm.close();
            materialsRealm = r;
            // The request id is stored as an int here, while Commons.rfi returns a string. A
            // non-numeric id throws NumberFormatException, which is caught below, and no dialog
            // appears.
            RealmResults<RFI> rrfis = r.where(RFI.class).equalTo("request_id", Integer.parseInt(Commons.rfi.getRequest_id())).findAll();

            // Copied into an array for the material adapter.
            final RFI[] rfis = rrfis.toArray(new RFI[rrfis.size()]);

            BaseAdapter baseAdapter = Commons.createAdapterForMaterialList(NewSampleActivity.this, rfis);

            DialogPlus.newDialog(NewSampleActivity.this)
                    .setAdapter(baseAdapter)
                    .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            dialog.dismiss();

                            // A test belongs to its material, so picking another material clears it.
                            if (selectedMaterial == null || !selectedMaterial.getMaterialId().equals(((RFI) item).getMaterialId())) {
                                selectedTest = null;
                                btnSampleSelectTest.setText("Select Test");
                                txtSampleChars.setText("");
                                txtSampleAcceptance.setText("");
                                txtSampleFreq.setText("");
                            }
                            selectedMaterial = (RFI) item;
                            btnSampleSelectMaterial.setText(selectedMaterial.getMaterialId());
                        }
                    })
                    .setExpanded(false)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .create()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
