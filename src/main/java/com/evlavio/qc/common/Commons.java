/*
 * Central static toolbox for the app. It holds the current user, project and selected records as
 * shared static fields, builds list adapters and alert dialogs, parses dates, numbers and
 * condition strings, and manages per-project master data. Structure data flows in two steps.
 * DownloadStructureForProject saves projectId_struct.json to local storage and refreshes checklist
 * rows in the default Realm. prepareStructureDataForProject then rereads that file for
 * Commons.project into a named in-memory Realm, which the structure and activity query methods
 * read. So the file must be downloaded and project set before preparing, and preparing must come
 * before querying.
 */
package com.evlavio.qc.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.GenericProcessHandler;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.data.ActivityRFI;
import com.evlavio.qc.data.DTSample;
import com.evlavio.qc.data.GEMCheckListItem;
import com.evlavio.qc.data.GEMConstructionActivityModel;
import com.evlavio.qc.data.GEMStructure;
import com.evlavio.qc.data.NCRClone;
import com.evlavio.qc.data.Project;
import com.evlavio.qc.data.QualityOBSClone;
import com.evlavio.qc.data.RFI;
import com.evlavio.qc.data.RealmString;
import com.evlavio.qc.data.Snag;
import com.evlavio.qc.data.User;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.evlavio.qc.util.FileHandler;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Commons {
    /**
     * Shared, mutable selections visible to every caller. Nothing in this class assigns them, so
     * each starts as null, and the helpers that read project throw NullPointerException until it
     * is set.
     */
    public static User user;
    public static Project project;
    public static RFI rfi;
    public static DTSample sample;
    public static QualityOBSClone selectedObs;
    public static NCRClone selectedNCR;
    public static Snag selectedSNAG;
    public static ActivityRFI selectedActivityRfi;

    /**
     * Derives the locally stored material file name from the current project's id; for example, id
     * P7 gives P7_mat.json. It matches the name DownloadMaterialMasterForProject saves under only
     * when that download used the same id.
     */
    public static String getProjectMaterialFileName() {return project.getProjectId() + "_mat.json";}
    /**
     * Same pattern for the structure file that prepareStructureDataForProject reads; for example,
     * P7 gives P7_struct.json.
     */
    public static String getProjectStructFileName() {return project.getProjectId() + "_struct.json";}

    /**
     * Replaces every comma with '#', so a,b,c becomes a#b#c; a null input throws
     * NullPointerException.
     */
    public static String sanitize(String in) {
        return in.replace(',', '#');
    }

    /**
     * Collects the object's top-level keys in the order its iterator yields them. An empty object
     * gives an empty array, and nested keys are not included.
     */
    public static String[] getObjectKeys(JSONObject obj) {
        Iterator<String> iter = obj.keys();
        List<String> keys = new ArrayList<>();
        while(iter.hasNext()) {
            keys.add(iter.next());
        }
        return keys.toArray(new String[keys.size()]);
    }

    /**
     * Unwraps each RealmString into its plain value, keeping list order; an empty list gives an
     * empty array.
     */
    public static String[] getStringsFromRealmList(RealmList<RealmString> results) {
        List<String> str = new ArrayList<>();
        for(int i=0; i<results.size(); i++) str.add(results.get(i).getString());
        return str.toArray(new String[str.size()]);
    }

    /**
     * Adapter over a fixed string array in which every row uses the simple_option_item layout and
     * getItem returns the option string itself.
     */
    public static BaseAdapter createSimpleAdapterForOptions(final Context context, final String[] options) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return options.length;
            }

            @Override
            public Object getItem(int position) {
                return options[position];
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0, so item ids cannot tell rows apart and callers must use
                // the position.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View cell = inflater.inflate(R.layout.simple_option_item, null);
                TextView label = (TextView)cell.findViewById(android.R.id.text1);
                label.setText(options[position]);
                // A row whose text equals cancel in any letter case, such as Cancel or CANCEL, is
                // tinted light gray so it stands apart from the primary-colored choices.
                if(options[position].equalsIgnoreCase("cancel")) {
                    cell.setBackgroundColor(ContextCompat.getColor(context, R.color.app_lg_gray));
                } else {
                    cell.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
                return cell;
            }
        };
    }

    /**
     * Adapter listing RFI records by material id. Unlike the string adapter, the row id is the
     * position and no background color is set.
     */
    public static BaseAdapter createAdapterForMaterialList(final Context context, final RFI[] options) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return options.length;
            }

            @Override
            public Object getItem(int position) {
                return options[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View cell = inflater.inflate(R.layout.simple_option_item, null);
                TextView label = (TextView)cell.findViewById(android.R.id.text1);
                label.setText(options[position].getMaterialId());
                return cell;
            }
        };
    }

    /**
     * Adapter showing two fields of each object in a JSON array, with key1 on the first line and
     * key2 on the second.
     */
    public static BaseAdapter createSimpleAdapterForJSONArray(final Context context, final JSONArray options, final String key1, final String key2) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return options.length();
            }

            @Override
            public Object getItem(int position) {
                // Returns the object at the position, or null after logging when the index is out
                // of range or the element is not an object.
                try {
                    return options.getJSONObject(position);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View cell = inflater.inflate(R.layout.simple_two_line_item, null);
                TextView label1 = (TextView)cell.findViewById(android.R.id.text1);
                TextView label2 = (TextView)cell.findViewById(android.R.id.text2);
                // Set before the lookup so the first line reads N/A if the element or key1 cannot
                // be read. If only key2 is missing, the first line already shows key1's value and
                // the second line keeps its layout default.
                label1.setText("N/A");
                try {
                    JSONObject obj = options.getJSONObject(position);
                    label1.setText(obj.getString(key1));
                    label2.setText(obj.getString(key2));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return cell;
            }
        };
    }

    /**
     * Adapter over construction activities from a Realm query. Each row shows the activity's name
     * on the primary color, and getItem returns the Realm object at that position.
     */
    public static BaseAdapter createSimpleAdapterForOptions(final String label, final Context context, final RealmResults<GEMConstructionActivityModel> options) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public Object getItem(int position) {
                return options.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View cell = inflater.inflate(R.layout.simple_option_item, null);
                TextView labelView = (TextView)cell.findViewById(android.R.id.text1);
                labelView.setText(options.get(position).getName());
                cell.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                return cell;
            }
        };
    }

    /**
     * Same row format for structure records, such as the results of getLocationTypesForProject or
     * getChildStructures; getItemId is 0 for every row here too.
     */
    public static BaseAdapter createSimpleAdapterForOptions(final Context context, final RealmResults<GEMStructure> options) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public Object getItem(int position) {
                return options.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View cell = inflater.inflate(R.layout.simple_option_item, null);
                TextView labelView = (TextView)cell.findViewById(android.R.id.text1);
                labelView.setText(options.get(position).getName());
                cell.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                return cell;
            }
        };
    }

    /**
     * Downloads the file named projectId_struct.json through NetworkService and reports the
     * outcome to gphr. Each of the three callbacks ends by calling gphr.onCompleted, whether the
     * response is an object, an array or a failure. Callers therefore get a completion signal but
     * cannot tell success from failure through it.
     */
    public static void DownloadStructureForProject(final Context context, final String projectId, final GenericProcessHandler gphr) {
        String fileName = projectId + "_struct.json";
        NetworkService nws = new NetworkService();
        nws.downloadFileFromServer(fileName, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject obj) {
                Realm realm = null;
                try {
                    // The raw response is saved first, so the file exists even when the Realm
                    // update below fails.
                    FileHandler.writeToFile(projectId + "_struct.json", obj, context);
                    realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // Clears every checklist row in the default Realm, not only this project's,
                    // before inserting the new list; the delete and the inserts share one
                    // transaction.
                    realm.where(GEMCheckListItem.class).findAll().deleteAllFromRealm();
                    JSONArray checklists = obj.getJSONArray("checkLists");
                    for(int i=0; i<checklists.length(); i++) {
                        GEMCheckListItem.fromJson(realm, checklists.getJSONObject(i), projectId);
                    }
                    realm.commitTransaction();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any failure, including a missing checkLists key, cancels the open
                    // transaction, so the previously stored checklist rows stay as they were.
                    if (realm != null && realm.isInTransaction()) realm.cancelTransaction();
                } finally {
                    // realm is still null if writeToFile or getDefaultInstance threw, so the check
                    // guards the close on that path.
                    if (realm != null) realm.close();
                }
                gphr.onCompleted();
            }

            @Override
            public void onSuccess(JSONArray arr) {
                // An array response is not stored; it only signals completion.
                gphr.onCompleted();
            }

            @Override
            public void onFailure() {
                // Completion is signaled before logging, so a failure reaches gphr the same way a
                // success does.
                gphr.onCompleted();
                Log.e("downloadstructmaster","failure");
            }
        });
    }

    /**
     * Same download flow for projectId_mat.json, but the object response is only written to local
     * storage, with no Realm update. Write errors are logged, and completion is still signaled.
     */
    public static void DownloadMaterialMasterForProject(final Context context, final String projectId, final GenericProcessHandler gphr) {
        String fileName = projectId + "_mat.json";
        NetworkService nws = new NetworkService();
        nws.downloadFileFromServer(fileName, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    FileHandler.writeToFile(projectId + "_mat.json", obj, context);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                gphr.onCompleted();
            }

            @Override
            public void onSuccess(JSONArray arr) {
                gphr.onCompleted();
            }

            @Override
            public void onFailure() {
                gphr.onCompleted();
                Log.e("downloadmasterdata","failure");
            }
        });
    }

    /**
     * Shows a dialog titled Details with the given text and an OK button that dismisses it.
     */
    public static void ShowPoupInfoBox(Context context, String text) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Details").setMessage(text).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss timestamp in the device's default time zone and returns the
     * whole minutes from then until now, truncated toward zero. A time 90.5 minutes ago gives 90,
     * and a future time gives a negative count.
     */
    public static long getTimeElapsedFromNowInMinutes(String datetimeString) {
        Date d2 = new Date();
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        try {
            d1 = formatter.parse(datetimeString);
            long diffInMilliSec = d2.getTime() - d1.getTime();
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMilliSec);
            return diffMinutes;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An unparseable string yields the sentinel 999999999 instead of throwing.
        return 999999999;
    }

    /**
     * Evaluates semicolon-separated clauses against number; each clause is an operator character,
     * a threshold, '=' and a result. Clauses run left to right, each applicable one overwrites
     * value, so the last applicable clause wins, and -1 means none applied. With
     * <500=6;%50=8;|1000=12 and number 1000: 1000<500 fails, so value stays -1; the % clause sets
     * 1000/50=20; and |1000 matches, giving 12. With 300, the first clause gives 6, the % clause
     * gives 300/50=6, and the last clause does not match, so the result is 6.
     */
    public static int ParseConditions(long number, String condition) {
        //<500=6;%50=8;|1000=12
        String[] parts = condition.split("\\;", 3);
        // parts comes from a split with limit 3, so only the first two semicolons separate clauses
        // and any further text stays inside the third clause.
        int value = -1;
        for(int i=0; i<parts.length; i++) {
            String[] kv = parts[i].split("\\=", 2);
            // The first character is the operator and the rest is the threshold, so <500 gives '<'
            // and 500. A non-numeric threshold or result, or a clause without '=', throws.
            int checkAmount = Integer.parseInt(kv[0].substring(1));
            int checkCounts = Integer.parseInt(kv[1]);
            char c=kv[0].charAt(0);
            System.out.println("\ncheckAmount="+checkAmount);
            System.out.println("checkCounts="+checkCounts);
            System.out.println("comparison="+c);
            // An operator other than these four leaves value unchanged.
            switch (c){
                case '<':
                    if(number < checkAmount) value = checkCounts;
                    break;
                case '>':
                    if(number > checkAmount) value = checkCounts;
                    break;
                case '%':
                    // The % clause ignores its result part and sets value to number divided by the
                    // threshold, truncated, so 1020 with %50 gives 20; a zero threshold throws
                    // ArithmeticException.
                    value = (int)(number / checkAmount);
                    break;
                case '|':
                    if(number == checkAmount) {
                        value = checkCounts;
                    }
                    break;
            }
        }
        return value;
    }

    /**
     * Returns the string as an Integer, or null when it is null, empty, has a decimal point or
     * lies outside the int range; for example, 42 gives 42 and 4.2 gives null.
     */
    public static Number getNumberFromString(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception ex) { }
        return null;
    }

    /**
     * Reads a key as text and returns an empty string when the key is absent. Present non-string
     * values come back in their string form, so the number 5 gives 5.
     */
    public static String getString(JSONObject jsondata, String key) {
        if(jsondata.has(key)) return jsondata.optString(key);
        return "";
    }

    /**
     * Resolves a content URI to a file path by querying its MediaStore DATA column. It returns
     * null when the query gives no cursor or no rows, throws IllegalArgumentException if that
     * column is absent, and closes the cursor on every path.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) return null;
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Turns an object of name-to-object entries into an array, copying each key into the entry's
     * mat_name field: {Cement: {unit: bag}} becomes [{unit: bag, mat_name: Cement}]. The entries
     * are the same instances held by materials, so the input also gains mat_name, and a value that
     * is not an object throws JSONException.
     */
    public static JSONArray convertToArray(JSONObject materials) throws JSONException {
        Iterator<String> keys = materials.keys();
        JSONArray arr = new JSONArray();
        while(keys.hasNext()) {
            String key = keys.next();
            JSONObject item = materials.getJSONObject(key);
            item.put("mat_name", key);
            arr.put(item);
        }
        return arr;
    }

    /**
     * Shows a titled message with a single OK button; with no listener, the click only closes the
     * dialog.
     */
    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton("OK", null)
                .show();
    }

    /**
     * Same dialog, but OK also calls clickListener; a null handler fails only when the button is
     * pressed, not when the dialog is shown.
     */
    public static void showAlert(Context context, String title, String message, final AlertBtnClickHandler clickListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickListener.onBtnClicked();
                    }
                })
                .show();
    }

    /**
     * Yes/No dialog that calls yesListener or noListener for the matching button. Each listener
     * must be non-null for its button to work, and dismissing the dialog another way, such as with
     * the back key, calls neither.
     */
    public static void showConfirmationDialog(final Context context, String title, String message, final AlertBtnClickHandler yesListener, final AlertBtnClickHandler noListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        yesListener.onBtnClicked();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        noListener.onBtnClicked();
                    }
                })
                .show();
    }


    /**
     * Opens an instance of the in-memory Realm named gemrfi.realm. Every call with this
     * configuration sees the same data, which Realm keeps only while at least one instance of it
     * stays open.
     */
    public static Realm getInMemoryRealm() {
        RealmConfiguration config = new RealmConfiguration.Builder().name("gemrfi.realm").inMemory().build();
        return Realm.getInstance(config);
    }

    /**
     * prepare the structure data into Realm Db
     */
    public static void prepareStructureDataForProject(Context context) throws JSONException {
        // Rebuilds the structure tables in one transaction. All GEMStructure and
        // GEMConstructionActivityModel rows are cleared, then recreated from the array and
        // activities lists of the current project's structure file, so Commons.project must be
        // set. A missing key or bad element throws JSONException to the caller after the finally
        // block cancels the transaction, leaving the previous rows untouched.
        Realm realm = getInMemoryRealm();
        realm.beginTransaction();
        try {
        realm.where(GEMStructure.class).findAll().deleteAllFromRealm();
        realm.where(GEMConstructionActivityModel.class).findAll().deleteAllFromRealm();
        JSONObject root = FileHandler.getJSONFromFile(getProjectStructFileName(), context);
        JSONArray data = root.getJSONArray("array");
        for(int i=0; i<data.length(); i++) {
            JSONObject itemJson = data.getJSONObject(i);
            GEMStructure.fromJson(realm, itemJson);
        }
        data = root.getJSONArray("activities");
        for(int i=0; i<data.length(); i++) {
            JSONObject itemJson = data.getJSONObject(i);
            GEMConstructionActivityModel.fromJson(realm, itemJson);
        }
        realm.commitTransaction();
        } finally {
            // The transaction is still open only when a step above threw, so the cancel and close
            // run just on that error path before the exception propagates.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
                realm.close();
            }
        }
    }

    /**
     * Returns every activity in the in-memory Realm through a fresh instance; the results hold
     * whatever prepareStructureDataForProject last committed there.
     */
    public static RealmResults<GEMConstructionActivityModel> getConstructionActivities() {
        Realm realm = getInMemoryRealm();
        return realm.where(GEMConstructionActivityModel.class).findAll();
    }

    /**
     * Top-level location types are the structure rows at level 1.
     */
    public static RealmResults<GEMStructure> getLocationTypesForProject() {
        Realm realm = getInMemoryRealm();
        return realm.where(GEMStructure.class).equalTo("level",1).findAll();
    }

    /**
     * Returns the direct children of item: rows one level deeper whose parent equals item's code.
     * An item at level 1 with code B1 yields the level-2 rows with parent B1, and a null item
     * gives null rather than an empty result.
     */
    public static RealmResults<GEMStructure> getChildStructures(GEMStructure item) {
        if(item == null) return null;
        Realm realm = getInMemoryRealm();
        int nextLevel = item.getLevel()+1;
        return realm.where(GEMStructure.class).equalTo("level",nextLevel).equalTo("parent",item.getCode()).findAll();
    }

    /**
     * Two checklist sides with the fixed ints 0 and 1, read through val().
     */
    public static enum CheckListMode {
        ENGG_SIDE(0), CONTR_SIDE(1);
        private final int value;
        private CheckListMode(int val) {
            value = val;
        }
        public int val() { return value; }
    }

    /**
     * NCR stages in order with the ints 0 to 6. After RAISED, each provided stage is followed by
     * its approved stage, so comparing val() values orders them.
     */
    public static enum NCRStages {
        RAISED(0), RECOMMENDATIONS_PROVIDED(1), RECOMMENDATIONS_APPROVED(2), IMPLEMENTATIONS_PROVIDED(3), IMPLEMENTATIONS_APPROVED(4), CORRECTIONS_PROVIDED(5), CORRECTIONS_APPROVED(6);
        private final int value;
        private NCRStages(int val) {
            value = val;
        }
        public int val() { return value; }
    }

    /**
     * Six constants mapped to the ints 0 to 5 in declaration order, returned by val().
     */
    public static enum PINDX {
        RAISE_MAT_RFI (0),
        RAISE_ACT_RFI (1),
        RAISE_OBS (2),
        ATT_MAT_RFI (3),
        ATT_ACT_RFI (4),
        ATT_OBS (5);

        private final int value;
        private PINDX(int val) {
            value = val;
        }
        public int val() { return value; }
    }
}
