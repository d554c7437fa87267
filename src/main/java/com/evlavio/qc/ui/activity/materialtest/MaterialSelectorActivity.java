/*
 * Shows a checkable list of project materials kept in the static
 * NewMaterialRFIActivity.selectedMaterialList. The list is built only while that field is null:
 * every top-level key of the project material JSON file becomes an unchecked entry with an empty
 * quantity and the entry's Units value, followed by an "Other" entry. Because the list is static,
 * later visits reuse it as it was left. The adapter is created from the activity alone, and the
 * Done button just finishes.
 */
package com.evlavio.qc.ui.activity.materialtest;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.evlavio.qc.R;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DTMaterial;
import com.evlavio.qc.ui.activity.rfi.NewMaterialRFIActivity;
import com.evlavio.qc.ui.adapter.MaterialSelectionListAdapter;
import com.evlavio.qc.util.FileHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialSelectorActivity extends GEMActivity {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private Button btnDone;

    MaterialSelectionListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_material_selector);

        btnDone = (Button) findViewById(R.id.btn_mat_selection_done);

        mRecyclerView = (RecyclerView) findViewById(R.id.material_list_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // Any exception is caught here, including JSON errors from a missing "Units" value, which
        // can leave the list half filled.
        try {
            showMaterialOptionsPopup();
        }catch (Exception e){
            e.printStackTrace();
            // The partly built list is dropped, so the screen offers a lone "Other" entry.
            NewMaterialRFIActivity.selectedMaterialList = new ArrayList<>();
            try {
                // With the list now empty but non-null, the second call skips the file and reaches
                // the size-zero branch. That path touches no JSON, so the ignored exception cannot
                // come from the list building.
                showMaterialOptionsPopup();
            } catch (JSONException ignored) {
            }
        }


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set. The caller reads the shared static list after this screen
                // closes.
                MaterialSelectorActivity.this.finish();
            }
        });
    }

    private void showMaterialOptionsPopup() throws JSONException {
        // Built only once while the field is null, so checks and quantities from an earlier visit
        // survive.
        if(NewMaterialRFIActivity.selectedMaterialList==null){
            NewMaterialRFIActivity.selectedMaterialList = new ArrayList<>();
            // Reads the project material JSON file named by Commons; a missing or empty file leads
            // to the exception handling in onCreate.
            JSONObject jobj = FileHandler.getJSONFromFile(Commons.getProjectMaterialFileName(), MaterialSelectorActivity.this);

            Log.v("SelectMat", jobj.toString());

            String[] keys = Commons.getObjectKeys(jobj);
            for (int i = 0; i < keys.length; i++) {
                DTMaterial m = new DTMaterial();
                m.name = keys[i];
                m.isOther = false;
                m.material = jobj.getJSONObject(keys[i]);
                m.isChecked = false;
                m.quantity = "";
                // getString throws JSONException when an entry has no "Units" value, which stops
                // the loop with only the earlier entries added.
                m.units = m.material.getString("Units");
                NewMaterialRFIActivity.selectedMaterialList.add(m);
            }

            DTMaterial m = new DTMaterial();
            // "Other" is always appended last. It has no material object, and "Units" serves as
            // its placeholder unit label.
            m.name = "Other";
            m.isOther = true;
            m.isChecked = false;
            m.quantity = "";
            m.material = null;
            m.units = "Units";
            NewMaterialRFIActivity.selectedMaterialList.add(m);
        }

        // Covers a list that exists but is empty, such as the one reset in onCreate, so the screen
        // always has at least one entry.
        if (NewMaterialRFIActivity.selectedMaterialList.size() == 0) {
            DTMaterial m = new DTMaterial();
            m.name = "Other";
            m.isOther = true;
            m.isChecked = false;
            m.quantity = "";
            m.material = null;
            m.units = "Units";
            NewMaterialRFIActivity.selectedMaterialList.add(m);
        }

        // A new adapter is created on every call and receives only the context.
        adapter = new MaterialSelectionListAdapter(MaterialSelectorActivity.this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    @Override
    protected void validate() {

    }

    @Override
    protected void checkPermission() {

    }
}
