/*
 * Realm model for one answered copy of a checklist question, grouped under a saved identifier.
 * fromTemplate starts a copy from a GEMCheckListItem with blank answer, remarks and temp paths.
 * fromJsonObject rebuilds a copy from JSON such as toJsonObject produces, and toJsonObject exports
 * every field. Both factories call realm.createObject, so they must run inside a Realm write
 * transaction. Both also take savedIdentifier from the caller.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class GEMCheckListSavedItem extends RealmObject
{
    private String code;
    private int index;
    private String question;
    private String type;
    private String project_id;
    private String answer;
    private String remarks;
    /**
     * Both factories take this from their parameter and never from JSON, so one JSON record can be
     * restored under any identifier.
     */
    private String savedIdentifier;
    private String enggImageName;
    private String contImageName;
    private RealmList<RealmString> options;
    /**
     * Both factories reset this to ""; toJsonObject exports it, but neither factory reads it back.
     */
    private String enggTempPath;
    private String contTempPath;

    public GEMCheckListSavedItem()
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

    public String getSavedIdentifier() {
        return savedIdentifier;
    }

    public void setSavedIdentifier(String savedIdentifier) {
        this.savedIdentifier = savedIdentifier;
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

    public String getEnggTempPath() {
        return enggTempPath;
    }

    public void setEnggTempPath(String enggTempPath) {
        this.enggTempPath = enggTempPath;
    }

    public String getContTempPath() {
        return contTempPath;
    }

    public void setContTempPath(String contTempPath) {
        this.contTempPath = contTempPath;
    }

    /**
     * Copies the template's question fields, project id and image names. The template's options
     * list is handed to setOptions as is, without building new RealmString entries. Answer,
     * remarks and both temp paths start empty whatever the template holds.
     */
    public static GEMCheckListSavedItem fromTemplate(Realm realm, GEMCheckListItem template, String savedIdentifier)
    {
        GEMCheckListSavedItem item = realm.createObject(GEMCheckListSavedItem.class);
        item.setCode(template.getCode());
        item.setIndex(template.getIndex());
        item.setQuestion(template.getQuestion());
        item.setType(template.getType());
        item.setProject_id(template.getProject_id());
        item.setAnswer("");
        item.setRemarks("");
        item.setSavedIdentifier(savedIdentifier);
        item.setOptions(template.getOptions());
        item.setEnggImageName(template.getEnggImageName());
        item.setContImageName(template.getContImageName());
        item.setEnggTempPath("");
        item.setContTempPath("");
        return item;
    }

    /**
     * Reads the keys toJsonObject writes, except savedIdentifier, options, enggTempPath and
     * contTempPath. Options are never set here, and the temp paths are reset to "". A missing or
     * non-numeric index becomes 0 via optInt.
     */
    public static GEMCheckListSavedItem fromJsonObject(Realm realm, JSONObject object, String savedIdentifier)
    {
        GEMCheckListSavedItem item = realm.createObject(GEMCheckListSavedItem.class);
        item.setCode(Commons.getString(object, "code"));
        item.setIndex(object.optInt("index"));
        item.setQuestion(Commons.getString(object, "question"));
        item.setType(Commons.getString(object, "type"));
        item.setProject_id(Commons.getString(object, "project_id"));
        item.setAnswer(Commons.getString(object, "answer"));
        item.setRemarks(Commons.getString(object, "remarks"));
        item.setSavedIdentifier(savedIdentifier);
        item.setEnggImageName(Commons.getString(object, "enggImageName"));
        item.setContImageName(Commons.getString(object, "contImageName"));
        item.setEnggTempPath("");
        item.setContTempPath("");
        return item;
    }

    /**
     * Unlike the template's output, this includes savedIdentifier, options (as an array of their
     * strings) and temp paths. A null getter value drops its key, because put with null removes
     * the mapping.
     */
    public static JSONObject toJsonObject(GEMCheckListSavedItem item)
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
            object.put("savedIdentifier", item.getSavedIdentifier());
            // The helper's result goes through Arrays.asList so a JSONArray of plain strings can
            // be built from it.
            object.put("options", item.getOptions() == null ? null
                    : new JSONArray(Arrays.asList(Commons.getStringsFromRealmList(item.getOptions()))));
            object.put("enggImageName", item.getEnggImageName());
            object.put("contImageName", item.getContImageName());
            object.put("enggTempPath", item.getEnggTempPath());
            object.put("contTempPath", item.getContTempPath());
        }
        catch (JSONException e)
        {
            // A JSONException is only printed, and the object filled so far is still returned.
            e.printStackTrace();
        }
        return object;
    }

}
