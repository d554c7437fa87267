/*
 * Lists projects in a RecyclerView and, when a row is tapped, makes that project the app-wide
 * current one and shows a menu of quality-control actions for it. onBindViewHolder stores each
 * row's position as its view tag, and onClick reads that tag back, sets Commons.project, loads or
 * creates its ProjectPermissions row in Realm and builds the menu from those flags. Each menu
 * choice is routed by its label to a helper that either starts an activity at once or first runs a
 * Commons download while the shared spotsDialog is shown, starting the activity in the completion
 * callback. Most helpers read Commons.project, so they depend on onClick having set it first.
 */
package com.evlavio.qc.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.GenericProcessHandler;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.data.GEMCheckListItem;
import com.evlavio.qc.data.Project;
import com.evlavio.qc.data.ProjectPermissions;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.activity.construction.NewConstructionActivity;
import com.evlavio.qc.ui.activity.ncr.NCRListActivity;
import com.evlavio.qc.ui.activity.ncr.RaiseNCRActivity;
import com.evlavio.qc.ui.activity.observation.QualityObservationList;
import com.evlavio.qc.ui.activity.observation.RaiseQualityObsActivity;
import com.evlavio.qc.ui.activity.rfi.ConstructionRFIListActivity;
import com.evlavio.qc.ui.activity.rfi.NewMaterialRFIActivity;
import com.evlavio.qc.ui.activity.rfi.OfflineRFIActivity;
import com.evlavio.qc.ui.activity.rfi.RFIListActivity;
import com.evlavio.qc.ui.activity.snagging.SnagListActivity;
import com.evlavio.qc.ui.activity.snagging.StartSnaggingActivity;
import com.evlavio.qc.util.FileHandler;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The adapter is also the click listener for every row it creates, so one onClick serves all rows
 * and tells them apart only by the tag set during binding.
 */
public class HomeProjectListAdapter extends RecyclerView.Adapter<HomeProjectListAdapter.ProjectViewHolder> implements View.OnClickListener {

    /**
     * Backs both getItemCount and the position lookup in onClick; it is read directly, so the
     * caller and this adapter share the same list object.
     */
    private ArrayList<Project> projectList;
    Context context;

    /**
     * Progress dialog supplied by the caller; it is shown before each download and hidden in that
     * download's onCompleted, so it stays up until the callback runs.
     */
    AlertDialog spotsDialog;

