/*
 * Shows how far the NCR held in Commons.selectedNCR has moved through a seven-step workflow, and
 * opens the screen for whichever step the user taps. onCreate sets the layout, findViews binds the
 * checkboxes and makes this activity their click listener, and setCurrentStageData ticks each step
 * the current stage has reached. onClick maps each checkbox to one of four launch methods. Each
 * launcher picks a "view-mode" extra from the current stage and the permissions in
 * Commons.project, then starts the target screen. Commons.selectedNCR is read directly in
 * setCurrentStageData, so it must be set before this activity starts.
 */
package com.evlavio.qc.ui.activity.ncr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.NCRClone;

public class NCRStageActivity extends GEMActivity implements View.OnClickListener {

    private TextView txtNcrTitle;
    /**
     * Seven checkboxes, one per workflow step: the checked state shows progress, and tapping a box
     * opens the screen that holds that step's data.
     */
    private AppCompatCheckBox chkStep1NcrRaised;
    private AppCompatCheckBox chkStep2CorrectionsRecommended;
    private AppCompatCheckBox chkStep3CorrectionsApproved;
    private AppCompatCheckBox chkStep4CorrectionsImplemented;
    private AppCompatCheckBox chkStep5CorrectionsImplementedApproved;
    private AppCompatCheckBox chkStep6CorrectiveActionSuggested;
    private AppCompatCheckBox chkStep7CorrectiveActionApproved;

