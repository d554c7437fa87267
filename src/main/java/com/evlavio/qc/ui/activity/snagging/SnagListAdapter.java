/*
 * Binds Snag objects to rows built from the ncr_list_item layout, reusing its NCR-named text
 * fields for the snag number, location levels and starter. Each row view has this adapter as its
 * click listener and its list position as its tag. A click stores the snag at that position in
 * Commons.selectedSNAG and opens SnaggingStageActivity, which reads it from there. The list is
 * held by reference and can be swapped through updateList, after which the caller must notify the
 * adapter.
 */
package com.evlavio.qc.ui.activity.snagging;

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
import com.evlavio.qc.data.Snag;

import java.util.ArrayList;

public class SnagListAdapter extends RecyclerView.Adapter<SnagListAdapter.NCRViewHolder> implements View.OnClickListener {
    private ArrayList<Snag> snagList;
    private Context context;
    private SnagListActivity activity;

    public SnagListAdapter(ArrayList<Snag> snags, Context context) {
        snagList = snags;
        this.context = context;
        // The cast throws ClassCastException if the context is not a SnagListActivity.
        activity = (SnagListActivity)context;
    }

    @Override
    public NCRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View listItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ncr_list_item, parent, false);
        // open the snag stages when the item is clicked
        listItemView.setOnClickListener(this);
        return new NCRViewHolder(listItemView);
    }

    public void updateList(ArrayList<Snag> snags) {
        // This only replaces the reference and does not refresh the view; SnagListActivity calls
        // notifyDataSetChanged right after.
        this.snagList = snags;
    }

    /**
     * Holds one row's views; the field names follow the layout's ids, not what each field shows
     * for a snag.
     */
    class NCRViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ncrItemBox;
        private TextView txtNcrTitle;
        private TextView txtNcrFor;
        private TextView txtNcrRaisedBy;
        private TextView txtNcrSeverity;
        private TextView txtNcrRaisedOn;
        private TextView txtNcrRaisedTo;
        private TextView txtNcrUpdatedOn;

        private NCRViewHolder(View itemView) {
            super(itemView);
            // find the widgets in resources
            findViews(itemView);
        }

        private void findViews(View itemView) {
            ncrItemBox = (LinearLayout) itemView.findViewById(R.id.ncr_item_box);
            txtNcrTitle = (TextView) itemView.findViewById(R.id.txt_ncr_title);
            txtNcrFor = (TextView) itemView.findViewById(R.id.txt_ncr_for);
            txtNcrSeverity = (TextView) itemView.findViewById(R.id.txt_ncr_severity);
            txtNcrRaisedBy = (TextView) itemView.findViewById(R.id.txt_ncr_raised_by);
            txtNcrRaisedOn = (TextView) itemView.findViewById(R.id.txt_ncr_raised_on);
            txtNcrRaisedTo = (TextView) itemView.findViewById(R.id.txt_ncr_raised_to);
            txtNcrUpdatedOn = (TextView) itemView.findViewById(R.id.txt_ncr_updated_on);
        }

    }

    @Override
    public void onBindViewHolder(NCRViewHolder holder, int position) {

        Snag snag = snagList.get(position);
        // The tag is reset on every bind because holders are recycled across positions; onClick
        // reads it back as an Integer.
        holder.itemView.setTag(position);

        String snagTitle = "Snag : " + snag.getSNAG();

        holder.txtNcrTitle.setText(snagTitle);
        holder.txtNcrFor.setText("Location Level 1: " + snag.getLocation_level_1());
        // The severity field carries location levels 2 and 3, for example "Level 2 : A, Level 3 :
        // B".
        holder.txtNcrSeverity.setText("Level 2 : " + snag.getLocation_level_2() + ", Level 3 : " + snag.getLocation_level_3());

        holder.txtNcrRaisedBy.setText("Started By: " + snag.getSnag_started_by_name());
        holder.txtNcrRaisedOn.setText("Started Date:" + snag.getSnag_started_date());
        // These are cleared explicitly so a recycled row keeps no leftover text.
        holder.txtNcrRaisedTo.setText("");
        holder.txtNcrUpdatedOn.setText("");
    }

    @Override
    public int getItemCount() {
        // snagList must not be null, or this throws.
        return snagList.size();
    }

    @Override
    public void onClick(View v) {
        Log.v("PROJ", "CLK " + v.getTag());
        int position = (Integer) v.getTag();

        // This is set before the activity starts, because SnaggingStageActivity reads it in
        // onCreate.
        Commons.selectedSNAG = snagList.get(position);

        Intent snagActivityIntent = new Intent();
        snagActivityIntent.setClass(context, SnaggingStageActivity.class);
        context.startActivity(snagActivityIntent);
    }
}
