/*
 * Shows MIR records (RFI objects) in a RecyclerView and turns a tap on a row into a menu of
 * actions that depends on the record's state. onBindViewHolder stores each row's position as the
 * view tag, and onClick reads it back to find the record, then puts it in Commons.rfi before
 * anything else so the actions share it. Accepting a record or giving it up goes to the server
 * through DataSender. On success the record is changed inside a Realm write transaction and the
 * hosting RFIListActivity reloads its list. The other choices start activities whose intents carry
 * at most a showLabTest flag, never the record.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.data.RFI;
import com.evlavio.qc.ui.activity.materialtest.NewSampleActivity;
import com.evlavio.qc.ui.activity.materialtest.SavedSamplesActivity;
import com.evlavio.qc.ui.activity.rfi.RFIListActivity;
import com.evlavio.qc.ui.activity.rfi.RFIUpdateActivity;
import com.evlavio.qc.ui.activity.rfi.RejectRFIActivity;
import com.evlavio.qc.util.NToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RFIListAdapter extends RecyclerView.Adapter<RFIListAdapter.RFIViewHolder> implements View.OnClickListener {
    /**
     * Backing list read by position in onBindViewHolder, getItemCount and onClick; it is held by
     * reference, not copied.
     */
    private ArrayList<RFI> rfiList;

    /**
     * Used for colors, dialogs, toasts and starting activities; the casts in the response handlers
     * and in rejectRFI need it to be the hosting RFIListActivity.
     */
    private Context context;

    /**
     * Holds the row's views so binding does not look them up again; txtRfiStatus is only ever set
     * to an empty string.
     */
    public class RFIViewHolder extends RecyclerView.ViewHolder{
        private TextView txtProjectName;
        private TextView txtProjectCode;
        private TextView txtProjectLocation;
        private TextView txtRfiNumber, txtRaisedBy, txtEngineer, txtRaisedOn, txtClosedOn, txtRfiStatus;
        private LinearLayout rfi_item_box_holder;

        private RFIViewHolder(View view) {
            super(view);
            txtProjectName = (TextView)view.findViewById(R.id.tv_project_name);
            txtProjectCode = (TextView)view.findViewById(R.id.tv_project_code);
            txtProjectLocation = (TextView)view.findViewById(R.id.tv_project_location);
            txtRfiNumber = (TextView)view.findViewById(R.id.tv_rfi_number);
            rfi_item_box_holder = (LinearLayout)view.findViewById(R.id.rfi_item_box_holder);
            txtRaisedBy = (TextView)view.findViewById(R.id.txt_rfi_raised_by);
            txtEngineer = (TextView)view.findViewById(R.id.txt_rfi_accepted_by);
            txtRaisedOn = (TextView)view.findViewById(R.id.txt_rfi_raised_on);
            txtClosedOn = (TextView)view.findViewById(R.id.txt_rfi_accepted_on);
            txtRfiStatus = (TextView)view.findViewById(R.id.tv_rfi_status);
        }
    }

    public RFIListAdapter(ArrayList<RFI> items, Context context) {
        this.rfiList = items;
        this.context = context;
    }

    @Override
    public RFIListAdapter.RFIViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rfi_list_item, parent, false);

        // One listener, the adapter itself, serves every row; onClick tells rows apart by the
        // position tag set in onBindViewHolder.
        itemView.setOnClickListener(this);

        RFIListAdapter.RFIViewHolder vh = new RFIListAdapter.RFIViewHolder(itemView);
        return vh;
    }

    /**
     * Swaps the backing list reference without notifying the RecyclerView, so the caller has to
     * trigger a refresh for the rows to change.
     */
    public void updateList(ArrayList<RFI> new_list) {
        rfiList = new_list;
    }

    @Override
    public void onBindViewHolder(RFIViewHolder holder, int position) {
        RFI selecedRFI = rfiList.get(position);
        // onClick uses this position tag to find the record; it is rewritten on every bind because
        // holders are reused for other positions.
        holder.itemView.setTag(position);

        // Colors and the status text are reset first because a reused holder may still carry the
        // red styling of a rejected or unaccepted row.
        holder.txtProjectLocation.setTextColor(ContextCompat.getColor(context, R.color.black));
        holder.txtProjectName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        holder.txtRfiStatus.setText("");
        holder.txtProjectName.setText(selecedRFI.getMaterialId() + " (" + selecedRFI.getMaterialMetrics() + " " + selecedRFI.getMaterialUnits() + ")");
        holder.txtProjectCode.setText("Remarks: " + selecedRFI.getRemarks());

        // The checks run in priority order: rejection wins over any status, then an unaccepted
        // MIR, then status "1" with closure "-1" as in progress, then the closure codes. For
        // example status "1" with closure "2" fails the first three checks and shows
        // CLOSED-NOT-OK.
        if(selecedRFI.getIsRejected().equalsIgnoreCase("1")) {
            holder.txtProjectLocation.setText("REJECTED");
            holder.txtProjectLocation.setTextColor(ContextCompat.getColor(context, R.color.cancel_red));
            holder.txtProjectName.setTextColor(ContextCompat.getColor(context, R.color.cancel_red));
            // For a rejected MIR, the rejection reason replaces the remarks line set above.
            holder.txtProjectCode.setText("Reason: " + selecedRFI.getRejectComment());
        }
        else if(selecedRFI.getStatus().equalsIgnoreCase("NEWRFI")) {
            holder.txtProjectLocation.setText("MIR NOT ACCEPTED YET");
            holder.txtProjectLocation.setTextColor(ContextCompat.getColor(context, R.color.cancel_red));
            holder.txtProjectName.setTextColor(ContextCompat.getColor(context, R.color.cancel_red));
        }
        else if(selecedRFI.getStatus().equalsIgnoreCase("1") && selecedRFI.getClosureStatus().equalsIgnoreCase("-1")) {
            holder.txtProjectLocation.setText("IN-PROGRESS");
        }
        else {
            if(selecedRFI.getClosureStatus().equalsIgnoreCase("1")) {
                holder.txtProjectLocation.setText("CLOSED-OK");
            } else if (selecedRFI.getClosureStatus().equalsIgnoreCase("2")) {
                holder.txtProjectLocation.setText("CLOSED-NOT-OK");
            } else if(selecedRFI.getClosureStatus().equalsIgnoreCase("3")) {
                // Closure "3" means on hold. A code outside 1 to 5 gives "ON HOLD - " with no
                // reason. A non-numeric code is logged and also gives "ON HOLD - " with no reason.
                try {
                    // on-hold reason codes
                    String reason = "";
                    switch (Integer.parseInt(selecedRFI.getOnHoldStatus())) {
                        case 1: {
                            reason = "Unable to decide";
                            break;
                        }
                        case 2: {
                            reason = "MTC Not Available";
                            break;
                        }
                        case 3: {
                            reason = "Waiting for lab report";
                            break;
                        }
                        case 4: {
                            reason = "Waiting for site test report";
                            break;
                        }
                        case 5: {
                            reason = "No Test Facility Available";
                            break;
                        }
                    }
                    holder.txtProjectLocation.setText("ON HOLD - " + reason);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.txtProjectLocation.setText("ON HOLD - ");
                }

            } else {
                // Any other closure code falls back to showing the raw status string.
                holder.txtProjectLocation.setText(selecedRFI.getStatus());
            }
            holder.txtProjectLocation.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.txtProjectName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }
        holder.txtRfiNumber.setText("MIR : " + selecedRFI.getMIR());
        holder.txtRaisedBy.setText("Raised By: " + selecedRFI.getClientUserName());
        holder.txtEngineer.setText("Inspected By: " + selecedRFI.getEngineerName());
        holder.txtRaisedOn.setText(selecedRFI.getTimestamp());
        // The updated timestamp is text, and the literal string "null" means there is none yet, so
        // the closed-on field is left blank.
        if(!selecedRFI.getUpdatedTimestamp().equalsIgnoreCase("null")) {
            holder.txtClosedOn.setText(selecedRFI.getUpdatedTimestamp());
        } else holder.txtClosedOn.setText("");
    }

    @Override
    public int getItemCount() {
        return rfiList.size();
    }

    @Override
    public void onClick(View v) {
        Log.v("PROJ", "CLK " + v.getTag());
        // Unboxes the Integer tag written in onBindViewHolder.
        int position = (int)(v.getTag());
        final RFI selecedRFI = rfiList.get(position);
        // Stored before the menu is built, so every action, including the activities started
        // below, works on this record through shared state.
        Commons.rfi = selecedRFI;

        String[] mustItems;
        // The menu depends on state. An unaccepted MIR offers acceptance only when the project
        // permissions allow attending material MIRs, otherwise just Cancel. A closed or rejected
        // MIR, or one assigned to another user, gets an alert and no menu. Only the assigned user
        // sees the full action list.
        if(selecedRFI.getStatus().equalsIgnoreCase("NEWRFI")) {
            ArrayList<String> optionsList = new ArrayList<String>();
            if(Commons.project.realmGet$permissions().canAttendMaterialRFI())
                optionsList.add("Accept MIR for Inspection");
            optionsList.add("Cancel");

            // toArray fills the array sized to the list, so the options keep their order with
            // Cancel last.
            mustItems = new String[optionsList.size()];
            mustItems = optionsList.toArray(mustItems);
        }
        else if(selecedRFI.getClosureStatus().equalsIgnoreCase("1") || selecedRFI.getClosureStatus().equalsIgnoreCase("2") || selecedRFI.getIsRejected().equalsIgnoreCase("1")) {
            Commons.showAlert(context, "MIR", "This MIR is already closed");
            return;
        }
        else if(!Commons.user.getUserId().equalsIgnoreCase(selecedRFI.getAssignedUserId())) {
            Commons.showAlert(context, "MIR", "This MIR is being inspected by " + selecedRFI.getEngineerName());
            return;
        } else {
            mustItems = new String[]{"Reject MIR", "Update MIR", "Site Test", "External Lab Test",
                "Added Sample List", "Unable to Attend", "Cancel"};
        }

        BaseAdapter mustAdapter = Commons.createSimpleAdapterForOptions(context, mustItems);

        OnItemClickListener mustListener = new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                dialog.dismiss();
                String selectedOption = item.toString();

                // Options are matched by their label text, so a label changed in mustItems must
                // also change here, or choosing it does nothing.
                if(selectedOption.equalsIgnoreCase("cancel"))
                    return;

                if(selectedOption.equalsIgnoreCase("Reject MIR")) {
                    rejectRFI(selecedRFI);
                }
                else if(selectedOption.equalsIgnoreCase("Accept MIR for Inspection")) {
                    acceptSelectedRFI(selecedRFI);
                } else if (selectedOption.equalsIgnoreCase("Unable to Attend")) {
                    unattendRFI(selecedRFI);
                }
                else if(selectedOption.equalsIgnoreCase("Update MIR")) {
                    // Update MIR, Site Test and External Lab Test pass only the showLabTest flag;
                    // Site Test and External Lab Test open the same sample screen, with false and
                    // true.
                    Intent intent = new Intent();
                    intent.putExtra("showLabTest", true);
                    intent.setClass(context, RFIUpdateActivity.class);
                    context.startActivity(intent);
                }
                else if(selectedOption.equalsIgnoreCase("Site Test")) {
                    Intent intent = new Intent();
                    intent.putExtra("showLabTest", false);
                    intent.setClass(context, NewSampleActivity.class);
                    context.startActivity(intent);
                }
                else if(selectedOption.equalsIgnoreCase("External Lab Test")) {
                    Intent intent = new Intent();
                    intent.putExtra("showLabTest", true);
                    intent.setClass(context, NewSampleActivity.class);
                    context.startActivity(intent);
                }
                else if(selectedOption.equalsIgnoreCase("Added Sample List")) {
                    Intent intent = new Intent();
                    intent.setClass(context, SavedSamplesActivity.class);
                    context.startActivity(intent);
                }
            }
        };

        // The dialog is cancelable, so tapping outside it closes it with no action.
        DialogPlus.newDialog(context)
            .setAdapter(mustAdapter)
            .setOnItemClickListener(mustListener)
            .setExpanded(false)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .create()
            .show();
    }

    /**
     * Asks the server to assign the MIR to the current user by sending ACPTRFI with the user,
     * project and request ids. The response's status field picks the outcome: "1" means accepted,
     * "0" means already taken by the user named in "by", and "3" shows "Request Sent" and closes
     * the screen. Any other value changes nothing except the adapter refresh.
     */
    private void acceptSelectedRFI(final RFI selecedRFI) {
        DataSender dataSender = new DataSender(context, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.getString("status").equalsIgnoreCase("1")) {
                        // On acceptance the record gets status "1" and the current user's id and
                        // name inside a write transaction on the default Realm, which Realm needs
                        // for changes to stored objects; the project's updates text is cleared in
                        // the same transaction.
                        Realm mRealm = Realm.getDefaultInstance();
                        mRealm.beginTransaction();
                        selecedRFI.setStatus("1");
                        selecedRFI.setAssignedUserId(Commons.user.getUserId());
                        selecedRFI.setEngineerName(Commons.user.getFirstName() + " " + Commons.user.getLastName());
                        Commons.project.setUpdates("");
                        mRealm.commitTransaction();
                        mRealm.close();

                        ((RFIListActivity)context).loadRFI();
                        Toast.makeText(context, "You have accepted the MIR", Toast.LENGTH_SHORT).show();
                    } else if (response.getString("status").equalsIgnoreCase("0")) {
                        Toast.makeText(context, "MIR has already been accepted by " + response.getString("by"), Toast.LENGTH_SHORT).show();
                    } else if (response.getString("status").equalsIgnoreCase("3")) {
                        Toast.makeText(context, "Request Sent", Toast.LENGTH_SHORT).show();
                        ((android.app.Activity) context).finish();

                    }
                    // Runs for every status value when no exception occurs; a response without the
                    // status key makes getString throw JSONException, which lands in the catch
                    // with the error toast.
                    notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(context, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(JSONArray response) {

            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT).show();
            }
        });
        dataSender.sendData("ACPTRFI", Commons.user.getUserId(), Commons.project.getProjectId(), selecedRFI.getRequest_id());
    }

    /**
     * Stores the record for the rejection screen, whose intent carries nothing, then finishes the
     * hosting activity so it does not stay beneath that screen.
     */
    private void rejectRFI(final RFI selecedRFI) {
        Commons.rfi = selecedRFI;
        Intent intent = new Intent();
        intent.setClass(context, RejectRFIActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();

    }

    /**
     * Asks for confirmation before giving up the MIR. Only Yes sends UNATNDRFI with the user,
     * project and request ids; Cancel just dismisses the dialog.
     */
    private void unattendRFI(final RFI selecedRFI) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        DataSender dataSender = new DataSender(context, new NetworkResponseHandler() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                // Any object response counts as success, with no status check. The
                                // record goes back to NEWRFI inside a Realm write transaction,
                                // then the list is refreshed and reloaded and the hosting activity
                                // is finished.
                                Realm mRealm = Realm.getDefaultInstance();
                                mRealm.beginTransaction();
                                selecedRFI.setStatus("NEWRFI");
                                mRealm.commitTransaction();
                                mRealm.close();
                                notifyDataSetChanged();
                                ((RFIListActivity)context).loadRFI();

                                NToast.makeText(context, "Request Sent", Toast.LENGTH_SHORT);
                                ((android.app.Activity) context).finish();
                            }

                            @Override
                            public void onSuccess(JSONArray response) {

                            }

                            @Override
                            public void onFailure() {
                                // A failed request leaves the record unchanged and the activity
                                // open.
                                NToast.makeText(context, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT);
                            }
                        });
                        dataSender.sendData("UNATNDRFI", Commons.user.getUserId(), Commons.project.getProjectId(), selecedRFI.getRequest_id());
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure ?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("Cancel", dialogClickListener).show();

    }
}
