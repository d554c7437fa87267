/*
 * Lists quality observations from a RealmResults, showing each row's activity, location, QOR
 * number, type, raiser and attend status. Tapping a row re-reads the observation by obs_id from
 * the default Realm, wraps it in a QualityOBSClone stored in Commons.selectedObs, and opens a
 * dialog built from that shared field. The dialog always offers View Details. It adds Attend when
 * the project permissions allow attending and the observation is still unattended. Both options
 * end by starting RaiseQualityObsActivity with viewform set to 1, and Attend first records the
 * current user as attendee.
 */
package com.evlavio.qc.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.data.QualityOBS;
import com.evlavio.qc.data.QualityOBSClone;
import com.evlavio.qc.ui.activity.observation.QualityObservationList;
import com.evlavio.qc.ui.activity.observation.RaiseQualityObsActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class ObservationListAdapter extends RecyclerView.Adapter<ObservationListAdapter.ObsViewHolder> implements View.OnClickListener {

    private RealmResults<QualityOBS> obsList;
    private Context context;
    private QualityObservationList activity;

    /**
     * Casting the context to QualityObservationList means any other context throws
     * ClassCastException.
     */
    public ObservationListAdapter(RealmResults<QualityOBS> obsList,Context context){
        this.obsList = obsList;
        this.context = context;
        activity = (QualityObservationList) context;
    }

    @Override
    public ObsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.obs_list_item,parent,false);
        v.setOnClickListener(this);
        return new ObsViewHolder(v);
    }

    /**
     * Replaces the results without notifying, so the rows change only after a notify call.
     */
    public void updateList(RealmResults<QualityOBS> newObsList){
        this.obsList = newObsList;
    }

    @Override
    public void onBindViewHolder(ObsViewHolder holder, int position) {
        QualityOBS e = obsList.get(position);
        holder.itemView.setTag(position);


        holder.txtObsActivity.setText(e.getObs_activity());
        // Example: levels "B1", "F2", "R5" show as "Location:B1, F2, R5".
        holder.txtLocation.setText("Location:"+e.getObs_level_1()+", "+e.getObs_level_2()+", "+e.getObs_level_3());
        holder.txtObsNo.setText("QOR : " + e.getQOR() + "                       Type: "+e.getObs_type());
        holder.txtObsRaisedBy.setText("Raised By: "+e.getRaised_user_name());
        holder.txtObsRaisedOn.setText(e.getObs_date());

        // Both fields are reset to "--" on each bind so recycled views drop earlier values. They
        // are overwritten only when obs_attended_by is not "0" (compared ignoring case), the value
        // this code treats as unattended.
        holder.txtObsAttendedBy.setText("Attended By: --");
        holder.txtObsUpdatedOn.setText("--");
        if (!e.getObs_attended_by().equalsIgnoreCase("0")) {
            holder.txtObsAttendedBy.setText("Attended By: " + e.getAttended_user_name());
            holder.txtObsUpdatedOn.setText(e.getObs_updated());
        }
    }

    @Override
    public int getItemCount() {
        return obsList.size();
    }

    @Override
    public void onClick(View v) {
        Log.v("PROJ","CLK "+ v.getTag());
        int position = (int) v.getTag();
        // Only the id is taken from the list; the record is queried again inside the transaction
        // below, and if no row matches, no dialog is shown.
        int obs_id = obsList.get(position).getObs_id();
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmResults<QualityOBS> qOBS = realm.where(QualityOBS.class).equalTo("obs_id",obs_id).findAll();
            if(qOBS.size() > 0){
                QualityOBSClone obsClone = QualityOBSClone.fromReferenceObject(qOBS.first());
                Commons.selectedObs = obsClone;
                // showOptions reads Commons.selectedObs, so it must run after the assignment
                // above. It only shows the dialog, so the transaction commits before any option
                // can be picked.
                showOptions();
            }
            realm.commitTransaction();
        } finally {
            // A transaction is still open only if something threw before the commit; cancelling it
            // discards the transaction before the instance is closed.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }

    }

    class ObsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout obsItemBox;
        private TextView txtObsActivity;
        private TextView txtLocation;
        private TextView txtObsNo;
        private TextView txtObsRaisedBy;
        private TextView txtObsRaisedOn;
        private TextView txtObsAttendedBy;
        private TextView txtObsUpdatedOn;

        private ObsViewHolder(View v){
            super(v);
            findViews(v);
        }

        private void findViews(View v) {
            obsItemBox = (LinearLayout) v.findViewById(R.id.obs_item_box);
            txtObsActivity = (TextView) v.findViewById(R.id.txt_obs_activity);
            txtLocation = (TextView) v.findViewById(R.id.txt_location);
            txtObsNo = (TextView) v.findViewById(R.id.txt_obs_no);
            txtObsRaisedBy = (TextView) v.findViewById(R.id.txt_obs_raised_by);
            txtObsRaisedOn = (TextView) v.findViewById(R.id.txt_obs_raised_on);
            txtObsAttendedBy = (TextView) v.findViewById(R.id.txt_obs_attended_by);
            txtObsUpdatedOn = (TextView) v.findViewById(R.id.txt_obs_updated_on);
        }
    }

    private void showOptions(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("QOR : "+Commons.selectedObs.getQOR());
        ArrayList<String> alertMsgList = new ArrayList<>();
        alertMsgList.add("View Details");
        // Attend is listed only when the project's permissions allow it and obs_attended_by is
        // still "0"; otherwise View Details is the only option.
        if (Commons.project.realmGet$permissions().canAttendQualityObs()) {
            if(Commons.selectedObs.getObs_attended_by().equalsIgnoreCase("0")){
                alertMsgList.add("Attend");
            }
        }

        final String[] options = alertMsgList.toArray(new String[alertMsgList.size()]);

        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Options are matched by label, so these strings must match those added to
                // alertMsgList above.
                String choice = options[which];
                Intent intent = new Intent();
                if(choice.equalsIgnoreCase("View Details")){
                    intent.setClass(context, RaiseQualityObsActivity.class);
                    intent.putExtra("viewform",1);
                    context.startActivity(intent);
                    return;
                }
                if(choice.equalsIgnoreCase("Attend")){
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // The current user's id is set as attendee inside a write transaction on the
                    // default Realm, which is closed before the activity starts.
                    Commons.selectedObs.setObs_attended_by(Commons.user.getUserId());
                    realm.commitTransaction();
                    realm.close();
                    intent.setClass(context, RaiseQualityObsActivity.class);
                    intent.putExtra("viewform",1);
                    context.startActivity(intent);
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });

        // Lets the Back key close the dialog as well as the Cancel button.
        builder.setCancelable(true);

        AlertDialog alert = builder.create();

        alert.show();
    }
}
