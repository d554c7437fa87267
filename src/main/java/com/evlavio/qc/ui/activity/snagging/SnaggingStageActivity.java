/*
 * Shows the stages of the snag held in Commons.selectedSNAG, one row each for stages 1 to 4, with
 * a status line and a submitted-by line. setData returns early when no snag is selected, and it
 * fills only the stages the snag actually has. Stage 1 first has its performer set from the snag's
 * starter. All four rows share this activity as their click listener, and a click on stage 1 opens
 * an options dialog whose items depend on the project's permissions.
 */
package com.evlavio.qc.ui.activity.snagging;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.data.Snag;
import com.evlavio.qc.data.SnagStageInfo;

import java.util.ArrayList;

public class SnaggingStageActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView lblSnagTitle;
    private TextView lblStage1Title;
    private TextView lblStage1Status;
    private TextView lblStage1User;
    private LinearLayout llSnagStage1;
    private TextView lblStage2Title;
    private LinearLayout llSnagStage2;
    private TextView lblStage2Status;
    private TextView lblStage2User;
    private TextView lblStage3Title;
    private LinearLayout llSnagStage3;
    private TextView lblStage3Status;
    private TextView lblStage3User;
    private TextView lblStage4Title;
    private LinearLayout llSnagStage4;
    private TextView lblStage4Status;
    private TextView lblStage4User;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snagging_stage);
        findViews();
        // findViews must run before setData, since setData writes into the labels it looks up.
        setData();
    }

    private void findViews() {
        lblSnagTitle = (TextView)findViewById(R.id.lbl_snag_title);
        llSnagStage1 = (LinearLayout)findViewById(R.id.ll_snag_stage_1);
        lblStage1Title = (TextView)findViewById(R.id.lbl_stage_1_title);
        lblStage1Status = (TextView)findViewById(R.id.lbl_stage_1_status);
        lblStage1User = (TextView)findViewById(R.id.lbl_stage_1_user);

        llSnagStage2 = (LinearLayout)findViewById(R.id.ll_snag_stage_2);
        lblStage2Title = (TextView)findViewById(R.id.lbl_stage_2_title);
        lblStage2Status = (TextView)findViewById(R.id.lbl_stage_2_status);
        lblStage2User = (TextView)findViewById(R.id.lbl_stage_2_user);

        llSnagStage3 = (LinearLayout)findViewById(R.id.ll_snag_stage_3);
        lblStage3Title = (TextView)findViewById(R.id.lbl_stage_3_title);
        lblStage3Status = (TextView)findViewById(R.id.lbl_stage_3_status);
        lblStage3User = (TextView)findViewById(R.id.lbl_stage_3_user);

        llSnagStage4 = (LinearLayout)findViewById(R.id.ll_snag_stage_4);
        lblStage4Title = (TextView)findViewById(R.id.lbl_stage_4_title);
        lblStage4Status = (TextView)findViewById(R.id.lbl_stage_4_status);
        lblStage4User = (TextView)findViewById(R.id.lbl_stage_4_user);

        llSnagStage1.setOnClickListener(this);
        llSnagStage2.setOnClickListener(this);
        llSnagStage3.setOnClickListener(this);
        llSnagStage4.setOnClickListener(this);
    }

    private void setData() {
        Snag selectedSnag = Commons.selectedSNAG;
        // With no snag selected, every label keeps its layout text.
        if(selectedSnag == null) return;

        lblSnagTitle.setText("SNAG " + selectedSnag.getSNAG());

        SnagStageInfo stage1 = selectedSnag.getStage1();
        if(stage1 != null) {
            // Stage 1's performer is set to the snag's starter id and name before display, so its
            // label names the person who started the snag.
            stage1.setPerformed_by(selectedSnag.getSnag_started_by());
            stage1.setPerformed_by_name(selectedSnag.getSnag_started_by_name());
            fillStageInfo(stage1, lblStage1User, lblStage1Status);
        }

        SnagStageInfo stage2 = selectedSnag.getStage2();
        if(stage2 != null) {
            fillStageInfo(stage2, lblStage2User, lblStage2Status);
        }

        SnagStageInfo stage3 = selectedSnag.getStage3();
        if(stage3 != null) {
            fillStageInfo(stage3, lblStage3User, lblStage3Status);
        }

        SnagStageInfo stage4 = selectedSnag.getStage4();
        if(stage4 != null) {
            fillStageInfo(stage4, lblStage4User, lblStage4Status);
        }
    }

    /**
     * Status OPEN with date D is shown as "Status: OPEN   On: D"; null values appear as the text
     * "null".
     */
    private void fillStageInfo(SnagStageInfo stageInfo, TextView userLbl, TextView statusLbl){
        userLbl.setText("Submitted By: " + stageInfo.getPerformed_by_name());
        statusLbl.setText("Status: " + stageInfo.getLevel_status() + "   On: " + stageInfo.getPerformed_date());
    }

    @Override
    public void onClick(View view) {
        // The clicked view is compared by identity with the stored row references, and only the
        // stage 1 row is handled.
        if(view == llSnagStage1) {
            ShowStage1Options();
        }
    }

    private void ShowStage1Options() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SnaggingStageActivity.this);
        builder.setTitle("Options");

        ArrayList<String> stage1OptionsList = new ArrayList<>();
        stage1OptionsList.add("View Checklist");

        // Check if user has permission for Updating checklist
        if(Commons.project.getPermissions().isAbleToCloseSnagLevel_1()) {
            stage1OptionsList.add("Update Checklist");
        }

        // The array is final so the click callback can map the index it receives back to the
        // label, and items are matched by text.
        final String[] stage1Options = stage1OptionsList.toArray(new String[stage1OptionsList.size()]);

        builder.setItems(stage1Options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String option = stage1Options[which];
                if(option.equalsIgnoreCase("View Checklist")) {

                }else if(option.equalsIgnoreCase("Update Checklist")) {

                }
            }
        });

        // Cancel only dismisses the dialog; setCancelable(true) also lets the back key close it.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