    /**
     * The order matters: findViewById only works once setContentView has inflated the layout, and
     * setCurrentStageData writes into the fields that findViews fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncr_stage);
        findViews();
        setCurrentStageData();
    }

    private void findViews() {
        txtNcrTitle = (TextView) findViewById( R.id.txt_ncr_title );
        chkStep1NcrRaised = (AppCompatCheckBox) findViewById( R.id.chk_step_1_ncr_raised );
        chkStep2CorrectionsRecommended = (AppCompatCheckBox) findViewById(R.id.chk_step_2_corrections_recommended);
        chkStep3CorrectionsApproved = (AppCompatCheckBox) findViewById(R.id.chk_step_3_corrections_approved);
        chkStep4CorrectionsImplemented = (AppCompatCheckBox) findViewById(R.id.chk_step_4_corrections_implemented);
        chkStep5CorrectionsImplementedApproved = (AppCompatCheckBox) findViewById(R.id.chk_step_5_corrections_implemented_approved);
        chkStep6CorrectiveActionSuggested = (AppCompatCheckBox) findViewById(R.id.chk_step_6_corrective_action_suggested);
        chkStep7CorrectiveActionApproved = (AppCompatCheckBox) findViewById(R.id.chk_step_7_corrective_action_approved);

        // Every checkbox reports to onClick on this activity. A tap also toggles the box by
        // default, before onClick runs.
        chkStep1NcrRaised.setOnClickListener( this );
        chkStep2CorrectionsRecommended.setOnClickListener( this );
        chkStep3CorrectionsApproved.setOnClickListener( this );
        chkStep4CorrectionsImplemented.setOnClickListener( this );
        chkStep5CorrectionsImplementedApproved.setOnClickListener( this );
        chkStep6CorrectiveActionSuggested.setOnClickListener( this );
        chkStep7CorrectiveActionApproved.setOnClickListener( this );
    }

    /**
     * Each branch ticks every step up to and including the current stage. For example,
     * IMPLEMENTATIONS_PROVIDED ticks steps 2 to 4 and disables 2 and 3. A stage that matches no
     * branch, such as RAISED, leaves only step 1 ticked.
     */
    private void setCurrentStageData() {
        NCRClone ncr = Commons.selectedNCR ;
        txtNcrTitle.setText(  "NCR " + ncr.getNCR() );

        //There will always be raised
        chkStep1NcrRaised.setChecked( true );
        // Ticked ahead of the stage checks, so it stays set for every stage, including ones that
        // match no branch.
        chkStep1NcrRaised.setEnabled( false );

        int stage = ncr.getNcr_current_stage();
        int level0 = Commons.NCRStages.RAISED.val() ;

        //Check every step the NCR has already reached
        if( ncr.getNcr_current_stage() == Commons.NCRStages.RECOMMENDATIONS_PROVIDED.val() ) {
            //Contractor step done
            chkStep2CorrectionsRecommended.setChecked( true);
        } else if( ncr.getNcr_current_stage() == Commons.NCRStages.RECOMMENDATIONS_APPROVED.val() ){
            //Contractor step done, QC step done. Now concurrence is pending
            chkStep2CorrectionsRecommended.setEnabled( false );
            chkStep2CorrectionsRecommended.setChecked( true);
            chkStep3CorrectionsApproved.setChecked( true );
        } else if( ncr.getNcr_current_stage() == Commons.NCRStages.IMPLEMENTATIONS_PROVIDED.val() ) {
            //Contractor step done, QC step done, Concurrence done. Now implementation is pending
            chkStep2CorrectionsRecommended.setEnabled( false );
            // A disabled checkbox no longer delivers clicks, so from this stage steps 2 and 3
            // cannot open their screens from here.
            chkStep3CorrectionsApproved.setEnabled( false );
            chkStep2CorrectionsRecommended.setChecked( true);
            chkStep3CorrectionsApproved.setChecked( true);
            chkStep4CorrectionsImplemented.setChecked( true);
        } else if( ncr.getNcr_current_stage() == Commons.NCRStages.IMPLEMENTATIONS_APPROVED.val() ) {
            //Contractor step done, QC step done, Concurrence done. Implementation is done. NCR Approved.
            // Now corrective action recommended is pending
            chkStep2CorrectionsRecommended.setEnabled( false );
            chkStep3CorrectionsApproved.setEnabled( false );
            chkStep2CorrectionsRecommended.setChecked( true);
            chkStep3CorrectionsApproved.setChecked( true);
            chkStep4CorrectionsImplemented.setChecked( true);
            chkStep5CorrectionsImplementedApproved.setChecked( true);
        } else if( ncr.getNcr_current_stage() == Commons.NCRStages.CORRECTIONS_PROVIDED.val() ) {
            //Contractor step done, QC step done, Concurrence done. Implementation is done. NCR Approved.
            // Now corrective action approved is pending
            chkStep2CorrectionsRecommended.setChecked( true);
            chkStep3CorrectionsApproved.setChecked( true);
            chkStep4CorrectionsImplemented.setChecked( true);
            chkStep5CorrectionsImplementedApproved.setChecked( true);
            chkStep6CorrectiveActionSuggested.setChecked( true);
        } else if( ncr.getNcr_current_stage() == Commons.NCRStages.CORRECTIONS_APPROVED.val() ) {
            //Contractor step done, QC step done, Concurrence done. Implementation is done. NCR Approved.
            // Corrective action taken. Corrective action approved. All done.
            chkStep2CorrectionsRecommended.setChecked( true);
            chkStep3CorrectionsApproved.setChecked( true);
            chkStep4CorrectionsImplemented.setChecked( true);
            chkStep5CorrectionsImplementedApproved.setChecked( true);
            chkStep6CorrectiveActionSuggested.setChecked( true);
            chkStep7CorrectiveActionApproved.setChecked( true);
        }
    }

