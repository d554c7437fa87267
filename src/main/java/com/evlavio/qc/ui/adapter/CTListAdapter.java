/*
 * Lists CubeTest records in a RecyclerView and lets the user delete one through two dialogs. At
 * bind time each row's view stores its adapter position as its tag. The adapter is the click
 * listener for every row: it reads that tag to put the record into selectedTest, then shows a
 * one-item "Delete" list and a Yes/Cancel confirm. On Yes the record is deleted from the default
 * Realm inside a transaction and the whole list is redrawn.
 */
package com.evlavio.qc.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.data.CubeTest;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CTListAdapter extends RecyclerView.Adapter<CTListAdapter.CTViewHolder> implements View.OnClickListener{
    /**
     * Swapped by updateList, which calls no notify method, so new rows appear only after a later
     * notify.
     */
    private RealmResults<CubeTest> ctList;
    private Context context;
    /**
     * Set on each row click and read later by the confirm handler.
     */
    private CubeTest selectedTest;

    public CTListAdapter(RealmResults<CubeTest> ctList, Context context) {
        this.ctList = ctList;
        this.context = context;
    }

    class CTViewHolder extends RecyclerView.ViewHolder{
        private TextView txtCtNo,txtCtDays,txtCtWeight,txtCtLoad;
        private LinearLayout obsItemBox;

        private CTViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View view){
            txtCtNo=(TextView)view.findViewById(R.id.txt_ct_no);
            obsItemBox=(LinearLayout)view.findViewById(R.id.obs_item_box);
            txtCtDays=(TextView)view.findViewById(R.id.txt_ct_days);
            txtCtWeight=(TextView)view.findViewById(R.id.txt_ct_weight);
            txtCtLoad=(TextView)view.findViewById(R.id.txt_ct_load);
        }
    }

    @Override
    public CTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cube_test_list_item, parent, false);
        // One listener is shared by all rows; the row is found through the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new CTViewHolder(view);
    }

    public void updateList(RealmResults<CubeTest> ctList){
        this.ctList=ctList;
    }

    @Override
    public void onBindViewHolder(CTViewHolder holder, int position) {
        CubeTest test=ctList.get(position);
        holder.itemView.setTag(position);
        // The shown number is 1-based: position 0 displays "1".
        String no=(position+1)+"";
        holder.txtCtNo.setText(no);
        holder.txtCtDays.setText("No. Of Days : "+test.getNo_of_days());
        holder.txtCtLoad.setText("Applied Load : "+test.getApplied_load());
        holder.txtCtWeight.setText("Weight : "+test.getWeight());
    }

    @Override
    public int getItemCount() {
        return ctList.size();
    }

    @Override
    public void onClick(View view) {
        Log.v("PROJ","CLK "+view.getTag());
        // Unboxes the Integer tag stored at bind time.
        int position=(int)view.getTag();
        selectedTest=ctList.get(position);
        showOptions();
    }
    private void showOptions(){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("Delete Cube Test");
        List<String> list=new ArrayList<>();
        list.add("Delete");
        builder.setItems(list.toArray(new String[list.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new AlertDialog.Builder(context)
                        .setMessage("Are you sure you want to delete this cube test")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Realm requires deleteFromRealm to run inside a write
                                // transaction, so it sits between begin and commit, and the
                                // instance from getDefaultInstance is closed afterwards.
                                Realm realm=Realm.getDefaultInstance();
                                realm.beginTransaction();
                                selectedTest.deleteFromRealm();
                                realm.commitTransaction();
                                realm.close();
                                dialog.dismiss();
                                // Rebinding all rows also refreshes their position tags, so rows
                                // after the deleted one move up by one.
                                notifyDataSetChanged();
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
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }
}
