/*
 * Lists saved test samples in a RecyclerView, showing each in red as a lab test or in green as a
 * site test. onBindViewHolder stores the row position as the view tag, and onClick reads it back
 * and puts the sample in Commons.sample. For lab tests only, the tap also opens a menu whose
 * Update Sample choice starts ExternalLabResultActivity. A tap on a site test stores the sample
 * and opens nothing.
 */
package com.evlavio.qc.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.data.DTSample;
import com.evlavio.qc.ui.activity.materialtest.ExternalLabResultActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;

public class SampleListAdapter extends RecyclerView.Adapter<SampleListAdapter.ProjectViewHolder> implements View.OnClickListener {
    /**
     * Held by reference and read by position; nothing in this adapter changes it.
     */
    private ArrayList<DTSample> sampleList;
    private Context context;

    /**
     * Reuses the project list row layout; its project-named views show the material name, sample
     * id, test name and test kind.
     */
    public class ProjectViewHolder extends RecyclerView.ViewHolder{
        private TextView txtProjectName;
        private TextView txtProjectCode;
        private TextView txtProjectLocation;
        private TextView txtProjectUpdates;

        private ProjectViewHolder(View view) {
            super(view);
            txtProjectName = (TextView)view.findViewById(R.id.tv_project_name);
            txtProjectCode = (TextView)view.findViewById(R.id.tv_project_code);
            txtProjectLocation = (TextView)view.findViewById(R.id.tv_project_location);
            txtProjectUpdates = (TextView)view.findViewById(R.id.tv_project_updates);
        }
    }

    public SampleListAdapter(ArrayList<DTSample> sListItems, Context context) {
        this.sampleList = sListItems;
        this.context = context;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_list_item, parent, false);

        // The adapter handles all row taps and finds the row from the position tag.
        itemView.setOnClickListener(this);

        return new ProjectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        DTSample selecedSAmple = sampleList.get(position);
        // Rewritten on each bind because holders move between positions; onClick depends on it.
        holder.itemView.setTag(position);
        holder.txtProjectName.setText(selecedSAmple.getMaterialName());
        holder.txtProjectCode.setText(selecedSAmple.getSampleId());
        holder.txtProjectLocation.setText(selecedSAmple.getTestName());
        holder.txtProjectUpdates.setText(selecedSAmple.isLabTest() ? "Lab Test" : "Site Test");

        // The color is set in both branches, so a reused holder never keeps the color of the other
        // test kind.
        if(selecedSAmple.isLabTest())
            holder.txtProjectUpdates.setTextColor(ContextCompat.getColor(context, R.color.cancel_red));
        else
            holder.txtProjectUpdates.setTextColor(ContextCompat.getColor(context, R.color.gem_green));
    }

    @Override
    public int getItemCount() {
        return sampleList.size();
    }

    @Override
    public void onClick(View v) {
        Log.v("PROJ", "CLK " + v.getTag());
        int position = (int)(v.getTag());
        // Stored before the lab-test check, so a tap on a site test also replaces Commons.sample.
        Commons.sample = sampleList.get(position);

        if(Commons.sample.isLabTest()) {
            String[] mustItems = new String[]{"Update Sample", "Cancel"};
            BaseAdapter mustAdapter = Commons.createSimpleAdapterForOptions(context, mustItems);
            OnItemClickListener mustListener = new OnItemClickListener() {
                @Override
                public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    dialog.dismiss();
                    String selectedOption = item.toString();

                    // Choices are matched by label text, so the labels in mustItems and these
                    // checks must agree.
                    if(selectedOption.equalsIgnoreCase("cancel"))
                        return;

                    if(selectedOption.equalsIgnoreCase("Update Sample")) {
                        Intent intent = new Intent();
                        // The intent carries no extras.
                        intent.setClass(context, ExternalLabResultActivity.class);
                        context.startActivity(intent);
                    }
                }
            };

            DialogPlus.newDialog(context)
                    .setAdapter(mustAdapter)
                    .setOnItemClickListener(mustListener)
                    .setExpanded(false)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .create()
                    .show();
        }
    }
}
