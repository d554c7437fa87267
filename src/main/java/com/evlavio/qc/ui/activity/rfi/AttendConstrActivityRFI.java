/*
 * Loads a checklist from the bundled asset checklists.json into Realm and picks out the items for
 * one activity code. On creation it reads the JSON array and, in one transaction, deletes every
 * stored CheckListItem row and rebuilds the table from the array. It then runs filterCheckLists
 * for the current code. The button opens a dialog of codes. Picking one sets the shared `activity`
 * field and reruns the filter, which also writes the code onto the button. If the import throws,
 * the transaction is cancelled, so the earlier rows remain, and the filter still runs.
 */
package com.evlavio.qc.ui.activity.rfi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlavio.qc.R;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.CheckListItem;
import com.evlavio.qc.ui.adapter.CheckListAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;

public class AttendConstrActivityRFI extends GEMActivity {

    private RecyclerView mRecyclerView;
    private CheckListAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Holds the items found by the last filter; filterCheckLists replaces it with a new list on
     * each run.
     */
    private ArrayList<CheckListItem> checkList = new ArrayList<>();
    private AppCompatButton btnActivity;

    /**
     * The selected activity code. It starts as "EX1" so the first filter after the import has a
     * code to match, and it changes only through the dialog in showOptions.
     */
    private String activity = "EX1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_construction_rfi);

        mRecyclerView = (RecyclerView) findViewById(R.id.check_list);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The button is looked up before the import because filterCheckLists, called at the end of
        // onCreate, writes the code onto it.
        btnActivity = (AppCompatButton)findViewById(R.id.btn_select_activity);
        btnActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptions();
            }
        });


        Realm realm = null;
        try {
            // The asset is read before the Realm is opened, so if reading fails, realm is still
            // null and the catch block has no transaction to cancel.
            String strJson = readJson();

            realm = Realm.getDefaultInstance();
            // The delete and all inserts share one transaction, so a bad element partway through
            // cancels everything rather than leaving a half-filled table.
            realm.beginTransaction();

            // clear the table
            RealmResults<CheckListItem> rows = realm.where(CheckListItem.class).findAll();
            rows.deleteAllFromRealm();

            JSONArray list = new JSONArray(strJson);
            for(int i=0;i < list.length();i++) {
                // Each array element is handed to CheckListItem.fromJson with the open realm,
                // which places the call inside the write transaction.
                CheckListItem.fromJson(realm, list.getJSONObject(i));
            }

            realm.commitTransaction();
            realm.close();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            // Cleanup runs only when a transaction is still open; the realm is closed only in that
            // case.
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
                realm.close();
            }
        }

        // Runs whether or not the import succeeded, so the list shows whatever rows are stored.
        filterCheckLists();
    }

    private void filterCheckLists() {
        // load the checklist items for the selected activity code
        Realm realm = Realm.getDefaultInstance();
        // Matches the code field exactly: with activity "EX1", only rows whose code is exactly
        // "EX1" are returned.
        RealmResults<CheckListItem> rows = realm.where(CheckListItem.class).equalTo("code",activity).findAll();

        // The results are read into an array before the Realm instance is closed, because
        // RealmResults cannot be read once its Realm is closed.
        CheckListItem[] items = rows.toArray(new CheckListItem[rows.size()]);
        realm.close();

        checkList.clear();
        checkList = new ArrayList<CheckListItem>(Arrays.asList(items));

        System.out.println("activity=" + activity + "\tchecklist = " + checkList.size());

        btnActivity.setText(activity);
    }

    private void showOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AttendConstrActivityRFI.this);

        builder.setTitle("Choose Activity Type");

        // The dialog returns an index into this same array, so the chosen label and the stored
        // code always agree. Entries such as "CP 1" and "PR1*" are matched literally against the
        // code field.
        final String[] codes = {"EX1","EX3","AT1","PC1","RE1","CP 1","PR1*",
                                "WT1","WT3","BW1","BW2","BW3","FC3","EC3",
                                "DF1","DF2","DF3","PG1","PG2","PG3","KP3",
                                "DL1","DL3","FC1","FC3","WB1","WB2","FL1",
                                "FL2","FL3","IF1","IP3","FL1","FL3","FA3",
                                "EP1","EP2","EP3","PI1","PI2","PI3","PA1",
                                "PA2","PA3","PX1","PX2","PX3","DF1","DF3",
                                "11","PA1","PA2","PA3","SF1","SF3","PA1",
                                "PA2","PA3"};

        builder.setItems(codes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity = codes[which];
                filterCheckLists();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Back or an outside tap closes the dialog without changing activity.
        builder.setCancelable(true);

        builder.create().show();
    }

    private String readJson() throws Exception {
        // The buffer is sized from available() and filled by one read call, then decoded as UTF-8.
        // Any exception goes to the catch block in onCreate.
        InputStream strInputStream = getAssets().open("checklists.json");
        int size = strInputStream.available();
        byte[] byteBuffer = new byte[size];
        strInputStream.read(byteBuffer);
        strInputStream.close();

        return new String(byteBuffer, "UTF-8");

    }

    /**
     * These hooks are empty; all setup happens directly in onCreate.
     */
    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void checkPermission() {

    }

    @Override
    protected void validate() {

    }
}
