/*
 * Lets the user pick a three-level location and a location type, then asks the server whether a
 * snag request already exists there before starting one. Each level button opens a DialogPlus list
 * of GEMStructure items. Picking an item stores it in the matching selected_level field, writes
 * its name on the button and clears the levels below it, so the level 2 and level 3 lists come
 * from the children of the level chosen above. Submitting makes two calls in order: a lookup for
 * the chosen levels, then, only if the reply reports no existing snag, the start request. One
 * shared SpotsDialog is shown around each call and dismissed in every callback.
 */
package com.evlavio.qc.ui.activity.snagging;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.data.GEMStructure;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import dmax.dialog.SpotsDialog;

import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartSnaggingActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG="SNAG_START";
    private AppCompatButton btnLevel1, btnLevel2, btnLevel3,btnStartSnagging,btnLocationType;
    private RealmResults<GEMStructure> structures_level_1,structures_level_2,structures_level_3;
    /**
     * Picked structures, null until chosen; a choice at a higher level nulls the ones below it,
     * because their lists were built from the old parent.
     */
    private GEMStructure selected_level_1,selected_level_2,selected_level_3;
    private AppCompatEditText etOtherDetails;
    private AlertDialog spotsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_snagging);
        // The catch lets the screen still load when the action bar call throws, for example with
        // no action bar in the theme.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }
        findViews();
        initializeViewsAndData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void initializeViewsAndData() {
        // Built once here and reused by both network calls, so it must exist before any button can
        // be clicked.
        spotsDialog= new SpotsDialog.Builder().setContext(this).build();
        try {
            // If this throws, the screen stays open with only an alert; showOptionsToUser reports
            // a null or empty list later, when a level button is clicked.
            Commons.prepareStructureDataForProject(this);
        }catch (Exception e){
            e.printStackTrace();
            Commons.showAlert(this,"Alert","Please download the latest project masters from the home screen project list");
        }
    }

    private void findViews() {
        btnLevel1=(AppCompatButton)findViewById(R.id.btn_level_1);
        btnLevel2=(AppCompatButton)findViewById(R.id.btn_level_2);
        btnLevel3=(AppCompatButton)findViewById(R.id.btn_level_3);
        btnLocationType=(AppCompatButton)findViewById(R.id.btn_select_location_type);
        btnStartSnagging=(AppCompatButton)findViewById(R.id.btn_start_snagging);
        etOtherDetails=(AppCompatEditText)findViewById(R.id.et_snag_other_details);

        btnLevel1.setOnClickListener(this);
        btnLevel2.setOnClickListener(this);
        btnLevel3.setOnClickListener(this);
        btnLocationType.setOnClickListener(this);
        btnStartSnagging.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares by reference against the buttons stored in findViews.
        if(v==btnLevel1){
            showLevel1();
        }
        else if(v==btnLevel2){
            showLevel2();
        }
        else if(v==btnLevel3){
            showLevel3();
        }
        else if(v==btnLocationType){
            // This button's id matches no case in the item-click switch, so a pick only changes
            // its text and stores no selected structure.
            showOptionsToUser(btnLocationType,Commons.getLocationTypesForProject());
        }
        else if(v==btnStartSnagging){
            SubmitSnaggingForm();
        }
    }

    /**
     * A button still counts as unselected while its text equals R.string.select, ignoring case.
     * Checks run in the order level 1, 2, 3, then type; the first unselected one raises a single
     * alert and nothing is sent.
     */
    private void SubmitSnaggingForm() {
        String selectLabel=getResources().getText(R.string.select).toString();
        String btnLevel1Text=btnLevel1.getText().toString();
        String btnLevel2Text=btnLevel2.getText().toString();
        String btnLevel3Text=btnLevel3.getText().toString();
        String btnLocationTypeText=btnLocationType.getText().toString();

        if(btnLevel1Text.equalsIgnoreCase(selectLabel)){
                Commons.showAlert(this,"Snagging","Please select Location Level 1");
        }
        else if(btnLevel2Text.equalsIgnoreCase(selectLabel)){
            Commons.showAlert(this,"Snagging","Please select Location Level 2");
        }
        else if(btnLevel3Text.equalsIgnoreCase(selectLabel)){
            Commons.showAlert(this,"Snagging","Please select Location Level 3");
        }
        else if(btnLocationTypeText.equalsIgnoreCase(selectLabel)){
            Commons.showAlert(this,"Snagging","Please select Location Type");
        }else{
            spotsDialog.show();
            NetworkService networkService=new NetworkService();
            // The lookup sends only the three level names as shown on the buttons, not the
            // location type or the other details.
            networkService.GetSnagForSelectedLocation(Commons.user.getUserId(), Commons.project.getProjectId(), btnLevel1Text, btnLevel2Text, btnLevel3Text, new NetworkResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {
                    spotsDialog.dismiss();
                    validateAndSubmitFinalRequest(response);
                }

                @Override
                public void onSuccess(JSONArray response) {
                    spotsDialog.dismiss();
                    Commons.showAlert(StartSnaggingActivity.this,"Snagging"," There was an error sending your request. Please contact admin.");
                }

                @Override
                public void onFailure() {
                    spotsDialog.dismiss();
                    Commons.showAlert(StartSnaggingActivity.this,"Snagging"," There was an error sending your request. Please contact admin.");
                }
            });

        }
    }

    /**
     * Texts are read again when the lookup reply arrives, so the start request uses whatever the
     * buttons and the details field show at that moment.
     */
    private void validateAndSubmitFinalRequest(JSONObject response) {
        String btnLevel1Text=btnLevel1.getText().toString();
        String btnLevel2Text=btnLevel2.getText().toString();
        String btnLevel3Text=btnLevel3.getText().toString();
        String btnLocationTypeText=btnLocationType.getText().toString();
        String otherDetails=etOtherDetails.getText().toString();

        try{
            // Nothing happens when "snag" is missing. If "snag" is present but "exists" is not,
            // getBoolean throws and the catch below logs it and alerts the user.
            if(response.has("snag")){
                boolean exists=response.getBoolean("exists");
                // Exists true only alerts; false sends the start request with the location type
                // and the other details added.
                if(exists){
                    Commons.showAlert(this,"Snagging","A snagging request already exists for the Location Level Combination you have selected.");
                }else {
                    spotsDialog.show();
                    //validation passed
                    NetworkService networkService=new NetworkService();
                    networkService.StartSnaggingAtLocation(Commons.project.getProjectId(), Commons.user.getUserId(), btnLevel1Text, btnLevel2Text, btnLevel3Text, btnLocationTypeText, otherDetails, new NetworkResponseHandler() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            spotsDialog.dismiss();
                            parseAndShowResultToUser(response);
                        }

                        @Override
                        public void onSuccess(JSONArray response) {
                            spotsDialog.dismiss();
                        }

                        @Override
                        public void onFailure() {
                            spotsDialog.dismiss();
                            Commons.showAlert(StartSnaggingActivity.this,"Snagging"," There was an error sending your request. Please contact admin.");
                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Commons.showAlert(this,"Snagging"," There was an error sending your request. Please contact admin.");
        }
    }

    /**
     * Success needs an uppercase "SNAG" key; its string value goes into the message, and tapping
     * the alert's button closes the activity. A missing key or a failing getString ends in the
     * same generic error alert.
     */
    private void parseAndShowResultToUser(JSONObject response){
        try{
            if(response.has("SNAG")){
                Commons.showAlert(this, "Success", "SNAG :" + response.getString("SNAG") + " successfully started at selected location.", new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        finish();
                    }
                });
            }else{
                Commons.showAlert(this,"Snagging"," There was an error sending your request. Please contact admin.");
            }
        }catch (Exception e){
            e.printStackTrace();
            Commons.showAlert(this,"Snagging"," There was an error sending your request. Please contact admin.");
        }
    }

    private void showLevel1() {
        // Level 1 options come from the same call the location type button uses.
        structures_level_1 =Commons.getLocationTypesForProject();
        showOptionsToUser(btnLevel1,structures_level_1);
    }

    /**
     * Lists are queried again on every click, using the current pick from the level above. If that
     * level is not picked yet, null is passed on.
     */
    private void showLevel2() {
        structures_level_2=Commons.getChildStructures(selected_level_1);
        showOptionsToUser(btnLevel2,structures_level_2);
    }

    private void showLevel3() {
        structures_level_3=Commons.getChildStructures(selected_level_2);
        showOptionsToUser(btnLevel3,structures_level_3);
    }

    /**
     * A null list and an empty list raise different alerts, and no dialog opens for either.
     */
    private void showOptionsToUser(final AppCompatButton button,RealmResults<GEMStructure> structures){
        if(structures==null){
            Commons.showAlert(this,"Snagging","Please check location selection OR update location master data");
            return;
        }
        if(structures.size()==0){
            Commons.showAlert(this,"Snagging","Please update the location master");
            return;
        }
        BaseAdapter adapter=Commons.createSimpleAdapterForOptions(this,structures);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // The dialog is dismissed before the selection is applied.
                        dialog.dismiss();
                        GEMStructure gemStructure= (GEMStructure) item;
                        // Dispatches on the button's view id. This works because the same final
                        // button reference is captured by the listener.
                        switch (button.getId()){
                            case R.id.btn_level_1:{
                                selected_level_1=gemStructure;
                                // A new level 1 resets both lower levels; a new level 2 resets
                                // only level 3.
                                reset2And3();
                                break;
                            }
                            case R.id.btn_level_2:{
                                selected_level_2=gemStructure;
                                reset3();
                                break;
                            }
                            case R.id.btn_level_3:{
                                selected_level_3=gemStructure;
                                break;
                            }
                        }
                        if(button!=null){
                            // The name written here is what the submit check compares with the
                            // select label and what gets sent to the server.
                            button.setText(gemStructure.getName());
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create();
        dialog.show();
    }

    private void resetAll(){
        selected_level_1=null;
        selected_level_2=null;
        selected_level_3=null;
        btnLevel1.setText(getResources().getText(R.string.select));
        btnLevel2.setText(getResources().getText(R.string.select));
        btnLevel3.setText(getResources().getText(R.string.select));
    }
    /**
     * Setting the text back to the select label is what makes SubmitSnaggingForm treat these
     * levels as unselected again.
     */
    private void reset2And3(){
        selected_level_2=null;
        selected_level_3=null;
        btnLevel2.setText(getResources().getText(R.string.select));
        btnLevel3.setText(getResources().getText(R.string.select));
    }
    private void reset3(){
        selected_level_3=null;
        btnLevel3.setText(getResources().getText(R.string.select));
    }


}
