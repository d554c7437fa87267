/*
 * Holds one quality observation as a Realm object keyed by obs_id: its project, dates, raising and
 * attending users, three level strings, status, text fields, two photo strings and reopen details.
 * fromJson first lets Realm create or update the row from the whole JSON object, matching keys to
 * field names. It then overwrites most fields one by one from the same object through optInt and
 * Commons.getString. The other methods are plain accessors over the stored columns, and
 * getObsIdString gives the key as text.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class QualityOBS extends RealmObject {

    private String obs_type;

    public String getObs_type() {
        return obs_type;
    }

    public void setObs_type(String obs_type) {
        this.obs_type = obs_type;
    }

    /**
     * Concatenating with an empty string turns the int key into decimal text, so an obs_id of 42
     * gives "42" and an id that was never set gives "0".
     */
    public String getObsIdString(){
        return obs_id + "";
    }

    public int getObs_id() {
        return obs_id;
    }

    /**
     * Realm rejects a primary key change on an object it already manages, so this setter suits
     * only an instance not yet added to a Realm.
     */
    public void setObs_id(int obs_id) {
        this.obs_id = obs_id;
    }

    /**
     * The primary key: createOrUpdateObjectFromJson reads it from obj's "obs_id" and uses it to
     * choose between insert and update, and fromJson never sets it separately.
     */
    @PrimaryKey
    private int obs_id;
    private int project_id;
    /**
     * Read with optInt in fromJson, so a missing or non-numeric "obs_reopen_count" stores 0.
     */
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
    private String raised_user_name;
    private String attended_user_name;
    /**
     * Not reassigned in fromJson, so its value comes only from Realm's own mapping of the
     * "obs_defect_type" key.
     */
    private String obs_defect_type;
    private String obs_reopen_comments;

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

    public String getRaised_user_name() {
        return raised_user_name;
    }

    public void setRaised_user_name(String raised_user_name) {
        this.raised_user_name = raised_user_name;
    }

    public String getAttended_user_name() {
        return attended_user_name;
    }

    public void setAttended_user_name(String attended_user_name) {
        this.attended_user_name = attended_user_name;
    }

    public String getObs_defect_type() {
        return obs_defect_type;
    }

    public void setObs_defect_type(String obs_defect_type) {
        this.obs_defect_type = obs_defect_type;
    }

    public String getObs_reopen_comments() {
        return obs_reopen_comments;
    }

    public void setObs_reopen_comments(String obs_reopen_comments) {
        this.obs_reopen_comments = obs_reopen_comments;
    }

    public String getQOR() {
        return QOR;
    }

    public void setQOR(String QOR) {
        this.QOR = QOR;
    }

    /**
     * Filled in fromJson from obj's "QOR" key through Commons.getString, like the other text
     * fields.
     */
    private String QOR;

    /**
     * A null obj returns null before the Realm is touched; otherwise createOrUpdateObjectFromJson
     * needs an active write transaction on realm and returns the managed row, so each following
     * setter writes directly into the database. Exceptions from the import reach the caller, since
     * nothing here catches them.
     */
    public static QualityOBS fromJson(Realm realm, JSONObject obj) throws Exception {

        if (obj == null) {
            return null;
        }

        QualityOBS qualityOBS = realm.createOrUpdateObjectFromJson(QualityOBS.class, obj);

        // optInt turns a missing or non-numeric value into 0, which replaces whatever the import
        // stored: an existing reopen count of 3 becomes 0 when the key is absent from obj.
        qualityOBS.setProject_id(obj.optInt("project_id"));
        qualityOBS.setObs_reopen_count(obj.optInt("obs_reopen_count"));
        // Each text field is read again from obj through Commons.getString, so the stored value is
        // whatever that helper returns for the key, in place of the import's own result.
        qualityOBS.setObs_date(Commons.getString(obj, "obs_date"));
        qualityOBS.setObs_updated(Commons.getString(obj, "obs_updated"));
        qualityOBS.setObs_raised_by(Commons.getString(obj, "obs_raised_by"));
        qualityOBS.setObs_attended_by(Commons.getString(obj, "obs_attended_by"));
        qualityOBS.setObs_level_1(Commons.getString(obj, "obs_level_1"));
        qualityOBS.setObs_level_2(Commons.getString(obj, "obs_level_2"));
        qualityOBS.setObs_level_3(Commons.getString(obj, "obs_level_3"));
        qualityOBS.setObs_status(Commons.getString(obj, "obs_status"));
        qualityOBS.setObs_activity(Commons.getString(obj, "obs_activity"));
        qualityOBS.setObs_observation(Commons.getString(obj, "obs_observation"));
        qualityOBS.setObs_photo1(Commons.getString(obj, "obs_photo1"));
        qualityOBS.setObs_photo2(Commons.getString(obj, "obs_photo2"));

        qualityOBS.setObs_proposed_fix(Commons.getString(obj, "obs_proposed_fix"));
        qualityOBS.setObs_contractor_comment(Commons.getString(obj, "obs_contractor_comment"));
        qualityOBS.setRaised_user_name(Commons.getString(obj, "raised_user_name"));
        qualityOBS.setAttended_user_name(Commons.getString(obj, "attended_user_name"));
        qualityOBS.setObs_reopen_comments(Commons.getString(obj, "obs_reopen_comments"));
        // obs_type and QOR come last, but the order has no effect because each setter writes its
        // own column.
        qualityOBS.setObs_type(Commons.getString(obj, "obs_type"));
        qualityOBS.setQOR(Commons.getString(obj, "QOR"));
        return qualityOBS;
    }
}
