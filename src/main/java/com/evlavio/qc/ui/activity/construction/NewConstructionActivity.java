/*
 * Builds and submits an RFI for a construction activity. The user picks an activity, then one of
 * its stages (PRE, DURING or POST, offered only where the activity has a non-empty code for it),
 * then a location walked down up to three structure levels, and adds remarks. Each pick comes from
 * a DialogPlus list whose item handler writes the choice into fields shared by the whole screen. A
 * higher pick clears the lower ones, so picks are meant to go activity, stage, then levels 1, 2
 * and 3. submitActivityRFI validates those fields and widget texts, hands them to DataSender and
 * reacts to its callback.
 */
package com.evlavio.qc.ui.activity.construction;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.data.GEMConstructionActivityModel;
import com.evlavio.qc.data.GEMStructure;
import com.evlavio.qc.mvc.GEMStringUtility;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.evlavio.qc.util.NToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.realm.RealmResults;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewConstructionActivity extends GEMActivity implements View.OnClickListener{


    /**
     * Which structure level the open dialog belongs to. onClick sets it before the dialog is
     * shown, and the item handler in showOptionsToUser reads it. Values 1 to 3 name a level; 0 is
     * set by the activity button and makes that handler write nothing.
     */
    private int clickedButtonNo = 0;

    /**
     * Last activity list fetched; it is reloaded on every click of the activity button.
     */
    private RealmResults<GEMConstructionActivityModel> allActivities;
    /**
     * Last option list fetched for each level. Besides feeding the dialogs, validateForm uses the
     * level 2 and 3 lists to decide whether those levels must be filled: a non-null, non-empty
     * list makes the level mandatory.
     */
    private RealmResults<GEMStructure> structures_level_1;
    private RealmResults<GEMStructure> structures_level_2;
    private RealmResults<GEMStructure> structures_level_3;
    /**
     * Null until the first activity pick. showActivityTypes refuses to open without it, and its
     * stage codes are read when a stage is picked.
     */
    private GEMConstructionActivityModel selectedActivity;
    /**
     * Set together by the stage dialog and cleared when another activity is picked; both are sent
     * with the RFI, the name upper-cased.
     */
    private String selectedActivityTypeCode;
    private String selectedActivityTypeName;
    private GEMStructure selected_level_1;
    private GEMStructure selected_level_2;
    private GEMStructure selected_level_3;

    private AppCompatButton btnSelectConstructionActivity;
    private AppCompatImageButton btnSelectLevel1;
    private AppCompatImageButton btnSelectLevel2;
    private AppCompatImageButton btnSelectLevel3;
    private AppCompatButton btn_activity_stage;
    private AppCompatEditText etContractorRemarks;
    private AppCompatButton btnSubmitActivityRfi;
    private MaterialProgressBar mpb;
    private AppCompatEditText etLevel1;
    private AppCompatEditText etLevel2;
    private AppCompatEditText etLevel3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_construction);
        findViews();
        // If the project's structure data cannot be prepared, the exception is only logged and an
        // alert asks for fresh masters; the screen stays open.
        try{
            Commons.prepareStructureDataForProject(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Commons.showAlert(this,"Alert","Please download the latest project masters from the home screen project list");
        }

    }

    private void findViews() {



        btnSelectConstructionActivity = (AppCompatButton) findViewById(R.id.btn_select_construction_activity);
        btnSelectLevel1 = (AppCompatImageButton) findViewById(R.id.btn_select_level_1);
        btnSelectLevel2 = (AppCompatImageButton) findViewById(R.id.btn_select_level_2);
        btnSelectLevel3 = (AppCompatImageButton) findViewById(R.id.btn_select_level_3);
        btn_activity_stage = (AppCompatButton) findViewById(R.id.btn_activity_stage);

        etContractorRemarks = (AppCompatEditText) findViewById(R.id.et_contractor_remarks);

        btnSubmitActivityRfi = (AppCompatButton) findViewById(R.id.btn_submit_activity_rfi);

        etLevel1 = (AppCompatEditText) findViewById(R.id.et_level_1);
        etLevel2 = (AppCompatEditText) findViewById(R.id.et_level_2);
        etLevel3 = (AppCompatEditText) findViewById(R.id.et_level_3);


        // The progress bar stays hidden until a submission is under way.
        mpb = (MaterialProgressBar) findViewById(R.id.mpb);
        mpb.setVisibility(View.GONE);

        // One listener serves all six buttons, and onClick tells them apart by reference.
        btnSelectConstructionActivity.setOnClickListener(this);
        btnSelectLevel1.setOnClickListener(this);
        btnSelectLevel2.setOnClickListener(this);
        btnSelectLevel3.setOnClickListener(this);
        btnSubmitActivityRfi.setOnClickListener(this);
        btn_activity_stage.setOnClickListener(this);


    }

    @Override
    public void onClick(View view)
    {
        // Each level button records its level in clickedButtonNo before its dialog opens, because
        // the shared item handler has no other way to know which level was picked. The stage
        // button needs no number because it uses its own dialog.
        if(view == btnSelectConstructionActivity)
        {
            clickedButtonNo = 0;
            showConstructionActivityList();

        }
        else if(view == btnSelectLevel1)
        {
            clickedButtonNo = 1;
            showLevel1();
        }
        else if(view == btnSelectLevel2)
        {
            clickedButtonNo = 2;
            showLevel2();
        }

        else if(view == btnSelectLevel3)
        {

            clickedButtonNo = 3;
            showLevel3();
        }

        else if(view == btn_activity_stage)
        {
            showActivityTypes();
        }

        else if(view == btnSubmitActivityRfi)
        {
            submitActivityRFI();
        }




    }

    /**
     * Returns the first failing rule's message, or "" when everything passes; checks run activity,
     * stage, level 1, then levels 2 and 3. Activity and stage are judged by their button labels,
     * levels by their text fields.
     */
    private String validateForm()
    {
        String error = "";
        if(!hasUserSelectedAnyValue(btnSelectConstructionActivity))
        {
            error ="Please select the construction activity before submitting the RFI";
            return  error;
        }

        if(!hasUserSelectedAnyValue(btn_activity_stage))
        {
            error ="Please select activity stage i.e. Pre/During/Post before submitting the RFI";
            return  error;
        }

        if(!hasUserSelectedAnyValue(etLevel1))
        {
            error ="Please select the location type before submitting the RFI";
            return  error;
        }

        // Level 2 is required only when its last fetched list had entries; if it was never opened
        // or came back empty, an empty level 2 passes. Example: level 1 is picked and the level-2
        // dialog is never opened, so structures_level_2 is null and only level 1 is checked.
        if(structures_level_2!=null && structures_level_2.size()>0)
        {
            if(!hasUserSelectedAnyValue(etLevel2)) {
                error = "Please select the location before submitting the RFI";
                return error;
            }
        }

        if(structures_level_3!=null && structures_level_3.size()>0)
        {
            if(!hasUserSelectedAnyValue(etLevel3)) {
                error = "Please select the exact location before submitting the RFI";
                return error;
            }
        }




        return error;

    }


    private void showConstructionActivityList()
    {
        // Fetched afresh on every open so the dialog lists the current activities.
        allActivities  = Commons.getConstructionActivities();
        showActivityOptions(btnSelectConstructionActivity,allActivities);

    }

    private void showActivityTypes()
    {
        // Options are added in the fixed order PRE, DURING, POST, each only if its code is
        // non-empty; an activity with only pre and post codes yields ["PRE", "POST"].
        ArrayList<String> lsActivityType = new ArrayList<>();
        if(selectedActivity!=null)
        {
            if(!GEMStringUtility.isNullOrEmpty(selectedActivity.getPreCode()))
            {
                lsActivityType.add("PRE");
            }
            if(!GEMStringUtility.isNullOrEmpty(selectedActivity.getDuringCode()))
            {
                lsActivityType.add("DURING");
            }
            if(!GEMStringUtility.isNullOrEmpty(selectedActivity.getPostCode()))
            {
                lsActivityType.add("POST");
            }

            // toArray fills the presized array, which is then passed to the dialog as its options.
            String[] arrActivityTypes = new String[lsActivityType.size()];
            arrActivityTypes = lsActivityType.toArray(arrActivityTypes);
            showActivityTypes(btn_activity_stage,arrActivityTypes);
        }
        else
        {
            Toast.makeText(this,"Please select appropriate activity",Toast.LENGTH_SHORT).show();
        }
    }

    private void showLevel1()
    {
        structures_level_1 = Commons.getLocationTypesForProject();
        showOptionsToUser(btnSelectLevel1,structures_level_1);

    }


    private void showLevel2()
    {
        // Children of the current level-1 pick; showOptionsToUser shows an alert instead of a
        // dialog when none come back.
        structures_level_2 = Commons.getChildStructures(selected_level_1);
        showOptionsToUser(btnSelectLevel2,structures_level_2);
    }

    private void showLevel3()
    {
        structures_level_3 = Commons.getChildStructures(selected_level_2);
        showOptionsToUser(btnSelectLevel3,structures_level_3);
    }

    private void showLevel4()
    {

    }

    /**
     * Shows a list of structures and, on a pick, stores it in the level given by clickedButtonNo
     * and shows its name in that level's text field. A null list and an empty list produce the
     * same alert, saying no sub structures exist and that the RFI can be submitted.
     */
    private void showOptionsToUser(final AppCompatImageButton button,RealmResults<GEMStructure> results)
    {
        if(results == null)
        {
            Commons.showAlert(this,"RFI","Sub Structures not available. You can submit the RFI.");

            return;
        }

        if(results.size() == 0)
        {
            Commons.showAlert(this,"RFI","Sub Structures not available. You can submit the RFI.");
            return;
        }

        BaseAdapter adapter = Commons.createSimpleAdapterForOptions(this,results);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        GEMStructure selectedStructure = (GEMStructure) item ;
                        AppCompatEditText et = null;
                        // Choosing a level clears every level below it, so a deeper pick is never
                        // left under a replaced parent. Example: with clickedButtonNo 2, level 2
                        // is stored, etLevel2 shows its name and level 3 is emptied, while level 1
                        // stays.
                        switch (clickedButtonNo)
                        {
                            case 1:
                                selected_level_1 = selectedStructure;
                                et = etLevel1;
                                reset2And3();
                                break;
                            case 2:
                                selected_level_2 = selectedStructure;
                                et = etLevel2;
                                reset3();
                                break;
                            case 3:
                                selected_level_3 = selectedStructure;
                                et = etLevel3;
                                break;
                        }

                        // Any clickedButtonNo other than 1 to 3 leaves et null, so no name is
                        // written.
                        if(et!=null)
                            et.setText(selectedStructure.getName());

                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create();
        dialog.show();



    }

    /**
     * Lists construction activities; a null list opens nothing and shows no message.
     */
    private void showActivityOptions(final AppCompatButton button,RealmResults<GEMConstructionActivityModel> results)
    {
        if(results == null)
        {
            return;
        }
        BaseAdapter adapter = Commons.createSimpleAdapterForOptions("",this,results);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        selectedActivity = (GEMConstructionActivityModel) item ;

                        button.setText(selectedActivity.getName());

                        // Stages belong to the activity, so the earlier stage pick is cleared.
                        selectedActivityTypeCode = null;
                        selectedActivityTypeName = null;
                        btn_activity_stage.setText("Select");

                        // Picking an activity also clears all three levels, so the whole form
                        // below the activity starts over.
                        resetAll();

                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create();
        dialog.show();

    }

    /**
     * Maps a picked stage label back to the activity's matching code. The labels compared here
     * must match the ones built by showActivityTypes().
     */
    private void showActivityTypes(final AppCompatButton button,String[] options)
    {
        if(options == null)
        {
            return;
        }
        BaseAdapter adapter = Commons.createSimpleAdapterForOptions(this,options);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        selectedActivityTypeName = item.toString();
                        String errorMsg = "This activity type checks are not available for the selected activity";
                        if(selectedActivityTypeName.equalsIgnoreCase("pre"))
                        {
                            selectedActivityTypeCode = selectedActivity.getPreCode();
                            errorMsg = "Pre-Checks not available for the selected activity";
                        }
                        else if(selectedActivityTypeName.equalsIgnoreCase("post"))
                        {
                            selectedActivityTypeCode = selectedActivity.getPostCode();
                            errorMsg = "Post Checks not available for the selected activity";
                        }
                        else if(selectedActivityTypeName.equalsIgnoreCase("during"))
                        {
                            selectedActivityTypeCode = selectedActivity.getDuringCode();
                            errorMsg = "During Checks not available for the selected activity";
                        }


                        // A blank code keeps the button's old label and shows the stage-specific
                        // message; otherwise the label becomes name plus code, so POST with code
                        // C7 shows "POST (C7)". Either way the code and name fields already hold
                        // the new pick.
                        if(selectedActivityTypeCode.trim().length() == 0)
                        {
                            Commons.showAlert(NewConstructionActivity.this,"RFI",errorMsg);
                        }
                        else {

                            button.setText(selectedActivityTypeName+" ("+selectedActivityTypeCode+")");
                        }
                        // Changing the stage also clears all location levels.
                        resetAll();

                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create();
        dialog.show();

    }

    /**
     * Clears the picks and text fields for all three levels. The fetched lists in
     * structures_level_2 and structures_level_3 are kept, so validateForm may still require those
     * levels.
     */
    private void resetAll()
    {
        selected_level_1 = null;
        selected_level_2 = null;
        selected_level_3 = null;

        this.etLevel1.setText("");
        this.etLevel2.setText("");
        this.etLevel3.setText("");
    }

    /**
     * Called after a new level-1 pick.
     */
    private void reset2And3()
    {
        selected_level_2 = null;
        selected_level_3 = null;

        this.etLevel2.setText("");
        this.etLevel3.setText("");
    }

    /**
     * Called after a new level-2 pick.
     */
    private void reset3()
    {
        selected_level_3 = null;
        this.etLevel3.setText("");
    }

    /**
     * The text "select", in any case, and an empty field count as unselected. getClass() is
     * compared exactly, so a subclass of either widget reads as "" and counts as unselected too.
     */
    private boolean hasUserSelectedAnyValue(View view)
    {


        String value = "";
        if(view.getClass() == AppCompatEditText.class)
        {
            value = ((AppCompatEditText) view).getText().toString();
        }
        else if(view.getClass() == AppCompatButton.class)
        {
            value = ((AppCompatButton) view).getText().toString();
        }

        if(value.equalsIgnoreCase("select") || value.isEmpty())
        {
            return false;
        }
        return true;
    }

    /**
     * Submits only when validateForm returns an empty message; otherwise that message is shown in
     * an alert and nothing is sent.
     */
    private void submitActivityRFI()
    {


        String error = validateForm();
        if(GEMStringUtility.isNullOrEmpty(error)) {
            // Shown here and hidden again by each of the three callbacks, whatever the response.
            mpb.setVisibility(View.VISIBLE);
            DataSender service = new DataSender(this, new NetworkResponseHandler() {
                @Override
                public void onSuccess(JSONArray array) {

                    mpb.setVisibility(View.GONE);

                }

                @Override
                public void onSuccess(JSONObject object) {

                    mpb.setVisibility(View.GONE);
                    // Only a response object carrying request_id counts as success: the alert
                    // appears, and pressing its button finishes the screen. An object without that
                    // key just hides the progress bar and leaves the form as it was.
                    if (object.has("request_id")) {
                        try {
                            object.getString("request_id");
                            Commons.showAlert(NewConstructionActivity.this,"RFI","WIR submitted successfully", new AlertBtnClickHandler() {
                                @Override
                                public void onBtnClicked() {
                                    NewConstructionActivity.this.finish();
                                }
                            });
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure() {

                    mpb.setVisibility(View.GONE);
                    NToast.makeText(NewConstructionActivity.this, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT);
                }
            });


            String remarks = etContractorRemarks.getText().toString();

            // Remarks are cut to at most 100 characters, and Math.min keeps substring in range for
            // shorter text. Example: 150 characters send the first 100, while 40 characters go
            // unchanged.
            remarks = remarks.substring(0,Math.min(remarks.length(),100));


            String levelOne = etLevel1.getText().toString();
            String levelTwo = etLevel2.getText().toString();
            String levelThree = etLevel3.getText().toString();


            // Level texts are sent as shown, so a level that had no sub structures goes as an
            // empty string. The action tag "ACTRFI" comes first, followed by the user and project
            // ids held in Commons.
            service.sendData(
                    "ACTRFI",
                    Commons.user.getUserId(),
                    Commons.project.getProjectId(),
                    selectedActivityTypeCode,
                    selectedActivity.getName(),
                    levelOne,
                    levelTwo,
                    levelThree,
                    remarks,
                    selectedActivityTypeName.toUpperCase()
            );
        }
        else
        {
            Commons.showAlert(this,"Required Information",error);
        }


    }





    /**
     * These base-class hooks do nothing here; setup happens in onCreate and findViews.
     */
    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void checkPermission() {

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
}
