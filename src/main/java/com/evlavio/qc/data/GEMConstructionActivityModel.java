/*
 * Realm model for a construction activity with three check phases, pre, during and post, each
 * holding a count of checks and a code. fromJson creates a managed object from JSON with
 * snake_case keys. toJsonObject writes the same keys back, so its output can be fed to fromJson
 * again. fromJson calls realm.createObject and so must run inside a Realm write transaction.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class GEMConstructionActivityModel extends RealmObject
{
    private String name;
    private int postChecks;
    private String postCode;
    private int preChecks;
    private String preCode;
    private int duringChecks;
    private String duringCode;

    public GEMConstructionActivityModel()
    {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPostChecks(int postChecks) {
        this.postChecks = postChecks;
    }

    public int getPostChecks() {
        return postChecks;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPreChecks(int preChecks) {
        this.preChecks = preChecks;
    }

    public int getPreChecks() {
        return preChecks;
    }

    public void setPreCode(String preCode) {
        this.preCode = preCode;
    }

    public String getPreCode() {
        return preCode;
    }

    public int getDuringChecks() {
        return duringChecks;
    }

    public void setDuringChecks(int duringChecks) {
        this.duringChecks = duringChecks;
    }

    public String getDuringCode() {
        return duringCode;
    }

    public void setDuringCode(String duringCode) {
        this.duringCode = duringCode;
    }

    /**
     * A null object returns null without creating anything. Each optInt gives 0 when its key is
     * missing or cannot be read as a number. For example, {"name":"x"} yields 0 for pre, during
     * and post checks.
     */
    public static GEMConstructionActivityModel fromJson(Realm realm, JSONObject object)
    {
        if(object == null) return null;
        GEMConstructionActivityModel model = realm.createObject(GEMConstructionActivityModel.class);
        model.setName(
                Commons.getString(object, "name")
        );
        model.setPostChecks(
                object.optInt("post_checks")
        );
        model.setPostCode(
                Commons.getString(object, "post_code")
        );
        model.setPreChecks(
                object.optInt("pre_checks")
        );
        model.setPreCode(
                Commons.getString(object, "pre_code")
        );
        model.setDuringChecks(
                object.optInt("during_checks")
        );
        model.setDuringCode(
                Commons.getString(object, "during_code")
        );
        return model;
    }

    /**
     * Uses the same seven keys fromJson reads. A null name or code drops its key. A JSONException
     * is only printed before the object is returned.
     */
    public static JSONObject toJsonObject(GEMConstructionActivityModel model)
    {
        JSONObject object = new JSONObject();
        try {
            object.put("name", model.getName());
            object.put("post_checks", model.getPostChecks());
            object.put("post_code", model.getPostCode());
            object.put("pre_checks", model.getPreChecks());
            object.put("pre_code", model.getPreCode());
            object.put("during_checks", model.getDuringChecks());
            object.put("during_code", model.getDuringCode());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return object;
    }

}
