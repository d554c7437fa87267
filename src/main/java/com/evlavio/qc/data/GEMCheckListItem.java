/*
 * Realm model for one checklist question template tied to a project. fromJson creates a managed
 * object from a JSON object and gives it empty answer and remarks. Options come from the JSON
 * array, or from a built-in list when that array cannot be read. toJsonObject writes the scalar
 * fields back out but not the options. Because fromJson calls realm.createObject, it must run
 * inside a Realm write transaction.
 */
package com.evlavio.qc.data;

import android.util.Log;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class GEMCheckListItem extends RealmObject
{
    private String code;
    private int index;
    private String question;
    private String type;
    private String project_id;
    private String answer;
    private String remarks;
    private String enggImageName;
    private String contImageName;
    /**
     * Each option string is wrapped in a RealmString, and fromJson always gives this a list.
     */
    private RealmList<RealmString> options;

    public GEMCheckListItem()
    {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public RealmList<RealmString> getOptions() {
        return options;
    }

    public void setOptions(RealmList<RealmString> options) {
        this.options = options;
    }

    public String getEnggImageName() {
        return enggImageName;
    }

    public void setEnggImageName(String enggImageName) {
        this.enggImageName = enggImageName;
    }

    public String getContImageName() {
        return contImageName;
    }

    public void setContImageName(String contImageName) {
        this.contImageName = contImageName;
    }

    /**
     * A null object returns null without touching the Realm. A missing or non-numeric "index"
     * becomes 0 through optInt. projectId comes from the caller, not from the JSON.
     */
    public static GEMCheckListItem fromJson(Realm realm, JSONObject object, String projectId)
    {
        if(object == null) return null;
        GEMCheckListItem item = realm.createObject(GEMCheckListItem.class);
        item.setCode(
            Commons.getString(object, "code")
        );
        item.setIndex(
                object.optInt("index")
        );
        item.setQuestion(
                Commons.getString(object, "question")
        );
        item.setType(
                Commons.getString(object, "type")
        );
        item.setProject_id(projectId);
        // A fresh template starts unanswered; the JSON's answer and remarks, if any, are ignored.
        item.setAnswer("");
        item.setRemarks("");
        item.setEnggImageName(
                Commons.getString(object, "enggImageName")
        );
        item.setContImageName(
                Commons.getString(object, "contImageName")
        );
        try {
            // The empty list is set before reading so the item holds a list even if getJSONArray
            // throws at once.
            item.setOptions(new RealmList<RealmString>());
            // getJSONArray throws JSONException when "options" is missing or not an array, which
            // sends control to the fallback below.
            JSONArray options = object.getJSONArray("options");
            for(int i = 0; i < options.length(); i++) {
                RealmString state = new RealmString();
                state.setString(
                        options.getString(i)
                );
                item.getOptions().add(state);
            }
        }
        catch (Exception e)
        {
            // This catches a failure anywhere in the loop. The list is then replaced, so options
            // added before the failure are dropped and only the fallback entries remain.
            Log.e("CHK-LIST", "NO OPTIONS FOUND FOR "+item.getCode());

            // Fall back to the default list of concrete suppliers
            item.setOptions(new RealmList<RealmString>());
            // The fallback list has 21 entries, added in this order.
            String[] optns = new String[]
                    { "Yash RMC", "RMC India", "Ultratech", "ACC", "Site Mix", "Shree RMC", "Sky Way", "CONCRETE INDIA PVT LTD", "ESSENCE READY MIX CONCRETE", "JK LAKSHMI", "JK LAKSHMI SCC", "Ultratech SCC", "Relcon", "Ashoka", "Star Worth RMC", "Lafarge", "Godrej & Boyce", "L & T", "RL infra", "Amit Infra", "Chirag"
                    };

            for(int i = 0; i < optns.length; i++) {
                RealmString state = new RealmString();
                state.setString(
                        optns[i]
                );
                item.getOptions().add(state);
            }
        }
        return item;
    }

    /**
     * Writes nine keys, with project_id in snake_case. Options are left out, and a null getter
     * value drops its key, since put with null removes the mapping.
     */
    public static JSONObject toJsonObject(GEMCheckListItem item)
    {
        JSONObject object = new JSONObject();
        try {
            object.put("code", item.getCode());
            object.put("index", item.getIndex());
            object.put("question", item.getQuestion());
            object.put("type", item.getType());
            object.put("project_id", item.getProject_id());
            object.put("answer", item.getAnswer());
            object.put("remarks", item.getRemarks());
            object.put("enggImageName", item.getEnggImageName());
            object.put("contImageName", item.getContImageName());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // If a put throws, the error is only printed and the partly filled object is still
        // returned.
        return object;
    }
}