    public HomeProjectListAdapter(ArrayList<Project> projects, Context c, AlertDialog d) {
        projectList = projects;
        context = c;
        spotsDialog = d;

    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView, which then attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.project_list_item, parent, false);
        // The listener is set once per inflated view, not per bind; a recycled view keeps it and
        // only its tag changes.
        itemView.setOnClickListener(this);
        return new ProjectViewHolder(itemView);
    }

    /**
     * The reference is swapped without any notify call here, so the rows on screen reflect the new
     * list only once the adapter is told of the change or rebinds.
     */
    public void updateProjectList(ArrayList<Project> projects) {
        projectList = projects;
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {

        Project s = projectList.get(position);
        // The position tag is rewritten on every bind, so a recycled row reports its current
        // position to onClick rather than the one it was first created for.
        holder.itemView.setTag(position);
        holder.txtProjectName.setText(s.getProjectName());
        holder.txtProjectCode.setText(s.getProjectCode());
        holder.txtProjectLocation.setText(s.getLocation());
        holder.txtProjectUpdates.setText(s.getUpdates());

    }


    @Override
    public int getItemCount() {
        return projectList.size();
    }

    @Override
    public void onClick(View view) {

        Log.v("PROJ", "CLK " + view.getTag());
        // The tag was boxed as an Integer in onBindViewHolder; the cast unboxes it, and the value
        // indexes projectList to pick the tapped project.
        int itemPosition = (int) view.getTag();
        Commons.project = projectList.get(itemPosition);


        // fetch permissions
        Realm realm = Realm.getDefaultInstance();

        // The project id is a string but the query matches an integer field, so a non-numeric id
        // makes Integer.parseInt throw NumberFormatException before any transaction starts.
        RealmResults<ProjectPermissions> list = realm.where(ProjectPermissions.class)
                                                    .equalTo("project_id",Integer.parseInt(Commons.project.getProjectId()))
                                                    .findAll();
        // One transaction covers both paths, because attaching permissions to the project and
        // creating a new ProjectPermissions row are both Realm writes.
        realm.beginTransaction();
        // Only the first match is used; if several rows share the project id, the rest are
        // ignored.
        if(list.size()>0) {
            Commons.project.realmSet$permissions(list.get(0));
        }
        else {
            // With no stored row, a new one is created keyed by the project id with every listed
            // permission off, so the menu then shows only the entries that need no permission.
            ProjectPermissions pp = realm.createObject(ProjectPermissions.class,Commons.project.getProjectId());
            pp.setCanRaiseMaterialRFI(false);
            pp.setCanRaiseActivityRFI(false);
            pp.setCanAttendMaterialRFI(false);
            pp.setCanAttendActivityRFI(false);
            pp.setCanAttendActivityRFI(false);
            pp.setCanRaiseQualityObs(false);
            pp.setCanAttendQualityObs(false);
            Commons.project.realmSet$permissions(pp);
        }
        realm.commitTransaction();
        realm.close();


        // Entries are added in display order, with gated entries only where the permission allows.
        // For example, with only canRaiseQualityObs true the menu reads IR List, New Observation,
        // Observations List, Raise NCR, NCR List, Download Master Data, Cancel.
        ArrayList<String> opt = new ArrayList<String>();
        if(Commons.project.realmGet$permissions().canRaiseMaterialRFI()
                || Commons.project.realmGet$permissions().canRaiseActivityRFI()) {
            opt.add("NEW IR");
        }
        opt.add("IR List");
        if(Commons.project.realmGet$permissions().canRaiseQualityObs()) {
            opt.add("New Observation");
        }
        opt.add("Observations List");
        if(Commons.project.realmGet$permissions().canRaiseQualityObs()) {
            opt.add("Raise NCR");
        }
        opt.add("NCR List");
        // One permission gates both snagging entries, so they always appear or are hidden
        // together.
        if(Commons.project.realmGet$permissions().isAbleToRaiseSnagging()) {
            opt.add("START SNAGGING");
            opt.add("SNAGGING LIST");
        }
        opt.add("Download Master Data");
        opt.add("Cancel");
        String [] options = opt.toArray(new String[opt.size()]);

        // The menu is a DialogPlus list backed by a simple adapter over the labels built above.
        final BaseAdapter p = Commons.createSimpleAdapterForOptions(context,options);
            DialogPlus.newDialog(context)
                .setAdapter(p)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // The dialog is closed before dispatch, so any follow-up dialog or
                        // activity opens with the menu already gone.
                        dialog.dismiss();
                        // Dispatch goes by label text, compared without case, not by position, so
                        // the permission-dependent gaps in the list do not shift which action
                        // runs.
                        String optionSelected = item.toString();


                        if (optionSelected.equalsIgnoreCase("cancel")) {
                            return;
                        } else if (optionSelected.equalsIgnoreCase("NEW IR")) {
                            ShowNewRFIOptions();
                        } else if (optionSelected.equalsIgnoreCase("Download Master Data")) {
                            downloadMasterData();
                        } else if (optionSelected.equalsIgnoreCase("IR List")) {
                            ShowRFIListOptions();
                        }
                        else if(optionSelected.equalsIgnoreCase("New Observation")){
                            ShowQualityObsPage();
                        }
                        else if(optionSelected.equalsIgnoreCase("Observations List")){
                            ShowQualityObsList();
                        }
                        else if(optionSelected.equalsIgnoreCase("NCR List")){
                            ShowNCRList();
                        }
                        else if(optionSelected.equalsIgnoreCase("Raise NCR")){
                            ShowNewNCRScreen();
                        }
                        else if(optionSelected.equalsIgnoreCase("START SNAGGING")){
                            ShowStartSnaggingScreen();
                        }
                        else if(optionSelected.equalsIgnoreCase("SNAGGING LIST")){
                            ShowSnagListScreen();
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create().show();


    }

    /**
     * The project structure is downloaded before the snagging screen opens, and the activity
     * starts only in onCompleted; nothing here handles the case where the callback never comes.
     */
    private void ShowStartSnaggingScreen() {
        spotsDialog.show();
        Commons.DownloadStructureForProject(context, Commons.project.getProjectId(), new GenericProcessHandler() {
            @Override
            public void onCompleted() {
                spotsDialog.hide();
                Intent i = new Intent();
                i.setClass(context, StartSnaggingActivity.class);
                context.startActivity(i);
            }
        });
    }
    /**
     * Opens the snag list at once, with no download first and no extras, so that screen gets
     * nothing about the project through the intent.
     */
    private void ShowSnagListScreen(){
        Intent i = new Intent();
        i.setClass(context, SnagListActivity.class);
        context.startActivity(i);
    }
    /**
     * Same download-then-start pattern as snagging: spotsDialog covers the structure download and
     * RaiseNCRActivity starts from the callback.
     */
    private void ShowNewNCRScreen() {
        spotsDialog.show();
        Commons.DownloadStructureForProject(context, Commons.project.getProjectId(), new GenericProcessHandler() {
            @Override
            public void onCompleted() {
                spotsDialog.hide();
                Intent i = new Intent();
                i.setClass(context, RaiseNCRActivity.class);
                context.startActivity(i);
            }
        });

    }

    /**
     * Starts the NCR list directly, with no download, no progress dialog and no intent extras.
     */
    private void ShowNCRList(){
        Intent i = new Intent();
        i.setClass(context, NCRListActivity.class);
        context.startActivity(i);

    }
    private void ShowQualityObsList(){
        Intent i = new Intent();
        i.setClass(context, QualityObservationList.class);
        context.startActivity(i);

    }

    /**
     * Raising an observation needs the project structure, so the page opens only after
     * DownloadStructureForProject reports completion.
     */
    private void ShowQualityObsPage() {

        spotsDialog.show();
        Commons.DownloadStructureForProject(context, Commons.project.getProjectId(), new GenericProcessHandler() {
            @Override
            public void onCompleted() {
                spotsDialog.hide();
                Intent i = new Intent();
                i.setClass(context, RaiseQualityObsActivity.class);
                context.startActivity(i);
            }
        });

    }


    /**
     * The choice picks which master data to fetch first: the material master before the material
     * IR list, or the structure before the WIR sub-menu.
     */
    private void ShowRFIListOptions() {


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Choose type of IR");
        String[] list = new String[]{
                "Incoming Material - MIR",
                "Construction Activity - WIR",
        };
        builder.setItems(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index follows the two labels above, so 0 is the material list and 1 is the
                // construction activity path.
                switch (which) {
                    case 0:
                        spotsDialog.show();
                        Commons.DownloadMaterialMasterForProject(context, Commons.project.getProjectId(), new GenericProcessHandler() {
                            @Override
                            public void onCompleted() {
                                spotsDialog.hide();
                                Intent i = new Intent();

                                i.setClass(context, RFIListActivity.class);
                                context.startActivity(i);

                            }
                        });

                        break;

                    case 1:
                        spotsDialog.show();
                        Commons.DownloadStructureForProject(context, Commons.project.getProjectId(), new GenericProcessHandler() {
                            @Override
                            public void onCompleted() {
                                spotsDialog.hide();
                                // Instead of starting an activity, the callback opens a second
                                // dialog so the user can choose between saved and all WIRs.
                                showActivityRFIOptions();
                            }
                        });

                        break;

                    case 2:
                        spotsDialog.show();
                        Commons.DownloadStructureForProject(context, Commons.project.getProjectId(), new GenericProcessHandler() {
                            @Override
                            public void onCompleted() {
                                spotsDialog.hide();
                                showClosedRFIScreen();
                            }
                        });

                        break;
                }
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

    private void showClosedRFIScreen() {

    }

    /**
     * Offers the two WIR views; it is called from the structure download callback, so the
     * structure is already fetched when it shows.
     */
    final void showActivityRFIOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Choose type of WIR");
        String[] list = new String[]{
                "View Saved WIR",
                "View All WIR"
        };

        builder.setItems(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The project id is read when an item is tapped, not when the dialog is built, so
                // it follows whatever Commons.project holds at that moment.
                String projectId = Commons.project.getProjectId();
                Intent i = new Intent();
                switch (which) {
                    case 0:
                        // Only the saved-WIR screen gets the project id as the "project_id" extra;
                        // the all-WIR screen starts with no extras.
                        i.setClass(context, OfflineRFIActivity.class);
                        i.putExtra("project_id", projectId);
                        context.startActivity(i);
                        break;
                    case 1:
                        i.setClass(context, ConstructionRFIListActivity.class);
                        context.startActivity(i);

                        break;
                }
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

    private void ShowNewRFIOptions() {


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Choose type of IR");
        // Only the IR kinds the project may raise are listed, so this list can be shorter than the
        // two fixed labels.
        ArrayList<String> opt = new ArrayList<String>();
        if(Commons.project.realmGet$permissions().canRaiseMaterialRFI()) {
            opt.add("Incoming Material - MIR");
        }
        if(Commons.project.realmGet$permissions().canRaiseActivityRFI()) {
            opt.add("Construction Activity - WIR");
        }
        String [] list = opt.toArray(new String[opt.size()]);
        // With both raise permissions off the list is empty; an alert is shown and no chooser is
        // built.
        if(list.length == 0) {
            Commons.showAlert(context,"New IR", "You do not have the permission to raise RFI. Please contact admin.");
            return;
        }
        builder.setItems(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent();
                // Maps the tapped row back to its label, since positions shift when an option is
                // missing. For example, with only the activity permission the list is just the WIR
                // label, so which 0 gives "Construction Activity - WIR" and takes case 1.
                switch (opt.get(which).equals("Incoming Material - MIR") ? 0 : 1) {
                    case 0:
                        spotsDialog.show();
                        // Material IRs need the material master, so NewMaterialRFIActivity starts
                        // only after that download completes.
                        Commons.DownloadMaterialMasterForProject(context, Commons.project.getProjectId(), new GenericProcessHandler() {
                            @Override
                            public void onCompleted() {
                                spotsDialog.hide();
                                Intent i = new Intent();
                                i.setClass(context, NewMaterialRFIActivity.class);
                                context.startActivity(i);
                            }
                        });
                        break;
                    case 1:
                        spotsDialog.show();
                        // Construction IRs need the project structure, downloaded first in the
                        // same way before NewConstructionActivity starts.
                        Commons.DownloadStructureForProject(context, Commons.project.getProjectId(), new GenericProcessHandler() {
                            @Override
                            public void onCompleted() {
                                spotsDialog.hide();
                                Intent i = new Intent();
                                i.setClass(context, NewConstructionActivity.class);
                                context.startActivity(i);
                            }
                        });


                        break;
                }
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


    /**
     * Both downloads start at once without waiting on each other, so they may finish in either
     * order, and each reports with its own toast or log line. For project id 42 the requests are
     * "42_mat.json" and "42_struct.json", and the replies are saved under these same names.
     */
    private void downloadMasterData() {

        // projectId is read once here and captured by the structure callback, which passes it to
        // saveCheckLists when the reply arrives.
        String projectId = Commons.project.getProjectId();
        final String materialFileName = projectId + "_mat.json";
        final String structFileName = projectId + "_struct.json";

        // Each download uses its own NetworkService instance and handler, so the two requests do
        // not share state.
        NetworkService ns2 = new NetworkService();
        ns2.downloadFileFromServer(materialFileName, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject jObj) {
                // The material reply is written to the file without any try block, unlike the
                // structure reply below.
                FileHandler.writeToFile(materialFileName, jObj, context);
                Toast.makeText(context,"Saved Material Master",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONArray jObj) {

            }

            @Override
            public void onFailure() {
                Log.e("downloadMaterialMaster", "failure");
            }
        });


        NetworkService ns = new NetworkService();
        ns.downloadFileFromServer(structFileName, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject jObj) {
                // Exceptions from writing the file or from saveCheckLists are printed and
                // reported with a failure toast.
                try {


                    // The raw reply is written to the file before the checklists are parsed, so a
                    // failure in saveCheckLists still leaves the file saved.
                    FileHandler.writeToFile(structFileName, jObj, context);
                    saveCheckLists(jObj, projectId);
                    Toast.makeText(context,"Saved Struct Master",Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context,"Failed to save Struct Master",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onSuccess(JSONArray jObj) {

            }

            @Override
            public void onFailure() {
                Log.e("downloadstructmaster", "failure");
            }
        });


    }

    /**
     * Deletes every GEMCheckListItem row, for all projects, then inserts the entries of
     * "checkLists" tagged with the given project id, all in one transaction. An empty array
     * leaves no checklist rows; a missing or non-array key makes getJSONArray throw JSONException,
     * and the cancelled transaction keeps the old rows.
     */
    private void saveCheckLists(JSONObject jObj, String projectId) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmResults<GEMCheckListItem> list = realm.where(GEMCheckListItem.class).findAll();
            // All old rows are deleted before the new ones are inserted, inside the same
            // transaction, so a commit swaps the whole set at once.
            list.deleteAllFromRealm();

            JSONArray jArr = jObj.getJSONArray("checkLists");
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jo = jArr.getJSONObject(i);
                // Each array entry is turned into a row by GEMCheckListItem.fromJson, which is
                // given the open Realm and the project id to tag it with.
                GEMCheckListItem.fromJson(realm,jo, projectId);
            }
            realm.commitTransaction();
        } finally {
            // After a successful commit the Realm is no longer in a transaction, so the cancel
            // runs only when an exception left one open; the Realm is closed either way.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }

    }



    /**
     * Holds the four text views of a row, found once when the row is inflated, so onBindViewHolder
     * sets text without searching the view tree each time.
     */
    public class ProjectViewHolder extends RecyclerView.ViewHolder {

        private TextView txtProjectName;
        private TextView txtProjectCode;
        private TextView txtProjectLocation;
        private TextView txtProjectUpdates;

        /**
         * The constructor is private, yet the outer adapter can still call it because it is a
         * nested class of that adapter.
         */
        private ProjectViewHolder(View v) {
            super(v);

            txtProjectName = (TextView) v.findViewById(R.id.tv_project_name);
            txtProjectCode = (TextView) v.findViewById(R.id.tv_project_code);
            txtProjectLocation = (TextView) v.findViewById(R.id.tv_project_location);
            txtProjectUpdates = (TextView) v.findViewById(R.id.tv_project_updates);
        }
    }
}
