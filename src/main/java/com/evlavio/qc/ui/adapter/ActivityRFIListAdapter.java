/*
 * Shows work inspection requests (WIR) from a Realm query as RecyclerView rows, and turns a tap on
 * a row into a menu of actions that depends on the request's status and the signed-in user.
 * onBindViewHolder fills each row from an ActivityRFI plus any CubeTest records stored for it.
 * onClick maps the tapped view back to its request through the position tag, then either handles a
 * blocked request or calls showActivityRFIOperationOptions, which builds a label array and sends
 * the chosen label to a helper. Those helpers either start another screen after putting the
 * request in the shared Commons.selectedActivityRfi, or call NetworkService or DataSender and, on
 * success, change the Realm object inside a transaction and call notifyDataSetChanged. The
 * signed-in user, project and permissions all come from static state in Commons.
 */
package com.evlavio.qc.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.data.ActivityRFI;
import com.evlavio.qc.data.ActivityRFIHistory;
import com.evlavio.qc.data.CubeTest;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.activity.construction.ConstructionCheckListActivity;
import com.evlavio.qc.ui.activity.materialtest.CubeTestingActivity;
import com.evlavio.qc.ui.activity.ncr.RaiseNCRActivity;
import com.evlavio.qc.ui.activity.observation.ViewCheckListActivity;
import com.evlavio.qc.ui.activity.rfi.ConstructionActivityRejectionActivity;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own click listener for every row view, so a single onClick handles all rows and
 * depends on the position tag written during binding.
 */
