/*
 * Shows the checklist for Commons.selectedActivityRfi in a RecyclerView and lets the user save the
 * RFI offline or submit it. The "mode" intent extra picks the side. In contractor mode the saved
 * checklist is downloaded and replaces the local rows; in engineer mode local rows are reused or
 * created from templates. Rows are keyed by savedIdentifier, built as requestId_activityCode, and
 * held in allItems. setListeners attaches the adapter and buttons only after allItems is loaded.
 * Submit validates the rows, sends them as Base64 JSON through DataSender, and updates the RFI
 * when every yes/no item is "yes".
 */
package com.evlavio.qc.ui.activity.construction;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.ActivityRFI;
import com.evlavio.qc.data.ActivityRFIOffline;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.data.GEMCheckListItem;
import com.evlavio.qc.data.GEMCheckListSavedItem;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.adapter.CheckListAdapter;
import com.evlavio.qc.ui.fragment.PhotoCaptureFragment;
import com.evlavio.qc.ui.fragment.VideoCaptureFragment;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.evlavio.qc.util.NToast;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConstructionCheckListActivity extends GEMActivity {

    private AppCompatButton btn_submit, btn_save;
    private RecyclerView mRecyclerView;
    private MaterialProgressBar mpb;

    /**
     * Set on each submit while the JSON is built, then read in the sender's callback to choose the
     * RFI update and message.
     */
    boolean allOK = true;

    /**
     * Live results for the current savedIdentifier. It is assigned by FetchCheckList or setData
     * before setListeners, and validateForm and submit iterate it.
     */
    private RealmResults<GEMCheckListSavedItem> allItems;
    /**
     * Mode defaults to ENGG_SIDE and is replaced by the intent extra in onCreate.
     */
    private int mode = Commons.CheckListMode.ENGG_SIDE.val();
    private CheckListAdapter adapter;

    /**
     * Both capture fragments are taken from the layout, hidden, and handed to CheckListAdapter.
     */
    private PhotoCaptureFragment photoCaptureFragment;
    private VideoCaptureFragment videoCaptureFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list);

        // If there is no action bar, the exception is caught and logged so the screen still opens.
        try {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            Log.e("RFIListActivity", "setDisplayHomeAsUpEnabled > null pointer exception");
        }

        mode = getIntent().getIntExtra("mode", Commons.CheckListMode.ENGG_SIDE.val());

        btn_submit = (AppCompatButton) findViewById(R.id.btn_submit);
        btn_save = (AppCompatButton) findViewById(R.id.btn_save);

        mRecyclerView = (RecyclerView) findViewById(R.id.activity_check_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mpb = (MaterialProgressBar) findViewById(R.id.mpb);
        mpb.setVisibility(View.GONE);
        photoCaptureFragment = (PhotoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.photo_capture_fragment);
        photoCaptureFragment.getView().setVisibility(View.GONE);
        videoCaptureFragment = (VideoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.video_capture_fragment);
        videoCaptureFragment.getView().setVisibility(View.GONE);

        // Contractor mode loads rows asynchronously from the server; any other mode value builds
        // them locally at once.
        if (mode == Commons.CheckListMode.CONTR_SIDE.val()) {
            FetchCheckList();
        } else {
            setData();
        }

    }

    private void FetchCheckList() {
        final ActivityRFI rfi = Commons.selectedActivityRfi;
        final String file_name = rfi.getChecklistFile();
        // With no checklist file name, an alert is shown and no adapter or button listeners are
        // set.
        if (file_name.equalsIgnoreCase("")) {
            Commons.showAlert(this, "View Checklist", "The checklist is not available");
            return;
        }
        final String code = rfi.getActivityCode();
        NetworkService service = new NetworkService();
        service.downloadSavedCheckListFromServer(file_name, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray response) {

                try {

                    String jsonStr = response.toString();
                    JSONArray jsonArray = new JSONArray(jsonStr);

                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();

                    // Example: request id "42" with activity code "C1" gives "42_C1".
                    String savedIdentifier = Commons.selectedActivityRfi.getRequestId()+"_"+code;
                    // Old rows for this key are deleted in the same transaction that inserts the
                    // downloaded ones. The server copy therefore replaces the local one instead of
                    // being added to it.
                    realm.where(GEMCheckListSavedItem.class).equalTo("savedIdentifier", savedIdentifier).findAll().deleteAllFromRealm();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        GEMCheckListSavedItem.fromJsonObject(realm, jsonArray.getJSONObject(i), savedIdentifier);
                    }

                    realm.commitTransaction();

                    // The query is run after the commit so allItems holds the new rows before the
                    // adapter is built.
                    RealmQuery<GEMCheckListSavedItem> query = realm.where(GEMCheckListSavedItem.class).equalTo("savedIdentifier", savedIdentifier);
                    allItems = query.findAll();
                    ConstructionCheckListActivity.this.setListeners(code);

                } catch (Exception e) {
                    // On a parse error the stack trace is printed, any open write is cancelled and
                    // the user is told. allItems stays unset and no listeners are attached.
                    e.printStackTrace();
                    Realm failedRealm = Realm.getDefaultInstance();
                    if (failedRealm.isInTransaction()) {
                        failedRealm.cancelTransaction();
                    }
                    failedRealm.close();
                    Commons.showAlert(ConstructionCheckListActivity.this, "Error", "There was an error downloading the checklist. Please try again later or contact admin.");
                }

            }

            @Override
            public void onSuccess(JSONObject response) {
            }

            // On a network failure only an alert is shown; no adapter is bound and the buttons
            // stay inert.
            @Override
            public void onFailure() {
                Log.e("downloadstructmaster", "failure");
                Commons.showAlert(ConstructionCheckListActivity.this, "Error", "There was an error downloading the checklist. Please try again later or contact admin.");
            }
        });
    }

    /**
     * request_id is matched as an integer, so req_id must parse as a number or Integer.parseInt
     * throws.
     */
    private void clearSavedRFI(String req_id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(ActivityRFIOffline.class).equalTo("request_id", Integer.parseInt(req_id)).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    private void saveRFIOffline() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Copies the current RFI into the offline table, then closes the screen once the alert is dismissed.
        ActivityRFIOffline.cloneFrom(realm, Commons.selectedActivityRfi);
        realm.commitTransaction();
        realm.close();
        Commons.showAlert(ConstructionCheckListActivity.this, "RFI", "RFI Saved", new AlertBtnClickHandler() {
            @Override
            public void onBtnClicked() {
                ConstructionCheckListActivity.this.finish();
            }
        });
    }

    private void setData() {
        // The activity code, together with the request id, forms the key that ties saved rows to
        // this RFI.
        final String code = Commons.selectedActivityRfi.getActivityCode();
        Commons.selectedActivityRfi.getActivityStage();
        Log.d("CHECKLIST", "for " + code);

        Realm realm = Realm.getDefaultInstance();
        String savedIdentifier = Commons.selectedActivityRfi.getRequestId()+"_"+code;
        RealmQuery<GEMCheckListSavedItem> query = realm.where(GEMCheckListSavedItem.class).equalTo("savedIdentifier", savedIdentifier);
        allItems = query.findAll();
        // When no saved rows exist, each template for the current project and code is copied into
        // a saved row under this key. Example: the first opening with 12 templates creates 12
        // rows; later openings reuse them and keep earlier answers.
        if (allItems.size() == 0) {
            RealmResults<GEMCheckListItem> result = realm.where(GEMCheckListItem.class).equalTo("project_id", Commons.project.getProjectId())
                    .equalTo("code", code).findAll();
            realm.beginTransaction();
            for (int i = 0; i < result.size(); i++) {
                GEMCheckListItem item = result.get(i);
                GEMCheckListSavedItem.fromTemplate(realm, item, savedIdentifier);
            }
            realm.commitTransaction();
        }
        // The query is run again so allItems includes rows created in the transaction above.
        allItems = query.findAll();

        setListeners(code);
    }

    /**
     * Must be called only after allItems is assigned, because the adapter and both button handlers
     * read it.
     */
    private void setListeners(final String code) {

        // The stage is read once here and sent with the submission.
        final String stage = Commons.selectedActivityRfi.getActivityStage();

        adapter = new CheckListAdapter(allItems, ConstructionCheckListActivity.this, mode, photoCaptureFragment, videoCaptureFragment);
        mRecyclerView.setAdapter(adapter);


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstructionCheckListActivity.this.saveRFIOffline();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String req_id = Commons.selectedActivityRfi.getRequestId();

                // The progress bar is shown at the start, and each exit path below hides it again.
                mpb.setVisibility(View.VISIBLE);
                if (!ConstructionCheckListActivity.this.validateForm()) {
                    mpb.setVisibility(View.GONE);
                    return;
                }
                // now check if there are negative responses and there is no image

                boolean allFine = true;
                // Each side checks its own image field. Example: in engineer mode, a yesno item
                // answered "no" with an empty engineer image name stops the submit with an alert.
                for (int i = 0; i < allItems.size(); i++) {
                    GEMCheckListSavedItem _item = allItems.get(i);
                    if (mode == Commons.CheckListMode.ENGG_SIDE.val()) {
                        if (_item.getType().equalsIgnoreCase("yesno") && _item.getAnswer().equalsIgnoreCase("no") && _item.getEnggImageName().length() == 0) {
                            allFine = false;
                            break;
                        }
                    } else if (mode == Commons.CheckListMode.CONTR_SIDE.val()) {
                        if (_item.getType().equalsIgnoreCase("yesno") && _item.getAnswer().equalsIgnoreCase("no") && _item.getContImageName().length() == 0) {
                            allFine = false;
                            break;
                        }
                    }
                }

                if (!allFine) {
                    Commons.showAlert(ConstructionCheckListActivity.this, "Submit RFI", "Please attach a photograph for items which you have marked as NOT-OK");
                    mpb.setVisibility(View.GONE);
                    return;
                }


                // allOK is reset on every submit. Any yesno item whose answer is not "yes", blank
                // included, makes it false and sends status "NOT-OK". Example: 10 items with one
                // "no" gives NOT-OK.
                allOK = true;
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < allItems.size(); i++) {
                    GEMCheckListSavedItem _item = allItems.get(i);
                    if (_item.getType().equalsIgnoreCase("yesno") && !_item.getAnswer().equalsIgnoreCase("yes"))
                        allOK = false;
                    jsonArray.put(GEMCheckListSavedItem.toJsonObject(_item));
                }

                DataSender sender = new DataSender(ConstructionCheckListActivity.this, new NetworkResponseHandler() {
                    String message = "RFI Updated";

                    @Override
                    public void onSuccess(JSONArray response) {
                        mpb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        mpb.setVisibility(View.GONE);
                        // When all items are OK, the RFI becomes PENDING with assigned user "0"
                        // inside a write transaction, and the stage chooses the message. A stage
                        // other than pre, during, post or blank keeps "RFI Updated".
                        if (allOK) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            Commons.selectedActivityRfi.setStatus("PENDING");
                            Commons.selectedActivityRfi.setAssignedUserId("0");
                            realm.commitTransaction();
                            realm.close();

                            // A blank stage is a PRE stage, as in the WIR list.
                            if (Commons.selectedActivityRfi.getActivityStage().equalsIgnoreCase("pre") || Commons.selectedActivityRfi.getActivityStage().isEmpty()) {
                                message = "This RFI is now closed for PRE Pour checks.";
                            } else if (Commons.selectedActivityRfi.getActivityStage().equalsIgnoreCase("during")) {
                                message = "This RFI is now closed for DURING Pour checks.";
                            } else if (Commons.selectedActivityRfi.getActivityStage().equalsIgnoreCase("post")) {
                                message = "This RFI is now closed";
                            }

                        } else {
                            message = "RFI Checklist details updated";
                        }


                        // The offline copy of this RFI is removed only after an all-OK submission.
                        if (allOK) {
                            clearSavedRFI(req_id);
                        }

                        Commons.showAlert(ConstructionCheckListActivity.this, "Activity RFI", message, new AlertBtnClickHandler() {
                            @Override
                            public void onBtnClicked() {
                                ConstructionCheckListActivity.this.finish();
                            }
                        });

                    }

                    @Override
                    public void onFailure() {
                        // On failure a toast is shown and the screen stays open so the user can
                        // resend.
                        mpb.setVisibility(View.GONE);
                        NToast.makeText(ConstructionCheckListActivity.this, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT);
                    }
                });
                try {
                    // The item array is encoded as UTF-8 bytes and then Base64 with DEFAULT flags,
                    // which inserts line breaks into the output.
                    String base64data = Base64.encodeToString(jsonArray.toString().getBytes("UTF-8"), Base64.DEFAULT);
                    sender.sendData("CLOSERFI", Commons.user.getUserId(), req_id, allOK ? "OK" : "NOT-OK", base64data, code,stage);
                } catch (Exception e) {
                    mpb.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * These GEMActivity hooks are empty; setup happens in onCreate and setListeners.
     */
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
    protected void validate() {

    }

    /**
     * Only text, number and datetime items must have a non-blank trimmed answer; yesno items are
     * checked in the submit handler instead. The first blank item stops the loop and shows an
     * alert with its index.
     */
    private boolean validateForm() {
        boolean formOK = true;

        for (int i = 0; i < allItems.size(); i++) {
            GEMCheckListSavedItem item = this.allItems.get(i);
            String type = item.getType();
            if (type.equalsIgnoreCase("text") || type.equalsIgnoreCase("number") || type.equalsIgnoreCase("datetime")) {
                if (item.getAnswer().trim().length() == 0) {
                    formOK = false;
                    Commons.showAlert(ConstructionCheckListActivity.this, "Submit RFI", "Please fill all the checklist and fields before submitting. Item #" + item.getIndex());
                    break;
                }
            }
        }

        return formOK;
    }

    @Override
    protected void prepareData() {

    }
}