    /**
     * These GEMActivity overrides are empty; all setup runs from onCreate instead.
     */
    @Override
    protected void setWidgetIds() {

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
    protected void prepareData() {

    }

    /**
     * Steps come in pairs that share one screen: 2 and 3 open recommendations, 4 and 5 open
     * implementations, 6 and 7 open corrective actions. setChecked(true) undoes the toggle the tap
     * just made, so a tapped box always ends up ticked, even for a step not yet reached.
     */
    public void onClick( View v ) {
        if( v == chkStep1NcrRaised ) {
            chkStep1NcrRaised.setChecked( true );
            ShowNCRDetails();
        } else if( v == chkStep2CorrectionsRecommended ) {
            chkStep2CorrectionsRecommended.setChecked( true );
            ShowRecommnedationsPage();
        } else if( v == chkStep3CorrectionsApproved ) {
            chkStep3CorrectionsApproved.setChecked( true );
            ShowRecommnedationsPage();
        } else if( v == chkStep4CorrectionsImplemented ) {
            chkStep4CorrectionsImplemented.setChecked( true );
            ShowImplementationsPage();
        } else if( v == chkStep5CorrectionsImplementedApproved ) {
            chkStep5CorrectionsImplementedApproved.setChecked( true );
            ShowImplementationsPage();
        } else if( v == chkStep6CorrectiveActionSuggested ) {
            chkStep6CorrectiveActionSuggested.setChecked( true );
            ShowCorrectiveActionsPage();
        } else if( v == chkStep7CorrectiveActionApproved ) {
            chkStep7CorrectiveActionApproved.setChecked( true );
            ShowCorrectiveActionsPage();
        }
    }

    /**
     * "view-mode" is written as 0 first, then overwritten by any later putExtra with the same key.
     * It becomes 1 when the stage is RAISED and the user is a contractor QCE, and 2 when the stage
     * is RECOMMENDATIONS_PROVIDED and the user is a GEM QCE. The two conditions need different
     * stages, so at most one override applies. For example, a contractor QCE at RAISED gets 1, and
     * anyone else at RAISED gets 0.
     */
    private void ShowRecommnedationsPage() {
        Intent view_recommendations = new Intent();
        view_recommendations.setClass( NCRStageActivity.this, NCRRecommendCorrections.class);

        view_recommendations.putExtra( "view-mode", 0);

        if( Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RAISED.val() && Commons.project.realmGet$permissions().isContractorQCE() ){
            view_recommendations.putExtra( "view-mode", 1);
        }

        if(Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RECOMMENDATIONS_PROVIDED.val() && Commons.project.realmGet$permissions().isGemQCE() ){
            view_recommendations.putExtra( "view-mode", 2);
        }

        view_recommendations.putExtra( "view-stage", Commons.NCRStages.RECOMMENDATIONS_PROVIDED.val());
        startActivity( view_recommendations);
        // Only this launcher finishes the activity, so pressing back from the recommendations
        // screen does not return here.
        finish();
    }

    /**
     * Uses the same view-mode scheme one stage later: 1 for a contractor QCE at
     * RECOMMENDATIONS_APPROVED, 2 for a GEM QCE at IMPLEMENTATIONS_PROVIDED, otherwise 0. This
     * activity stays on the back stack.
     */
    private void ShowImplementationsPage() {
        Intent view_implementations = new Intent();
        view_implementations.setClass( NCRStageActivity.this, NCRImplementations.class);

        view_implementations.putExtra( "view-mode", 0);
        if (Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RECOMMENDATIONS_APPROVED.val() && Commons.project.realmGet$permissions().isContractorQCE()) {
            view_implementations.putExtra("view-mode", 1);
        }

        if (Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.IMPLEMENTATIONS_PROVIDED.val() && Commons.project.realmGet$permissions().isGemQCE()) {
            view_implementations.putExtra("view-mode", 2);
        }

        view_implementations.putExtra( "view-stage", Commons.NCRStages.IMPLEMENTATIONS_PROVIDED.val());
        startActivity( view_implementations);
    }

    /**
     * Uses the same view-mode scheme again: 1 for a contractor QCE at IMPLEMENTATIONS_APPROVED, 2
     * for a GEM QCE at CORRECTIONS_PROVIDED, otherwise 0. "view-stage" is always
     * CORRECTIONS_PROVIDED.
     */
    private void ShowCorrectiveActionsPage() {
        Intent view_corrective_actions = new Intent();
        view_corrective_actions.setClass( NCRStageActivity.this, NCRCorrectiveActions.class);

        view_corrective_actions.putExtra( "view-mode", 0);
        if (Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.IMPLEMENTATIONS_APPROVED.val() && Commons.project.realmGet$permissions().isContractorQCE()) {
            view_corrective_actions.putExtra( "view-mode", 1);
        }

        if (Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.CORRECTIONS_PROVIDED.val() && Commons.project.realmGet$permissions().isGemQCE()) {
            view_corrective_actions.putExtra( "view-mode", 2);
        }

        view_corrective_actions.putExtra( "view-stage", Commons.NCRStages.CORRECTIONS_PROVIDED.val());
        startActivity( view_corrective_actions);

    }

    /**
     * Opens the raise screen with a "view-only" flag of 1, whatever the stage or permissions, and
     * passes no stage or mode extras.
     */
    private void ShowNCRDetails() {
        Intent view_ncr = new Intent() ;
        view_ncr.setClass(  NCRStageActivity.this , RaiseNCRActivity.class );
        view_ncr.putExtra( "view-only", 1 );
        startActivity(view_ncr);
    }
}