public class ActivityRFIListAdapter extends RecyclerView.Adapter<ActivityRFIListAdapter.RFIViewHolder> implements
        View.OnClickListener {

    /**
     * Live Realm results behind the list; their size and order drive getItemCount, binding and the
     * click lookup, so every position used here is an index into this collection.
     */
    private RealmResults<ActivityRFI> rfiList;
    private Context context;
    /**
     * Labels of the action menu currently on screen; the item listener reads this field when the
     * user picks, so it must still hold the array that was passed to setItems.
     */
    private String[] options = new String[] {};
    /**
     * One spinner dialog built per adapter and shared by the block, unblock and current-checklist
     * flows; callbacks call hide rather than dismiss, so the same instance can be shown again
     * later.
     */
    private AlertDialog progressDialog;

    /**
     * The context is used for inflating dialogs, reading colors and starting activities, and
     * several helpers cast it to Activity, so callers pass the hosting Activity.
     */
    public ActivityRFIListAdapter(RealmResults<ActivityRFI> projects, Context context) {
        this.rfiList = projects;
        this.context = context;
        // Built eagerly so any later network call can show it at once.
        progressDialog = new SpotsDialog.Builder().setContext(context).build();
    }

    @Override
    public RFIViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rfi_list_item, parent, false);
        // Every newly created row forwards its clicks to this adapter, so recycled rows keep
        // working without binding a listener again.
        view.setOnClickListener(this);
        return new RFIViewHolder(view);
    }

    /**
     * Only swaps the backing collection; the caller must trigger a refresh for rows already on
     * screen to change.
     */
    public void updateList(RealmResults<ActivityRFI> list) {
        this.rfiList = list;
    }

    @Override
    public void onBindViewHolder(RFIViewHolder holder, int position) {
        // Realm results are indexed by adapter position, so this stays valid only while rfiList
        // and the item count agree.
        ActivityRFI activityRFI = rfiList.get(position);
        // Stores the position as the tag so onClick can find the ActivityRFI; rebinding a recycled
        // view overwrites the tag with its new position.
        holder.itemView.setTag(position);

        // Both cube test badges are reset first because a recycled holder can still show badges
        // from an earlier row; they stay hidden when no CubeTest exists for this request.
        holder.ll_7_days.setVisibility(View.GONE);
        holder.ll_28_days.setVisibility(View.GONE);


        // Runs a Realm query on every bind: all CubeTest rows whose request_id matches this
        // request, then two subsets narrowed by no_of_days. Example: tests stored with no_of_days
        // 7 and 7 show only the 7-day badge, while tests with 7 and 28 show both.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CubeTest> cubeTestRealmResults =
                realm.where(CubeTest.class).equalTo("request_id", activityRFI.getRequestIdInt()).findAll();

        if (cubeTestRealmResults.size() > 0) {
            RealmResults<CubeTest> results1 =
                    cubeTestRealmResults.where().equalTo("no_of_days", 7).findAll();
            RealmResults<CubeTest> results2 =
                    cubeTestRealmResults.where().equalTo("no_of_days", 28).findAll();
            if(results1.size() > 0) {
                holder.ll_7_days.setVisibility(View.VISIBLE);
            } else {
                holder.ll_7_days.setVisibility(View.GONE);
            }

            if(results2.size() > 0) {
                holder.ll_28_days.setVisibility(View.VISIBLE);
            } else {
                holder.ll_28_days.setVisibility(View.GONE);
            }

        }
        // Closed once the two sizes have been read; none of the result sets is used after this
        // point.
        realm.close();


        // Colors and the blocked icon go back to their defaults before the status branches below,
        // so a recycled row never keeps the previous row's styling.
        holder.txtProjectLocation.setTextColor(ContextCompat.getColor(context, R.color.black));
        holder.txtProjectName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        holder.img_rfi_blocked.setVisibility(View.INVISIBLE);

        String activity_stage = activityRFI.getActivityStage();
        // An empty stage is shown as PRE; the action menu and the checklist lookup use the same
        // default, so all three agree on the stage.
        if (activity_stage.equalsIgnoreCase("")) {
            activity_stage = "PRE";
        }
        // Numbering is one-based from the adapter position: position 0 with activity Wall, code W2
        // and an empty stage shows "1) Wall (W2)  -  PRE".
        holder.txtProjectName.setText((position + 1) + ") " + activityRFI.getActivityName() +
                " (" + activityRFI.getActivityCode() + ")  -  " + activity_stage);

        holder.txtProjectCode.setText("Contractor Remark: " + activityRFI.getContractorRemarks());
        holder.txtProjectLocation.setText(activityRFI.getLevel1() + ", " + activityRFI.getLevel2() +
                ", " + activityRFI.getLevel3());

        holder.txtRfiStatus.setTextColor(ContextCompat.getColor(context, R.color.std_text_color));
        Log.d("ACTLST", activityRFI.getActivityName() + " (" + activityRFI.getActivityCode() + ") >>> " +
                activityRFI.getStatus() + " >>> " + activityRFI.getAllOK() + " >>> " + activityRFI.getChecklistFile());

        // Stays empty for any status not matched below, such as "waiting", so those rows show no
        // status label.
        String status_text = "";

        // Status is compared without regard to case; accepted requests show IN PROGRESS in blue
        // whatever their allOK value.
        if (activityRFI.getStatus().equalsIgnoreCase("accepted")) {
            holder.txtProjectName.setTextColor(ContextCompat.getColor(context, R.color.blue));
            status_text = "IN PROGRESS";
            if (activityRFI.getAllOK().equalsIgnoreCase("not-ok")) {
                status_text = "IN PROGRESS";
            }
        } else if (activityRFI.getStatus().equalsIgnoreCase("closed")) {
            // A closed request counts as OK unless allOK is "not-ok", in which case both the label
            // and the title turn red.
            status_text = "CLOSED-OK";
            holder.txtProjectName.setTextColor(ContextCompat.getColor(context, R.color.blue));

            if (activityRFI.getAllOK().equalsIgnoreCase("not-ok")) {
                holder.txtProjectName.setTextColor(ContextCompat.getColor(context, R.color.cancel_red));
                status_text = "CLOSED-NOT-OK";
            }
        } else if (activityRFI.getStatus().equalsIgnoreCase("pending")) {
            holder.txtProjectName.setTextColor(ContextCompat.getColor(context, R.color.pending_yellow));
            status_text = "PENDING";
        } else if (activityRFI.getStatus().equalsIgnoreCase("rejected")) {
            holder.txtProjectName.setTextColor(ContextCompat.getColor(context, R.color.cancel_red));
            status_text = "REJECTED";
            // For rejected requests, the contractor remark line is replaced by the rejection
            // reason followed by the engineer's remarks in brackets.
            holder.txtProjectCode.setText("Rejected Reason: " + activityRFI.getRejectionReason() + " (" + activityRFI.getEnggRemarks() + ")");
        }

        holder.txtRfiStatus.setText(status_text);
        holder.txtRfiNumber.setText("WIR : " + activityRFI.getWIR());
        holder.txtRaisedBy.setText("Raised By: " + activityRFI.getClientUserName());
        holder.txtEngineer.setText("Inspected By: " + activityRFI.getEngineerName());
        holder.txtRaisedOn.setText(activityRFI.getCreatedDate());

        // Compares with the literal text "null", so a timestamp stored as that string shows as
        // blank.
        if (!activityRFI.getUpdatedTimestamp().equalsIgnoreCase("null"))
            holder.txtClosedOn.setText(activityRFI.getUpdatedTimestamp());
        else
            holder.txtClosedOn.setText("");

        // The icon was set invisible above, so it appears only when the flag is exactly 1.
        if (activityRFI.getRfi_is_blocked() == 1) {
            holder.img_rfi_blocked.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        // Item count follows the live results directly, so the adapter never holds a separate copy
        // of the list.
        return rfiList.size();
    }

    @Override
    public void onClick(View view) {
        Log.v("PROJ", "CLK " + view.getTag());
        // The cast relies on the Integer tag written in onBindViewHolder; a view bound before the
        // data changed still carries its old position.
        int pos = (int) view.getTag();
        ActivityRFI selectedRFI = rfiList.get(pos);

        // A blocked request opens no action menu: users whose project permissions allow blocking
        // get the unblock option, and everyone else only sees who blocked it and why.
        if (selectedRFI.getRfi_is_blocked() == 1) {
            if (Commons.project.realmGet$permissions().canBlockRFI()) {
                showUnblockOption(selectedRFI);
            } else {
                Commons.showAlert(context, "WIR Blocked", "The WIR is blocked by "
                        + selectedRFI.getRfi_blocked_by_name() + " for reason: " + selectedRFI.getRfi_blocked_reason());
            }
        } else {
            showActivityRFIOperationOptions(selectedRFI);
        }
    }

    /**
     * Two-step flow: a one-item list dialog, then a prompt asking for a reason. Only a non-empty
     * reason reaches the server, with the block flag false, and the local flag is cleared after
     * success.
     */
    private void showUnblockOption(final ActivityRFI selecedRFI) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Title
        alertDialog.setTitle("WIR Block Actions");

        // Setting Options

        String options[] = new String[]{
                "Unblock WIR"
        };

        alertDialog.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // A fresh EditText is created each time the prompt opens, so no earlier text
                // carries over.
                final EditText edtText = new EditText(context);

                final android.app.AlertDialog.Builder popupBox = new android.app.AlertDialog.Builder(context);
                popupBox.setTitle("Unblock WIR :" + selecedRFI.getRequestId() + " ?");
                popupBox.setMessage("Please enter reason / observations / comments for unblocking this WIR");
                popupBox.setCancelable(true);
                popupBox.setView(edtText);

                popupBox.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                popupBox.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a zero-length reason is refused; any other text, even spaces, is
                        // sent as is.
                        if (edtText.getText().toString().length() == 0) {
                            Commons.showAlert(context, "Unblock WIR",
                                    "Please enter a reason for unblocking WIR before submitting");
                        } else {
                            progressDialog.show();
                            // Passing false asks the server to unblock rather than block.
                            new NetworkService().BlockOrUnblockRFI(Commons.user.getUserId(), Commons.project.getProjectId(),
                                    selecedRFI.getRequestId(), edtText.getText().toString(), false, new NetworkResponseHandler() {
                                        @Override
                                        public void onSuccess(JSONObject response) {
                                            progressDialog.hide();
                                            // The local Realm change waits until the user presses
                                            // the button on the success alert; if the alert is
                                            // closed some other way, the row stays marked as
                                            // blocked until data is reloaded.
                                            Commons.showAlert(context, "WIR " + selecedRFI.getRequestId() + " unblocked",
                                                    "The WIR has been successfully unblocked.", new AlertBtnClickHandler() {
                                                        @Override
                                                        public void onBtnClicked() {
                                                            // selecedRFI comes from Realm results, so its setter
                                                            // must run inside a write transaction on an open
                                                            // instance.
                                                            Realm r = Realm.getDefaultInstance();
                                                            r.beginTransaction();
                                                            selecedRFI.setRfi_is_blocked(0);
                                                            r.commitTransaction();
                                                            r.close();
                                                            progressDialog.hide();
                                                            // Rebinding hides the blocked icon and lets the next
                                                            // tap open the normal action menu.
                                                            notifyDataSetChanged();
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onSuccess(JSONArray response) {
                                            // An array response only hides the spinner and leaves
                                            // the request marked as blocked locally.
                                            progressDialog.hide();
                                        }

                                        @Override
                                        public void onFailure() {
                                            Commons.showAlert(context, "Unblock WIR",
                                                    "There was an error processing your request. Please check your internet connection or contact admin.");
                                            progressDialog.hide();
                                        }
                                    });

                        }

                    }
                });

                popupBox.show();


            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Showing Alert Message
        alertDialog.setCancelable(true);
        alertDialog.create().show();
    }


    /**
     * Mirrors the unblock prompt but passes true to the server. On success it records the current
     * user as the blocker, so other users see that name in the blocked alert from onClick.
     */
    private void showBlockRFIOptions(final ActivityRFI selecedRFI) {
        final EditText edtText = new EditText(context);

        final android.app.AlertDialog.Builder popupBox = new android.app.AlertDialog.Builder(context);
        popupBox.setTitle("Block WIR :" + selecedRFI.getRequestId() + " ?");
        popupBox.setMessage("Please enter reason / observations / comments for blocking this WIR");
        popupBox.setCancelable(true);
        popupBox.setView(edtText);

        popupBox.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        popupBox.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same zero-length check as unblocking; the server call happens only when some
                // text is entered.
                if (edtText.getText().toString().length() == 0) {
                    Commons.showAlert(context, "Block WIR",
                            "Please enter a reason for blocking RFI before submitting");
                } else {
                    progressDialog.show();
                    new NetworkService().BlockOrUnblockRFI(Commons.user.getUserId(), Commons.project.getProjectId(),
                            selecedRFI.getRequestId(), edtText.getText().toString(), true, new NetworkResponseHandler() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    progressDialog.hide();
                                    Commons.showAlert(context, "WIR " + selecedRFI.getRequestId() + " blocked",
                                            "The WIR has been successfully blocked. Further operation on this RFI will be permitted only when this WIR is unblocked.",
                                            new AlertBtnClickHandler() {
                                                @Override
                                                public void onBtnClicked() {
                                                    Realm r = Realm.getDefaultInstance();
                                                    r.beginTransaction();
                                                    // The blocker's id, full name and the flag are
                                                    // written in one transaction, so a reader never sees
                                                    // the flag without a name.
                                                    selecedRFI.setRfi_blocked_by(Commons.user.getUserId());
                                                    selecedRFI.setRfi_blocked_by_name(Commons.user.getFullName());
                                                    selecedRFI.setRfi_is_blocked(1);
                                                    r.commitTransaction();
                                                    r.close();
                                                    progressDialog.hide();
                                                    // Rebinding shows the blocked icon; the next tap on
                                                    // this row takes the blocked path in onClick.
                                                    notifyDataSetChanged();
                                                }
                                            });
                                }

                                @Override
                                public void onSuccess(JSONArray response) {
                                    progressDialog.hide();
                                }

                                @Override
                                public void onFailure() {
                                    Commons.showAlert(context, "Block WIR", "There was an error processing your request. Please check your internet connection or contact admin.");
                                    progressDialog.hide();
                                }
                            });


                }

            }
        });

        popupBox.show();

    }

    /**
     * Builds the label list from the request's status, stage, allOK value and activity code, and
     * from whether the current user is the assigned engineer or the raiser. It then appends
     * permission-based entries and shows the menu. Statuses or stages that match no branch leave
     * the list empty except for the appended entries.
     */
    private void showActivityRFIOperationOptions(final ActivityRFI selecedRFI) {
        // Reset so options from the previous request never leak into this menu.
        options = new String[] {};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Title
        alertDialog.setTitle("WIR Actions");

        // Setting Options

        String activity_stage = selecedRFI.getActivityStage();
        // Same empty-stage default as binding, so the stage checks below never see an empty value.
        if (activity_stage.equalsIgnoreCase("")) {
            activity_stage = "PRE";
        }

        // Pending requests: only users whose gem flag is "1" go on; anyone else gets an
        // explanation and no menu.
        if (selecedRFI.getStatus().equalsIgnoreCase("pending")) {
            if (!Commons.user.getGemUser().equalsIgnoreCase("1")) {
                Commons.showAlert(context, "WIR", "This WIR is pending. You will be notified once a GEM QC Engineer accepts the WIR for checking.");
                return;
            }

            List<String> accepted_options = new ArrayList<>();
            if (Commons.project.realmGet$permissions().canAttendActivityRFI()) {
                // The label carries the stage, for example "Accept WIR for PRE POUR Checking",
                // which is why the click handler matches it by prefix.
                accepted_options.add("Accept WIR for " + activity_stage + " POUR Checking");
            }
            // Without the attend permission this list stays empty, so only appended entries can
            // appear.
            options = accepted_options.toArray(new String[accepted_options.size()]);

        } else if (selecedRFI.getStatus().equalsIgnoreCase("waiting")){
            if (Commons.user.getGemUser().equalsIgnoreCase("1")) {
                Commons.showAlert(context, "WIR", "The WIR will be available for POST-Pour check once the contractor engineer makes the status of this WIR to 'Ready for Post Pour Check'");
                return;
            }

            options = new String[]{
                    "WIR - Ready for POST Pour Checking"
            };
        } else if (selecedRFI.getStatus().equalsIgnoreCase("accepted")) {
            // Full actions are offered only when the current user is the assigned engineer; the
            // request's stage then decides which checklists can be viewed.
            if (Commons.user.getUserId().equalsIgnoreCase(selecedRFI.getAssignedUserId())) {
                if (activity_stage.equalsIgnoreCase("pre")) {
                    // At PRE stage, a request whose allOK is "OK" gets only reject and close; any
                    // other allOK value also offers the current checklist and rectification
                    // updates.
                    if (selecedRFI.getAllOK().equalsIgnoreCase("OK")) {
                        options = new String[]{
                                "Reject WIR",
                                "Close WIR"
                        };
                    } else {
                        options = new String[]{
                                "Reject WIR",
                                "Close WIR",
                                "View Current Checklist",
                                "Update WIR Rectifications"
                        };
                    }


                } else if (activity_stage.equalsIgnoreCase("during")) {
                    // During stage: earlier checklists are viewable alongside reject and close.
                    options = new String[]{
                            "View PRE-Checklist",
                            "View DURING-Checklist",
                            "Reject WIR",
                            "Close WIR",
                    };

                    //For Cube Test in CP3 Activity
                    if (selecedRFI.getActivityCode().equalsIgnoreCase("CP3")) {
                        // CP3 activities add cube test entry and rectification updates to the
                        // during-stage menu.
                        options = new String[]{
                                "View PRE-Checklist",
                                "View DURING-Checklist",
                                "Reject WIR",
                                "Close WIR",
                                "Add Cube Test",
                                "Update WIR Rectifications",
                        };
                    }
                } else if (activity_stage.equalsIgnoreCase("post")) {
                    // Post stage offers all three checklists, cube tests and rectification updates
                    // for any activity code.
                    options = new String[]{
                            "View PRE-Checklist",
                            "View DURING-Checklist",
                            "View POST-Checklist",
                            "Reject WIR",
                            "Close WIR",
                            "Add Cube Test",
                            "Update WIR Rectifications",
                    };
                }
            } else {
                //IF RAISED BY CONTRACTOR ENGINEER - SHOW VIEW - UPDATE RFI FIXES
                if (selecedRFI.getClientUserId().equalsIgnoreCase(Commons.user.getUserId())) {
                    // The raiser can view checklists and submit rectifications.
                    options = new String[] {
                            "View PRE-Checklist",
                            "View DURING-Checklist",
                            "View POST-Checklist",
                            "Update WIR Rectifications"
                    };
                } else {
                    // A user who is neither the assigned engineer nor the raiser can only view
                    // checklists.
                    options = new String[] {
                            "View PRE-Checklist",
                            "View DURING-Checklist",
                            "View POST-Checklist"
                    };
                }

            }

        } else if (selecedRFI.getStatus().equalsIgnoreCase("closed")) {
            // A closed request with allOK "OK" or empty takes this branch; any other value, such
            // as "not-ok", takes the else branch.
            if (selecedRFI.getAllOK().equalsIgnoreCase("OK") || selecedRFI.getAllOK().equalsIgnoreCase("")) {
                if (activity_stage.equalsIgnoreCase("PRE") || activity_stage.equalsIgnoreCase("")) {
                    // A closed PRE-stage request only allows viewing its PRE checklist.
                    options = new String[]{
                            "View PRE-Checklist",
                    };

                } else if (activity_stage.equalsIgnoreCase("during")) {
                    // Closed during-stage requests still offer reject and close next to the
                    // checklists.
                    options = new String[]{
                            "View PRE-Checklist",
                            "View DURING-Checklist",
                            "Reject WIR",
                            "Close WIR",
                    };
                } else if (activity_stage.equalsIgnoreCase("post")) {
                    options = new String[]{
                            "View PRE-Checklist",
                            "View DURING-Checklist",
                            "View POST-Checklist",
                    };

                    // For CP3 at post stage, the closed-OK menu adds reject, close and cube test
                    // entry.
                    if (selecedRFI.getActivityCode().equalsIgnoreCase("CP3")) {
                        options = new String[]{
                                "View PRE-Checklist",
                                "View DURING-Checklist",
                                "View POST-Checklist",
                                "Reject WIR",
                                "Close WIR",
                                "Add Cube Test"
                        };
                    }
                }

            } else {

                //IF RFI NOT OK
                if (activity_stage.equalsIgnoreCase("during")) {
                    // Closed as not OK at during stage, rectification updates are offered too; a
                    // PRE-stage request in this branch matches nothing and keeps an empty list.
                    options = new String[]{
                            "View PRE-Checklist",
                            "View DURING-Checklist",
                            "Reject WIR",
                            "Close WIR",
                            "Update WIR Rectifications"
                    };
                } else if (activity_stage.equalsIgnoreCase("post")) {
                    options = new String[]{
                            "View PRE-Checklist",
                            "View DURING-Checklist",
                            "View POST-Checklist",
                            "Reject WIR",
                            "Close WIR",
                    };

                    // For CP3, this post-stage menu drops the POST checklist entry and adds cube
                    // test entry and rectification updates.
                    if (selecedRFI.getActivityCode().equalsIgnoreCase("CP3")) {
                        options = new String[]{
                                "View PRE-Checklist",
                                "View DURING-Checklist",
                                "Reject WIR",
                                "Close WIR",
                                "Add Cube Test",
                                "Update WIR Rectifications"
                        };
                    }
                }
            }

        } else if (selecedRFI.getStatus().equalsIgnoreCase("rejected")) {
            // Rejected requests only show who rejected them and open no menu.
            Commons.showAlert(context, "WIR",
                    "The WIR has been REJECTED by " + selecedRFI.getEngineerName());
            return;
        }


        // Users with the block permission always get the stop-work entry, appended last; the
        // contains check keeps it from being listed twice.
        if (Commons.project.realmGet$permissions().canBlockRFI()) {
            //Add Block if allowed
            List<String> newList = new ArrayList<>(Arrays.asList(options));
            if (!newList.contains("Block WIR (Stop Work)")) {
                newList.add("Block WIR (Stop Work)");
            }

            options = newList.toArray(new String[newList.size()]);
        }

        // The NCR entry is appended after the block entry when the user can attend quality
        // observations.
        if (Commons.project.realmGet$permissions().canAttendQualityObs()) {
            List<String> newList = new ArrayList<>(Arrays.asList(options));
            if (!newList.contains("Raise NCR For WIR")) {
                newList.add("Raise NCR For WIR");
            }
            options = newList.toArray(new String[newList.size()]);
        }


        // Dispatch goes by label text, ignoring case, so any label built above must match one of
        // these comparisons exactly, or selecting it does nothing.
        alertDialog.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Reads the options field at click time, so it must not be reassigned while this
                // dialog is open.
                String option = options[which];


                // Matched by lower-case prefix because the accept label ends with the stage name.
                if (option.toLowerCase().startsWith("accept wir for")) {
                    acceptSelectedRFI(selecedRFI);
                } else if (option.equalsIgnoreCase("Reject WIR")) {
                    rejectRFI(selecedRFI);
                } else if (option.equalsIgnoreCase("Close WIR")) {
                    showCloseRFICheckList(selecedRFI);
                } else if (option.equalsIgnoreCase("View PRE-Checklist") ||
                        option.equalsIgnoreCase("View DURING-Checklist") ||
                        option.equalsIgnoreCase("View POST-Checklist")
                        ) {
                    downloadAndShowChecklist(selecedRFI, option);
                } else if (option.equalsIgnoreCase("WIR - Ready for POST Pour Checking")) {
                    confirmAndSendUpdateToServer(selecedRFI);
                } else if (option.equalsIgnoreCase("Add Cube Test")) {
                    showCTScreen(selecedRFI);
                } else if (option.equalsIgnoreCase("Request Re-Inspection")) {
                    showReinspectConfirmation(selecedRFI);
                } else if (option.equalsIgnoreCase("Update WIR Rectifications")) {
                    showIssueFixesScreen(selecedRFI);
                } else if (option.equalsIgnoreCase("Block WIR (Stop Work)")) {
                    showBlockRFIOptions(selecedRFI);
                } else if (option.equalsIgnoreCase("View Current Checklist")) {
                    showCurrentCheckList(selecedRFI);
                } else if (option.equalsIgnoreCase("Raise NCR For WIR")) {
                    openRaiseNCRScreen(selecedRFI);
                }

            }
        });

        // Setting Cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Showing Alert Message
        alertDialog.setCancelable(true);
        alertDialog.create().show();
    }

    /**
     * Passes the request id and the WIR number as extras, so the NCR screen is linked to this
     * request.
     */
    private void openRaiseNCRScreen(ActivityRFI selecedRFI) {
        Intent nmrScreen = new Intent();
        nmrScreen.setClass(context, RaiseNCRActivity.class);
        nmrScreen.putExtra("LINK_RFI", selecedRFI.getRequestId());
        nmrScreen.putExtra("LINK_WIR", selecedRFI.getWIR());
        context.startActivity(nmrScreen);
    }

    /**
     * Hands the request over through the shared Commons field, opens the checklist screen in
     * contractor-side mode and finishes the current activity, which requires the context to be an
     * Activity.
     */
    private void showIssueFixesScreen(ActivityRFI selectedActivityRfi) {
        Commons.selectedActivityRfi = selectedActivityRfi;
        Intent shwIssuesScrn = new Intent();
        shwIssuesScrn.putExtra("mode", Commons.CheckListMode.CONTR_SIDE.val());
        shwIssuesScrn.setClass(context, ConstructionCheckListActivity.class);
        context.startActivity(shwIssuesScrn);
        ((Activity) context).finish();
    }

    /**
     * After confirmation, asks the server for re-inspection; both response shapes give the same
     * success message, no local state changes, and the second handler makes declining a no-op.
     */
    private void showReinspectConfirmation(final ActivityRFI selecedRFI) {
        Commons.showConfirmationDialog(context, "Request Re-Inspection",
                "Are you sure that you wish to request re-inspection of this WIR ?",
                new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        new NetworkService().request_reinspection(Commons.user.getUserId(), selecedRFI.getRequestId(), new NetworkResponseHandler() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                Commons.showAlert(context, "Request Re-Inspection", "Successfully requested re-inspection of WIR #" + selecedRFI.getRequestId());

                            }

                            @Override
                            public void onSuccess(JSONArray response) {
                                Commons.showAlert(context, "Request Re-Inspection", "Successfully requested re-inspection of WIR #" + selecedRFI.getRequestId());
                            }

                            @Override
                            public void onFailure() {
                                Commons.showAlert(context, "Request Re-Inspection",
                                        "There was an error requesting re-inspection. Please notify the quality engineers by other means. Sorry for inconvenience.");
                            }
                        });
                    }
                },
                new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {

                    }
                });
    }

    /**
     * Caches the row's child views once per holder, so binding avoids repeated view lookups.
     */
    public class RFIViewHolder extends RecyclerView.ViewHolder {
        private TextView txtProjectName;
        private TextView txtProjectCode;
        private TextView txtProjectLocation;
        private TextView txtRfiNumber;
        private LinearLayout rfi_item_box_holder;
        private TextView txtRaisedBy;
        private TextView txtEngineer;
        private TextView txtRaisedOn;
        private TextView txtClosedOn;
        private TextView txtRfiStatus;
        private LinearLayout ll_7_days;
        private LinearLayout ll_28_days;
        private ImageView img_rfi_blocked;

        /**
         * View ids must exist in rfi_list_item, and each cast must match the declared widget type
         * in that layout, or the constructor fails.
         */
        private RFIViewHolder(View view) {
            super(view);
            txtProjectName = (TextView) view.findViewById(R.id.tv_project_name);
            txtProjectCode = (TextView) view.findViewById(R.id.tv_project_code);
            txtProjectLocation = (TextView) view.findViewById(R.id.tv_project_location);
            txtRfiNumber = (TextView) view.findViewById(R.id.tv_rfi_number);
            rfi_item_box_holder = (LinearLayout) view.findViewById(R.id.rfi_item_box_holder);
            txtRaisedBy = (TextView) view.findViewById(R.id.txt_rfi_raised_by);
            txtEngineer = (TextView) view.findViewById(R.id.txt_rfi_accepted_by);
            txtRaisedOn = (TextView) view.findViewById(R.id.txt_rfi_raised_on);
            txtClosedOn = (TextView) view.findViewById(R.id.txt_rfi_accepted_on);
            txtRfiStatus = (TextView) view.findViewById(R.id.tv_rfi_status);
            ll_7_days = (LinearLayout) view.findViewById(R.id.ll_7_days);
            ll_28_days = (LinearLayout) view.findViewById(R.id.ll_28_days);
            img_rfi_blocked = (ImageView) view.findViewById(R.id.img_rfi_blocked);
        }
    }

    /**
     * Passes the request through Commons.selectedActivityRfi and, unlike close and rectifications,
     * leaves the current activity running underneath.
     */
    private void showCTScreen(ActivityRFI selectedActivityRfi) {
        Commons.selectedActivityRfi = selectedActivityRfi;
        Intent go = new Intent();
        go.setClass(context, CubeTestingActivity.class);
        context.startActivity(go);
    }

    /**
     * Asks for confirmation, then sends the ready-for-post action. On an object response it sets
     * the local status to "PENDING", so the row turns yellow and later taps follow the pending
     * branch.
     */
    private void confirmAndSendUpdateToServer(final ActivityRFI selectedRFI) {
        new AlertDialog.Builder(context)
                .setMessage("Are you sure ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Uses its own spinner with a message instead of the shared field; it is
                        // only hidden, never dismissed.
                        final AlertDialog progressDialog = new SpotsDialog.Builder().setContext(context).setMessage("Please wait").build();
                        progressDialog.show();

                        DataSender dataSender = new DataSender(context, new NetworkResponseHandler() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                Realm r = Realm.getDefaultInstance();
                                r.beginTransaction();
                                selectedRFI.setStatus("PENDING");
                                r.commitTransaction();
                                r.close();
                                progressDialog.hide();
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onSuccess(JSONArray response) {
                                progressDialog.hide();
                            }

                            @Override
                            public void onFailure() {
                                Commons.showAlert(context, "RFI", "There was an error updating the WIR. Please try again later.");
                                progressDialog.hide();
                            }
                        });
                        // The action code, user id and request id go to DataSender, which reports
                        // back through the handler above.
                        dataSender.sendData("READYFORPOST", Commons.user.getUserId(), selectedRFI.getRequestId());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Maps the chosen label to a stage name. When that stage is the request's current stage (empty
     * counts as PRE), the request's own checklist file is used; otherwise the newest history
     * record for that stage supplies it. Example: a POST-stage request asked for its PRE checklist
     * reads history rows with activityStage PRE, highest act_history_id first.
     */
    private void downloadAndShowChecklist(final ActivityRFI selectedActivityRfi, String option) {
        String downloadChecklistsubfolder = "";
        if (option.equalsIgnoreCase("View PRE-Checklist")) {
            downloadChecklistsubfolder = "PRE";
        } else if (option.equalsIgnoreCase("View DURING-Checklist")) {
            downloadChecklistsubfolder = "DURING";
        } else if (option.equalsIgnoreCase("View POST-Checklist")) {
            downloadChecklistsubfolder = "POST";
        }


        String checklist_file = "";

        // The empty-stage default is repeated inline, so a request stored with an empty stage
        // counts as PRE here as well.
        if ((selectedActivityRfi.getActivityStage().equalsIgnoreCase("") ? "PRE" : selectedActivityRfi.getActivityStage()).equalsIgnoreCase(downloadChecklistsubfolder)) {
            checklist_file = selectedActivityRfi.getChecklistFile();
        } else {
            Realm realm = Realm.getDefaultInstance();
            // getRequestId must hold a decimal integer; otherwise parseInt throws before the query
            // runs.
            RealmResults<ActivityRFIHistory> history_list = realm.where(ActivityRFIHistory.class)
                    .equalTo("request_id", Integer.parseInt(selectedActivityRfi.getRequestId()))
                    .equalTo("activityStage", downloadChecklistsubfolder).findAll()
                    .sort("act_history_id", Sort.DESCENDING);

            // No history for the requested stage leaves the file name empty, which leads to the
            // "not available" alert below.
            if (history_list.size() == 0) {
                checklist_file = "";
            } else {
                checklist_file = history_list.first().getChecklistFile();
            }
            // Closed after the file name string has been copied out, so nothing Realm-managed is
            // used afterwards.
            realm.close();
        }

        // An empty file name never reaches the network; the user is told the checklist is missing
        // instead.
        if (checklist_file.equalsIgnoreCase("")) {
            Commons.showAlert(context, "View Checklist", "The checklist is not available");
        } else {
            new NetworkService().downloadSavedCheckListFromServer(checklist_file, new NetworkResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {
                }

                // Only an array response opens the viewer; an object response is ignored. Failure
                // is logged and the user is shown an error alert.
                @Override
                public void onSuccess(JSONArray response) {
                    try {
                        String checkListJson = response.toString();
                        Intent showCheckListScreen = new Intent();
                        showCheckListScreen.setClass(context, ViewCheckListActivity.class);
                        showCheckListScreen.putExtra("json", checkListJson);
                        context.startActivity(showCheckListScreen);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    Log.e("downloadstructmaster", "failure");
                    Commons.showAlert(context, "Error", "There was an error downloading the checklist. Please try again later or contact admin.");
                }
            });
        }
    }


    /**
     * Passes the request through Commons.selectedActivityRfi and opens the rejection screen
     * without finishing the current one.
     */
    private void rejectRFI(ActivityRFI selectedActivityRfi) {
        Commons.selectedActivityRfi = selectedActivityRfi;
        Intent reject = new Intent();
        reject.setClass(context, ConstructionActivityRejectionActivity.class);
        context.startActivity(reject);
    }

    /**
     * Opens the checklist screen with no mode extra, unlike the rectification flow, then finishes
     * the current activity; the context must be an Activity for that cast.
     */
    private void showCloseRFICheckList(ActivityRFI selectedActivityRfi) {
        Commons.selectedActivityRfi = selectedActivityRfi;
        Intent go = new Intent();
        go.setClass(context, ConstructionCheckListActivity.class);
        context.startActivity(go);
        ((Activity) context).finish();
    }

    /**
     * Downloads the request's current checklist file directly, without the stage or history lookup
     * and without the empty-name check used when viewing checklists by stage.
     */
    private void showCurrentCheckList(ActivityRFI selecedRFI) {
        progressDialog.show();
        new NetworkService().downloadSavedCheckListFromServer(selecedRFI.getChecklistFile(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                progressDialog.hide();
            }

            @Override
            public void onSuccess(JSONArray response) {
                // The spinner is hidden before parsing, so it goes away even if starting the
                // viewer throws.
                progressDialog.hide();
                try {
                    String checkListJson = response.toString();
                    Intent showCheckListScreen = new Intent();
                    showCheckListScreen.setClass(context, ViewCheckListActivity.class);
                    showCheckListScreen.putExtra("json", checkListJson);
                    context.startActivity(showCheckListScreen);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                progressDialog.hide();
                Log.e("downloadChecklist", "failure");
                Commons.showAlert(context, "Error", "There was an error downloading the checklist. Please try again later or contact admin.");
            }
        });
    }

    /**
     * Sends the accept action; the reply's "status" field picks the outcome, and any parsing error
     * or transport failure shows the same retry toast.
     */
    private void acceptSelectedRFI(final ActivityRFI selecedRFI) {
        DataSender dataSender = new DataSender(context, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Status "1" writes status ACCEPTED, the engineer's first and last name, the
                    // assigned user id and an empty project updates value in a single transaction,
                    // so the user now passes the assigned-engineer check in the action menu.
                    if (response.getString("status").equalsIgnoreCase("1")) {
                        Realm r = Realm.getDefaultInstance();
                        r.beginTransaction();
                        selecedRFI.setStatus("ACCEPTED");
                        selecedRFI.setEngineerName(Commons.user.getFirstName() + " " + Commons.user.getLastName());
                        selecedRFI.setAssignedUserId(Commons.user.getUserId());
                        Commons.project.setUpdates("");
                        r.commitTransaction();
                        r.close();
                        Toast.makeText(context, "You have accepted the WIR for inspection", Toast.LENGTH_SHORT)
                                .show();
                    } else if (response.getString("status").equalsIgnoreCase("0")) {
                        Toast.makeText(context, "ActivityRFI has already been accepted by " + response.getString("by"), Toast.LENGTH_SHORT)
                                .show();
                    } else if (response.getString("status").equalsIgnoreCase("3")) {
                        Toast.makeText(context, "Request Sent", Toast.LENGTH_SHORT)
                                .show();
                        ((Activity) context).finish();
                    }
                    // Runs for every status value, including ones matched by no branch, so the
                    // rows always rebind.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onSuccess(JSONArray response) {

            }


            @Override
            public void onFailure() {
                Toast.makeText(context, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT)
                        .show();
            }
        });
        // The request id is concatenated with an empty string, so it always reaches sendData as a
        // String.
        dataSender.sendData("ACPTACTRFI", Commons.user.getUserId(), selecedRFI.getRequestId() + "");
    }

}
