/*
 * Lists NCR records from a RealmResults, one card per record showing its number, code, severity,
 * issuer, issue date and recipient. During binding, each row's position is stored in its view tag.
 * Tapping a row reads that tag, builds an NCRClone from the record, puts it in Commons.selectedNCR
 * and starts NCRBaseStatusActivity.
 */
package com.evlavio.qc.ui.adapter;

import android.content.Context;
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
import com.evlavio.qc.data.NCR;
import com.evlavio.qc.data.NCRClone;
import com.evlavio.qc.ui.activity.ncr.NCRBaseStatusActivity;
import com.evlavio.qc.ui.activity.ncr.NCRListActivity;

import io.realm.RealmResults;

public class NCRListAdapter extends RecyclerView.Adapter<NCRListAdapter.NCRViewHolder> implements View.OnClickListener {

    private RealmResults<NCR> ncrList;
    private Context context;
    private NCRListActivity activity;

    /**
     * The context is cast to NCRListActivity, so any other context throws ClassCastException here.
     */
    public NCRListAdapter(RealmResults<NCR> ncrList,Context context){
        this.ncrList = ncrList;
        this.context = context;
        activity = (NCRListActivity) context;
    }

    @Override
    public NCRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ncr_list_item,parent,false);
        v.setOnClickListener(this);
        return new NCRViewHolder(v);
    }

    /**
     * Only swaps the reference and makes no notify call, so rows keep showing old data until the
     * adapter is notified.
     */
    public void updateList(RealmResults<NCR> newNCRList){
        this.ncrList = newNCRList;
    }

    @Override
    public void onBindViewHolder(NCRViewHolder holder, int position) {

        NCR e = ncrList.get(position);
        holder.itemView.setTag(position);
        // Example: NCR "7" for "Civil" with linked WIR "W3" gives "NCR : 7  (Civil)      Linked to
        // WIR : W3"; a null or empty WIR leaves out the suffix.
        String str = "NCR : " + e.getNCR()+ "  (" + e.getNcr_for()+")";
        if(e.getLinked_WIR() != null && e.getLinked_WIR().length() > 0){
            str += "      Linked to WIR : " + e.getLinked_WIR();
        }
        holder.txtNcrTitle.setText(str);
        holder.txtNcrFor.setText("NCR Code: " + e.getNcr_code());
        holder.txtNcrSeverity.setText("Severity: "+e.getNcr_severity());
        holder.txtNcrRaisedBy.setText("Issued By: "+e.getNcr_issuer_name());
        holder.txtNcrRaisedOn.setText("Issued Date:"+e.getNcr_issued_date());
        holder.txtNcrRaisedTo.setText("Issued To:"+e.getNcr_issued_to_name());
        // Cleared on every bind so a recycled view never keeps text from an earlier record.
        holder.txtNcrUpdatedOn.setText("");
    }

    @Override
    public int getItemCount() {
        return ncrList.size();
    }

    @Override
    public void onClick(View v) {
        Log.v("PROJ","CLK "+ v.getTag());
        // The tag holds the position from the last bind, so it indexes ncrList as it stood then.
        int position = (int) v.getTag();
        NCRClone e = NCRClone.from(ncrList.get(position));
        // The intent carries no extras; the chosen record is passed only through
        // Commons.selectedNCR, which is set before the activity starts.
        Commons.selectedNCR = e;
        Intent myIntent = new Intent();
        myIntent.setClass(context, NCRBaseStatusActivity.class);
        context.startActivity(myIntent);

    }

    class NCRViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ncrItemBox;
        private TextView txtNcrTitle;
        private TextView txtNcrFor;
        private TextView txtNcrSeverity;
        private TextView txtNcrRaisedBy;
        private TextView txtNcrRaisedOn;
        private TextView txtNcrRaisedTo;
        private TextView txtNcrUpdatedOn;


        private NCRViewHolder(View v){
            super(v);
            findViews(v);
        }

        private void findViews(View v) {
            ncrItemBox = (LinearLayout) v.findViewById(R.id.ncr_item_box);
            txtNcrTitle = (TextView) v.findViewById(R.id.txt_ncr_title);
            txtNcrFor = (TextView) v.findViewById(R.id.txt_ncr_for);
            txtNcrSeverity = (TextView) v.findViewById(R.id.txt_ncr_severity);
            txtNcrRaisedBy = (TextView) v.findViewById(R.id.txt_ncr_raised_by);
            txtNcrRaisedOn = (TextView) v.findViewById(R.id.txt_ncr_raised_on);
            txtNcrRaisedTo = (TextView) v.findViewById(R.id.txt_ncr_raised_to);
            txtNcrUpdatedOn = (TextView) v.findViewById(R.id.txt_ncr_updated_on);

        }
    }
}
