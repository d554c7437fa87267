/*
 * Shows each material in NewMaterialRFIActivity.selectedMaterialList as an editable row, and
 * writes edits straight back into that shared static list, so the list rather than the adapter
 * holds all state. During binding, each row's position is stored in view tags, and the row's
 * listeners read the radio button's tag to find which DTMaterial to update. Each text change in
 * the name, quantity or units field overwrites the matching field of that item. Checking a radio
 * button clears isChecked on every item, sets it on the chosen one, and rebinds all rows, so at
 * most one item stays checked.
 */
package com.evlavio.qc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.data.DTMaterial;
import com.evlavio.qc.ui.activity.rfi.NewMaterialRFIActivity;

/**
 * Keeps no copy of the data: the count, binding and getItem all read the static list, so a change
 * to that list shows only after a notify call.
 */
public class MaterialSelectionListAdapter extends RecyclerView.Adapter<MaterialSelectionListAdapter.ProjectViewHolder> implements View.OnClickListener{
    private Context context;

    public MaterialSelectionListAdapter(Context context){
        this.context = context;
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder{
        public EditText txtMatName;
        public AppCompatRadioButton radioButton;
        public EditText txtMatQty;
        public TextView txtMatUnits;

        private ProjectViewHolder(View view){
            super(view);
            txtMatName = (EditText) view.findViewById(R.id.mat_name);
            radioButton = (AppCompatRadioButton) view.findViewById(R.id.mat_radio_btn);
            txtMatQty = (EditText) view.findViewById(R.id.mat_qty);
            txtMatUnits = (EditText) view.findViewById(R.id.mat_units);

            // Only one material can be checked at a time
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = (int) buttonView.getTag();
                    // Binding calls setChecked, which can fire this listener; when the model
                    // already matches, returning here stops the notifyDataSetChanged below from
                    // starting another full rebind.
                    if (NewMaterialRFIActivity.selectedMaterialList.get(position).isChecked == isChecked) {
                        return;
                    }
                    // Clearing every item first keeps the single selection across rows scrolled
                    // off screen that have no view. Example: item 0 checked, tap item 2 → item 0
                    // set false, then item 2 set true.
                    for (int i = 0; i < NewMaterialRFIActivity.selectedMaterialList.size(); i++) {
                        DTMaterial dm = NewMaterialRFIActivity.selectedMaterialList.get(i);
                        dm.isChecked = false;
                    }
                    DTMaterial dm = NewMaterialRFIActivity.selectedMaterialList.get(position);
                    dm.isChecked = buttonView.isChecked();
                    // A full rebind is needed so the visible radio buttons of the items cleared
                    // above redraw unchecked.
                    MaterialSelectionListAdapter.this.notifyDataSetChanged();
                }
            });

            txtMatQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Binding sets the radio button's tag before any setText call, because setText
                    // also fires this watcher and it must write to the row's current item.
                    int position = (int) radioButton.getTag();
                    DTMaterial dm = NewMaterialRFIActivity.selectedMaterialList.get(position);
                    dm.quantity = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            txtMatUnits.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int position = (int) radioButton.getTag();
                    DTMaterial dm = NewMaterialRFIActivity.selectedMaterialList.get(position);
                    dm.units = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            txtMatName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int position = (int) radioButton.getTag();
                    DTMaterial dm = NewMaterialRFIActivity.selectedMaterialList.get(position);
                    dm.name = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

    @Override
    public MaterialSelectionListAdapter.ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_selection_item,parent,false);
        v.setOnClickListener(this);
        return new ProjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MaterialSelectionListAdapter.ProjectViewHolder holder, int position) {
        DTMaterial dm = NewMaterialRFIActivity.selectedMaterialList.get(position);
        holder.itemView.setTag(position);
        holder.txtMatName.setTag(position);
        holder.txtMatQty.setTag(position);
        holder.radioButton.setTag(position);
        if (dm.isOther) {
            holder.txtMatName.setText(dm.name);
            holder.txtMatName.setEnabled(true);
            holder.txtMatUnits.setEnabled(true);
            // The default "Units" shows as the field's hint rather than as typed text, and stays
            // the item's value until the user types.
            String units = dm.units;
            holder.txtMatUnits.setText("Units".equals(units) ? "" : units);
            // Setting the field to "" fires the units watcher, which overwrites dm.units with "",
            // so this line puts the saved value back. Example: "Units" → field shows "", watcher
            // stores "", restored here to "Units".
            dm.units = units;

        }else{
            // For listed materials the name and units are shown but disabled, which leaves
            // quantity as the only field the user can type in.
            holder.txtMatName.setText(dm.name);
            holder.txtMatName.setEnabled(false);
            holder.txtMatUnits.setEnabled(false);
            try {
                holder.txtMatUnits.setText(dm.units);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Runs after the tags are set so the checked-change listener resolves to this row; because
        // the model already holds dm.isChecked, it returns at once.
        holder.radioButton.setChecked(dm.isChecked);
        holder.txtMatQty.setText(dm.quantity);
    }

    @Override
    public int getItemCount() {
        return NewMaterialRFIActivity.selectedMaterialList.size();
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
    }

    /**
     * Reads the shared list directly, so pos must lie in the range given by getItemCount.
     */
    public DTMaterial getItem(int pos){
        return NewMaterialRFIActivity.selectedMaterialList.get(pos);
    }

}
