/*
 * Maps one request-for-inspection history record between server JSON and a Realm table, and back
 * to JSON. fromJson hands the JSON to Realm to create or update the row keyed by act_history_id,
 * then copies each snake_case key into its camelCase field with the shared Commons helper.
 * toJsonObject writes the same keys back, plus act_history_id, so its output can be fed again to
 * fromJson. The getters and setters are plain field access, apart from the request id, which is
 * stored as an int but read back as a String.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persisted by Realm as its own table. Setters on an instance Realm already manages, such as the
 * one fromJson returns, must run inside a write transaction.
 */
@RealmClass
public class ActivityRFIHistory extends RealmObject {

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityCode() {
        return activityCode;
    }

    /**
     * Dates, timestamps and flags such as allOK are kept as the raw strings from the JSON. Nothing
     * here parses or checks them.
     */
    private String activityCode, activityStage, assignedUserId, checklistFile, clientUserId,
            contractorRemarks, createdDate, enggRemarks, level1, level2,
            level3, projectId, rejectionReason, status, activityName, allOK, clientUserName, engineerName, updatedTimestamp;
    /**
     * Realm keeps this value unique per row. createOrUpdateObjectFromJson therefore overwrites an
     * existing row with the same id instead of adding a second one.
     */
    @PrimaryKey
    private int act_history_id;
    /**
     * Stored as a number, but getRequestId turns it into text.
     */
    private int request_id;

    public void setActivityStage(String activityStage) {
        this.activityStage = activityStage;
    }

    public String getActivityStage() {
        return activityStage;
    }

    public void setAssignedUserId(String assignedUserId) {
        this.assignedUserId = assignedUserId;
    }

    public String getAssignedUserId() {
        return assignedUserId;
    }

    public void setChecklistFile(String checklistFile) {
        this.checklistFile = checklistFile;
    }

    public String getChecklistFile() {
        return checklistFile;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public void setContractorRemarks(String contractorRemarks) {
        this.contractorRemarks = contractorRemarks;
    }

    public String getContractorRemarks() {
        return contractorRemarks;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setEnggRemarks(String enggRemarks) {
        this.enggRemarks = enggRemarks;
    }

    public String getEnggRemarks() {
        return enggRemarks;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public String getLevel3() {
        return level3;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setRequestId(int requestId) {
        this.request_id = requestId;
    }

    /**
     * Concatenating with an empty string makes the text form, for example 42 becomes "42". A
     * record whose JSON had no usable request_id gives "0".
     */
    public String getRequestId() {
        return "" + request_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public String getAllOK() {
        return allOK;
    }

    public void setAllOK(String allOK) {
        this.allOK = allOK;
    }

    public String getClientUserName() {
        return clientUserName;
    }

    public void setClientUserName(String clientUserName) {
        this.clientUserName = clientUserName;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    public void setUpdatedTimestamp(String updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public String getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    /**
     * Returns null for null input. Otherwise it returns the Realm-managed object, so the caller
     * must already be inside a write transaction on this realm.
     */
    public static ActivityRFIHistory fromJson(Realm realm, JSONObject json) {
        if (json == null) {
            return null;
        }
        // Realm fills only the fields whose names match JSON keys, such as act_history_id and
        // request_id. The snake_case keys for camelCase fields are copied by hand below, and those
        // calls overwrite whatever the existing row held.
        ActivityRFIHistory object = realm.createOrUpdateObjectFromJson(ActivityRFIHistory.class, json);
        object.setActivityCode(Commons.getString(json, "activity_code"));
        object.setActivityStage(Commons.getString(json, "activity_stage"));
        // A stage that is empty or only whitespace is stored as PRE. For example, " " trims to ""
        // and becomes PRE, while "post" is kept as it is.
        if (object.getActivityStage().trim().equalsIgnoreCase("")) {
            object.setActivityStage("PRE");
        }
        object.setActivityName(Commons.getString(json, "activity_name"));
        object.setAssignedUserId(Commons.getString(json, "assigned_user_id"));
        object.setChecklistFile(Commons.getString(json, "checklist_file"));
        object.setClientUserId(Commons.getString(json, "client_user_id"));
        object.setContractorRemarks(Commons.getString(json, "contractor_remarks"));
        object.setCreatedDate(Commons.getString(json, "created_date"));
        object.setEnggRemarks(Commons.getString(json, "engg_remarks"));
        object.setRejectionReason(Commons.getString(json, "rejection_reason"));
        object.setLevel1(Commons.getString(json, "level_1"));
        object.setLevel2(Commons.getString(json, "level_2"));
        object.setLevel3(Commons.getString(json, "level_3"));
        object.setProjectId(Commons.getString(json, "project_id"));
        // optInt yields 0 when the key is absent or cannot be read as a number. A missing id and a
        // real id of 0 end up the same.
        object.setRequestId(json.optInt("request_id", 0));
        object.setStatus(Commons.getString(json, "status"));
        object.setAllOK(Commons.getString(json, "allOK"));
        object.setClientUserName(Commons.getString(json, "client_user_name"));
        object.setEngineerName(Commons.getString(json, "engineer_name"));
        object.setUpdatedTimestamp(Commons.getString(json, "updated_timestamp"));
        return object;
    }

    /**
     * Builds a new JSONObject on each call, using the same keys fromJson reads, so a record can
     * round-trip. Under org.json, a null field is left out of the output instead of written as
     * null.
     */
    public static JSONObject toJsonObject(ActivityRFIHistory object) {
        JSONObject json = new JSONObject();
        try {
            json.put("activity_code", object.getActivityCode());
            json.put("activity_name", object.getActivityName());
            json.put("activity_stage", object.getActivityStage());
            json.put("assigned_user_id", object.getAssignedUserId());
            json.put("checklist_file", object.getChecklistFile());
            json.put("client_user_id", object.getClientUserId());
            json.put("contractor_remarks", object.getContractorRemarks());
            json.put("created_date", object.getCreatedDate());
            json.put("engg_remarks", object.getEnggRemarks());
            json.put("rejection_reason", object.getRejectionReason());
            json.put("level_1", object.getLevel1());
            json.put("level_2", object.getLevel2());
            json.put("level_3", object.getLevel3());
            json.put("project_id", object.getProjectId());
            // Reads the int field directly, so the JSON holds a number rather than the String form
            // the getter returns.
            json.put("request_id", object.request_id);
            // Writing the primary key lets fromJson match this JSON back to the same Realm row.
            json.put("act_history_id", object.act_history_id);
            json.put("status", object.getStatus());
            json.put("allOK", object.getAllOK());
            json.put("client_user_name", object.getClientUserName());
            json.put("engineer_name", object.getEngineerName());
            json.put("updated_timestamp", object.getUpdatedTimestamp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
