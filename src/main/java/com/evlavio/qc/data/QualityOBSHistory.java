/*
 * Defines the Realm-stored history row for an observation and builds it from a JSON object.
 * fromJson first lets Realm create or update the row by its primary key obs_history_id from the
 * whole JSON, then writes each remaining field again through its setter, using JSONObject.optInt
 * for the three ints and Commons.getString for the strings. Because it uses
 * createOrUpdateObjectFromJson and setters on a managed object, fromJson must run inside an open
 * Realm write transaction.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class QualityOBSHistory extends RealmObject {

    /**
     * Realm uses this value to decide whether fromJson inserts a new row or updates an existing
     * one; two JSON objects with the same obs_history_id end up as one stored row, and the later
     * call overwrites the earlier one.
     */
    @PrimaryKey
    private int obs_history_id;

    /**
     * obs_id is a plain column here, not a key, so many history rows can point to the same
     * observation.
     */
    private int obs_id;
    private int project_id;
    private int obs_reopen_count;

    private String obs_date;
    private String obs_updated;
    private String obs_raised_by;
    private String obs_attended_by;
    private String obs_level_1;
    private String obs_level_2;
    private String obs_level_3;
    private String obs_status;
    private String obs_activity;
    private String obs_observation;
    private String obs_photo1;
    private String obs_photo2;
    private String obs_proposed_fix;
    private String obs_contractor_comment;
    private String QOR;

    public int getObs_history_id() {
        return obs_history_id;
    }

    public void setObs_history_id(int obs_history_id) {
        this.obs_history_id = obs_history_id;
    }

    public int getObs_id() {
        return obs_id;
    }

    public void setObs_id(int obs_id) {
        this.obs_id = obs_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getObs_reopen_count() {
        return obs_reopen_count;
    }

    public void setObs_reopen_count(int obs_reopen_count) {
        this.obs_reopen_count = obs_reopen_count;
    }

    public String getObs_date() {
        return obs_date;
    }

    public void setObs_date(String obs_date) {
        this.obs_date = obs_date;
    }

    public String getObs_updated() {
        return obs_updated;
    }

    public void setObs_updated(String obs_updated) {
        this.obs_updated = obs_updated;
    }

    public String getObs_raised_by() {
        return obs_raised_by;
    }

    public void setObs_raised_by(String obs_raised_by) {
        this.obs_raised_by = obs_raised_by;
    }

    public String getObs_attended_by() {
        return obs_attended_by;
    }

    public void setObs_attended_by(String obs_attended_by) {
        this.obs_attended_by = obs_attended_by;
    }

    public String getObs_level_1() {
        return obs_level_1;
    }

    public void setObs_level_1(String obs_level_1) {
        this.obs_level_1 = obs_level_1;
    }

    public String getObs_level_2() {
        return obs_level_2;
    }

    public void setObs_level_2(String obs_level_2) {
        this.obs_level_2 = obs_level_2;
    }

    public String getObs_level_3() {
        return obs_level_3;
    }

    public void setObs_level_3(String obs_level_3) {
        this.obs_level_3 = obs_level_3;
    }

    public String getObs_status() {
        return obs_status;
    }

    public void setObs_status(String obs_status) {
        this.obs_status = obs_status;
    }

    public String getObs_activity() {
        return obs_activity;
    }

    public void setObs_activity(String obs_activity) {
        this.obs_activity = obs_activity;
    }

    public String getObs_observation() {
        return obs_observation;
    }

    public void setObs_observation(String obs_observation) {
        this.obs_observation = obs_observation;
    }

    public String getObs_photo1() {
        return obs_photo1;
    }

    public void setObs_photo1(String obs_photo1) {
        this.obs_photo1 = obs_photo1;
    }

    public String getObs_photo2() {
        return obs_photo2;
    }

    public void setObs_photo2(String obs_photo2) {
        this.obs_photo2 = obs_photo2;
    }

    public String getObs_proposed_fix() {
        return obs_proposed_fix;
    }

    public void setObs_proposed_fix(String obs_proposed_fix) {
        this.obs_proposed_fix = obs_proposed_fix;
    }

    public String getObs_contractor_comment() {
        return obs_contractor_comment;
    }

    public void setObs_contractor_comment(String obs_contractor_comment) {
        this.obs_contractor_comment = obs_contractor_comment;
    }

    public String getQOR() {
        return QOR;
    }

    public void setQOR(String QOR) {
        this.QOR = QOR;
    }

    /**
     * Returns null for a null JSON object without touching the Realm; otherwise returns the
     * managed object, live and bound to the given realm. Exceptions from the JSON import pass to
     * the caller through the throws Exception clause.
     */
    public static QualityOBSHistory fromJson(Realm realm, JSONObject jsonObject) throws Exception{
        if(jsonObject==null) return null;
        // The local variable shares the class's name, so after this statement the identifier
        // QualityOBSHistory refers to the object, not the type.
        QualityOBSHistory QualityOBSHistory =
                realm.createOrUpdateObjectFromJson(QualityOBSHistory.class, jsonObject);

        // optInt yields 0 when the key is missing or its value cannot be read as a number, and it
        // converts numeric strings, e.g. "obs_id":"12" becomes 12 while a missing "project_id"
        // stores 0.
        QualityOBSHistory.setObs_id(jsonObject.optInt("obs_id"));
        QualityOBSHistory.setProject_id(jsonObject.optInt("project_id"));
        QualityOBSHistory.setObs_reopen_count(jsonObject.optInt("obs_reopen_count"));

        // Each string field is reassigned after the import, so the stored value is whatever
        // Commons.getString returns for the key, replacing the value Realm's own JSON mapping put
        // there.
        QualityOBSHistory.setObs_date(Commons.getString(jsonObject, "obs_date"));
        QualityOBSHistory.setObs_updated(Commons.getString(jsonObject, "obs_updated"));

        QualityOBSHistory.setObs_raised_by(Commons.getString(jsonObject, "obs_raised_by"));
        QualityOBSHistory.setObs_attended_by(Commons.getString(jsonObject, "obs_attended_by"));
        QualityOBSHistory.setObs_level_1(Commons.getString(jsonObject, "obs_level_1"));
        QualityOBSHistory.setObs_level_2(Commons.getString(jsonObject, "obs_level_2"));
        QualityOBSHistory.setObs_level_3(Commons.getString(jsonObject, "obs_level_3"));
        QualityOBSHistory.setObs_status(Commons.getString(jsonObject, "obs_status"));
        QualityOBSHistory.setObs_activity(Commons.getString(jsonObject, "obs_activity"));
        QualityOBSHistory.setObs_observation(Commons.getString(jsonObject, "obs_observation"));
        QualityOBSHistory.setObs_photo1(Commons.getString(jsonObject, "obs_photo1"));
        QualityOBSHistory.setObs_photo2(Commons.getString(jsonObject, "obs_photo2"));
        QualityOBSHistory.setObs_proposed_fix(Commons.getString(jsonObject, "obs_proposed_fix"));
        QualityOBSHistory.setObs_contractor_comment(Commons.getString(jsonObject, "obs_contractor_comment"));
        QualityOBSHistory.setQOR(Commons.getString(jsonObject, "QOR"));

        // obs_history_id is never set again after the import and keeps only the value Realm took
        // from the JSON; the other writes are already on the managed object and persist once the
        // surrounding transaction commits.
        return QualityOBSHistory;
    }
}
