/*
 * Shows the progress of the NCR held in Commons.selectedNCR as a row of stage icons, each switched
 * from a warning icon to a done icon once the NCR's numeric current stage reaches that stage's
 * value. On every resume it asks the server for fresh details, rebuilds Commons.selectedNCR from
 * the reply inside a Realm transaction, and redraws the icons. Tapping a recommendation,
 * implementation or corrective-action icon opens the matching stage screen while that stage is not
 * yet approved, with a "view-mode" chosen from the stage and the user's role. Once the stage is
 * approved, the same tap shows the embedded summary fragment instead, and the fragment's OK
 * callback hides it again. The target-date button runs a confirm, pick, confirm chain before
 * posting the new date.
 */
package com.evlavio.qc.ui.activity.ncr;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.data.NCR;
import com.evlavio.qc.data.NCRClone;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for every stage icon and the date button, and as the listener that
 * the summary fragment calls when its OK button is pressed.
 */
public class NCRBaseStatusActivity extends AppCompatActivity
        implements View.OnClickListener, NCRStageSummaryFragment.NCRStageSummaryInteractionListener {

    private TextView txtNcrTitle;
    private Button btnNcrTargetDate;

    private NCRStageSummaryFragment stageSummaryFragment;

    /**
     * One loading dialog is shared by both network calls; each of their callbacks dismisses it.
     */
    private AlertDialog spotsDialog;

    private ImageView imgRecommendContractor;
    private ImageView imgRecommendQc;
    private ImageView imgImplementContractor;
    private ImageView imgImplementQc;
    private ImageView imgActionsContractor;
    private ImageView imgActionsQc;
    private ImageView imgNCRRaised;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncrbase_status);
        // The dialog must exist before onResume calls getSelectedNCRUpdatedStatus. findViews must
        // run before setCurrentStageData, because that method writes into the views it looks up.
        spotsDialog = new SpotsDialog.Builder().setContext(this).build();
        findViews();
        setCurrentStageData();
        setListeners();
    }

    private void findViews(){
        txtNcrTitle = (TextView) findViewById(R.id.txt_ncr_title);

        imgRecommendContractor = (ImageView) findViewById(R.id.img_recommend_contractor);
        imgRecommendQc = (ImageView) findViewById(R.id.img_recommend_qc);
        imgImplementContractor = (ImageView) findViewById(R.id.img_implement_contractor);
        imgImplementQc = (ImageView) findViewById(R.id.img_implement_qc);
        imgActionsContractor = (ImageView) findViewById(R.id.img_actions_contractor);
        imgActionsQc = (ImageView) findViewById(R.id.img_actions_qc);
        imgNCRRaised = (ImageView) findViewById(R.id.img_ncr_raised);

        btnNcrTargetDate = (Button) findViewById(R.id.btn_ncr_target_date);
        btnNcrTargetDate.setOnClickListener(this);

        // The fragment comes from the inflated layout, so this lookup depends on setContentView
        // having run. It starts hidden and is shown only for stages that are already approved.
        stageSummaryFragment = (NCRStageSummaryFragment)getSupportFragmentManager().findFragmentById(R.id.stage_summary_fragment);
        stageSummaryFragment.getView().setVisibility(View.GONE);
        stageSummaryFragment.setFragmentListener(this);
    }

    /**
     * setCurrentStageData only ever switches icons to done, so every icon is put back to warning
     * first. Without this, a redraw would keep done icons from an earlier state. The raised icon
     * is not part of the progress row and is left alone.
     */
    private void resetAllStatus(){
        imgRecommendContractor.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning));
        imgRecommendQc.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning));
        imgImplementContractor.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning));
        imgImplementQc.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning));
        imgActionsContractor.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning));
        imgActionsQc.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning));
    }

    /**
     * The icon checks use >=, so an icon stays done for any later stage with a larger value. For
     * example, if the current stage is RECOMMENDATIONS_APPROVED, the first two checks pass, and
     * the rest fail provided the later stages have larger values.
     */
    private void setCurrentStageData(){
        NCRClone ncrClone = Commons.selectedNCR;
        txtNcrTitle.setText("NCR " + ncrClone.getNCR());

        resetAllStatus();

        ncrClone.getNcr_current_stage();
        Commons.NCRStages.RAISED.val();

        if(ncrClone.getNcr_current_stage() >= Commons.NCRStages.RECOMMENDATIONS_PROVIDED.val()){
            imgRecommendContractor.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done));
        }
        if(ncrClone.getNcr_current_stage() >= Commons.NCRStages.RECOMMENDATIONS_APPROVED.val()){
            imgRecommendQc.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done));
        }
        if(ncrClone.getNcr_current_stage() >= Commons.NCRStages.IMPLEMENTATIONS_PROVIDED.val()){
            imgImplementContractor.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done));
        }
        if(ncrClone.getNcr_current_stage() >= Commons.NCRStages.IMPLEMENTATIONS_APPROVED.val()){
            imgImplementQc.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done));
        }
        if(ncrClone.getNcr_current_stage() >= Commons.NCRStages.CORRECTIONS_PROVIDED.val()){
            imgActionsContractor.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done));
        }
        if(ncrClone.getNcr_current_stage() >= Commons.NCRStages.CORRECTIONS_APPROVED.val()){
            imgActionsQc.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done));
        }

        // The date can be changed only by users whose project permissions allow raising quality
        // observations, and only while the NCR is below CORRECTIONS_APPROVED.
        if(Commons.project.realmGet$permissions().canRaiseQualityObs() && ncrClone.getNcr_current_stage() < Commons.NCRStages.CORRECTIONS_APPROVED.val()){
            btnNcrTargetDate.setEnabled(true);
        } else {
            btnNcrTargetDate.setEnabled(false);
        }

        // Both an empty string and the literal text "null" are shown as N/A.
        if(ncrClone.getNcr_target_date().equalsIgnoreCase("") || ncrClone.getNcr_target_date().equalsIgnoreCase("null")){
            btnNcrTargetDate.setText("N/A");
        } else {
            String targetDateStr = ncrClone.getNcr_target_date();
            try {
                // Converts the yyyy-MM-dd HH:mm:ss form to dd-MM-yyyy. If parsing throws,
                // targetDateStr still holds the raw value, and that raw string is shown.
                Date newTargetDate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(targetDateStr);
                targetDateStr = (new SimpleDateFormat("dd-MM-yyyy")).format(newTargetDate);
            } catch (Exception ex){
                ex.printStackTrace();
            }

            btnNcrTargetDate.setText(targetDateStr);
        }
    }

    private void setListeners(){
        imgNCRRaised.setOnClickListener(NCRBaseStatusActivity.this);
        imgRecommendContractor.setOnClickListener(NCRBaseStatusActivity.this);
        imgRecommendQc.setOnClickListener(NCRBaseStatusActivity.this);
        imgImplementContractor.setOnClickListener(NCRBaseStatusActivity.this);
        imgImplementQc.setOnClickListener(NCRBaseStatusActivity.this);
        imgActionsContractor.setOnClickListener(NCRBaseStatusActivity.this);
        imgActionsQc.setOnClickListener(NCRBaseStatusActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes every time the screen comes back to the foreground, for example on returning
        // from a stage screen that stayed on the back stack.
        getSelectedNCRUpdatedStatus();
    }

    /**
     * Fetches the selected NCR by its ID string and uses the "ncr" object of the reply to update
     * local state and the icons. Replies without that object leave everything as it was.
     */
    private void getSelectedNCRUpdatedStatus(){
        spotsDialog.show();
        NCRClone ncrClone = Commons.selectedNCR;

        NetworkService networkService = new NetworkService();
        networkService.GetNCRDetails(ncrClone.getNCRIDString(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                if(response != null){
                    Log.d("NCR", response.toString());
                    if(response.has("ncr")){
                        try{
                            JSONObject ncrData = response.getJSONObject("ncr");

                            // NCR.fromJson is given this Realm inside a transaction, and the icons
                            // are redrawn before the commit. If any step throws, the commit is
                            // skipped, the finally block rolls the transaction back and closes the
                            // instance, and the outer catch logs the error.
                            Realm realm = Realm.getDefaultInstance();
                            try {
                            realm.beginTransaction();
                            NCR refreshedNcr = NCR.fromJson(realm, ncrData);
                            Commons.selectedNCR = NCRClone.from(refreshedNcr);

                            setCurrentStageData();

                            realm.commitTransaction();
                            } finally {
                                if(realm.isInTransaction()){
                                    realm.cancelTransaction();
                                }
                                realm.close();
                            }
                        } catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }

                // Reached for every JSONObject reply, including null replies, replies without
                // "ncr", and replies whose processing threw, so the dialog never stays open on
                // this path.
                spotsDialog.dismiss();
            }

            @Override
            public void onSuccess(JSONArray response) {
                spotsDialog.dismiss();
            }

            @Override
            public void onFailure() {
                spotsDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The contractor and QC icons of each pair lead to the same page. That page decides what
        // to show from the current stage.
        switch (v.getId()){
            case R.id.btn_ncr_target_date:
                showConfirmAndDatePickerDialog();
                break;
            case R.id.img_implement_contractor:
            case R.id.img_implement_qc:
                ShowImplementationsPage();
                break;
            case R.id.img_actions_contractor:
            case R.id.img_actions_qc:
                ShowCorrectiveActionsPage();
                break;
            case R.id.img_ncr_raised:
                ShowNCRDetails();
                break;
            case R.id.img_recommend_contractor:
            case R.id.img_recommend_qc:
                ShowRecommnedationsPage();
                break;
        }
    }

    /**
     * This first confirmation only opens the picker; choosing the negative button does nothing.
     */
    private void showConfirmAndDatePickerDialog(){
        Commons.showConfirmationDialog(
                NCRBaseStatusActivity.this,
                "NCR Target Date",
                "Do you wish to change the NCR Closure Target Date ?",
                new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        datePicker();
                    }
                },
                new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {

                    }
                }
        );
    }

    private void datePicker() {
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        int year1 = c.get(Calendar.YEAR);
        int month1 = c.get(Calendar.MONTH);
        int day1 = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker month is zero-based, hence the +1. Parts are not zero-padded: day 5
                // with month index 2 gives "5-3-" followed by the year.
                String str_date = day + "-" + (month + 1) + "-" + year;
                confirmTargetDateAndUpdateToserver(str_date);
            }
        }, year1, month1, day1);
        // Dates before now cannot be picked.
        dpd.getDatePicker().setMinDate(new Date().getTime());
        dpd.show();
    }

    /**
     * A second confirmation shows the exact string that will be sent. The request carries the user
     * ID, the project ID and the NCR ID along with the date.
     */
    private void confirmTargetDateAndUpdateToserver(final String date_time){
        Commons.showConfirmationDialog(
                NCRBaseStatusActivity.this,
                "NCR Target Date",
                "Are you sure you wish to change the NCR Target Date to " + date_time + " ?",
                new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        spotsDialog.show();

                        NetworkService networkService = new NetworkService();
                        networkService.NCRTargetDateChange(
                                Commons.user.getUserId(),
                                Commons.selectedNCR.getProject_id(),
                                Commons.selectedNCR.getNCRIDString(),
                                date_time,
                                new NetworkResponseHandler() {
                                    @Override
                                    public void onSuccess(JSONObject response) {
                                        spotsDialog.dismiss();
                                        // The button shows the d-M-yyyy string as sent, not the
                                        // dd-MM-yyyy form that setCurrentStageData produces.
                                        // Commons.selectedNCR is not updated here, so the next
                                        // resume refresh redraws the button from server data.
                                        btnNcrTargetDate.setText(date_time);
                                        Commons.showAlert(NCRBaseStatusActivity.this, "NCR Target Date", "NCR Target Date updated successfully.");
                                    }

                                    @Override
                                    public void onSuccess(JSONArray response) {
                                        // An array reply closes the dialog with no message and
                                        // leaves the button text unchanged.
                                        spotsDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure() {
                                        spotsDialog.dismiss();
                                        Commons.showAlert(NCRBaseStatusActivity.this, "NCR Target Date", "There was an error sending your request. Please try after some time.");
                                    }
                        });
                    }
                },
                new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {

                    }
                }
        );
    }

    /**
     * Below RECOMMENDATIONS_APPROVED this opens the recommendations screen; otherwise it shows the
     * summary for that approved stage. This is the only page opener that also finishes this
     * activity, so this screen is not resumed when the recommendations screen closes.
     */
    private void ShowRecommnedationsPage(){
        if(Commons.selectedNCR.getNcr_current_stage() < Commons.NCRStages.RECOMMENDATIONS_APPROVED.val()){
            Intent recommendations = new Intent();
            recommendations.setClass(NCRBaseStatusActivity.this, NCRRecommendCorrections.class);
            // Stays 0 unless one of the two stage and role checks below matches. The checks test
            // different stages, so at most one applies.
            recommendations.putExtra("view-mode", 0);

            // Mode 1 is set when the NCR is only raised and the user is a contractor QCE. Mode 2
            // is set when recommendations are provided and the user is a GEM QCE.
            if(Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RAISED.val() && Commons.project.realmGet$permissions().isContractorQCE()){
                recommendations.putExtra("view-mode", 1);
            } if(Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RECOMMENDATIONS_PROVIDED.val() && Commons.project.realmGet$permissions().isGemQCE()){
                recommendations.putExtra("view-mode", 2);
            }

            // Whatever the mode, the stage passed on is this step's PROVIDED stage.
            recommendations.putExtra("view-stage", Commons.NCRStages.RECOMMENDATIONS_PROVIDED.val());

            startActivity(recommendations);
            finish();
        } else {
            // The fragment gets the current NCR and the approved stage before it becomes visible.
            // okButtonPressed hides it again.
            stageSummaryFragment.setNCR(Commons.selectedNCR);
            stageSummaryFragment.showForNCRStage(Commons.NCRStages.RECOMMENDATIONS_APPROVED);
            stageSummaryFragment.getView().setVisibility(View.VISIBLE);
        }


    }

    /**
     * Follows the same pattern as the recommendations page, shifted one step: mode 1 at
     * RECOMMENDATIONS_APPROVED for a contractor QCE, and mode 2 at IMPLEMENTATIONS_PROVIDED for a
     * GEM QCE. This activity is not finished, so onResume refreshes it on return.
     */
    private void ShowImplementationsPage(){
        if(Commons.selectedNCR.getNcr_current_stage() < Commons.NCRStages.IMPLEMENTATIONS_APPROVED.val()){
            Intent implementations = new Intent();
            implementations.setClass(NCRBaseStatusActivity.this, NCRImplementations.class);
            implementations.putExtra("view-mode", 0);

            if(Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RECOMMENDATIONS_APPROVED.val() && Commons.project.realmGet$permissions().isContractorQCE()){
                implementations.putExtra("view-mode", 1);
            } if(Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.IMPLEMENTATIONS_PROVIDED.val() && Commons.project.realmGet$permissions().isGemQCE()){
                implementations.putExtra("view-mode", 2);
            }

            implementations.putExtra("view-stage", Commons.NCRStages.IMPLEMENTATIONS_PROVIDED.val());

            startActivity(implementations);
        } else {
            stageSummaryFragment.setNCR(Commons.selectedNCR);
            stageSummaryFragment.showForNCRStage(Commons.NCRStages.IMPLEMENTATIONS_APPROVED);
            stageSummaryFragment.getView().setVisibility(View.VISIBLE);
        }


    }

    /**
     * Follows the same pattern again: mode 1 at IMPLEMENTATIONS_APPROVED for a contractor QCE,
     * mode 2 at CORRECTIONS_PROVIDED for a GEM QCE, and the summary once CORRECTIONS_APPROVED is
     * reached.
     */
    private void ShowCorrectiveActionsPage(){
        if(Commons.selectedNCR.getNcr_current_stage() < Commons.NCRStages.CORRECTIONS_APPROVED.val()){
            Intent correctiveActions = new Intent();
            correctiveActions.setClass(NCRBaseStatusActivity.this, NCRCorrectiveActions.class);
            correctiveActions.putExtra("view-mode", 0);

            if(Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.IMPLEMENTATIONS_APPROVED.val() && Commons.project.realmGet$permissions().isContractorQCE()){
                correctiveActions.putExtra("view-mode", 1);
            } if(Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.CORRECTIONS_PROVIDED.val() && Commons.project.realmGet$permissions().isGemQCE()){
                correctiveActions.putExtra("view-mode", 2);
            }

            correctiveActions.putExtra("view-stage", Commons.NCRStages.CORRECTIONS_PROVIDED.val());

            startActivity(correctiveActions);
        } else {
            stageSummaryFragment.setNCR(Commons.selectedNCR);
            stageSummaryFragment.showForNCRStage(Commons.NCRStages.CORRECTIONS_APPROVED);
            stageSummaryFragment.getView().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens at any stage, and the intent carries only the view-only flag, with no NCR data.
     */
    private void ShowNCRDetails(){
        Intent NCRDet = new Intent();
        NCRDet.setClass(NCRBaseStatusActivity.this, RaiseNCRActivity.class);
        NCRDet.putExtra("view-only", 1);
        startActivity(NCRDet);
    }

    @Override
    public void okButtonPressed() {
        stageSummaryFragment.getView().setVisibility(View.GONE);
    }
}
