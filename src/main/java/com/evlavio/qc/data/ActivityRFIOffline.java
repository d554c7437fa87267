/*
 * Holds a locally stored copy of a request-for-inspection record as a Realm object, keyed by an
 * integer request id, so it can be read and changed while offline. fromJson creates or updates the
 * stored row from a server-style JSON object with snake_case keys, and toJsonObject writes the
 * same keys back out, so the two methods round-trip a record. cloneFrom links the two record types
 * by sending an ActivityRFI through its JSON form into fromJson. Realm writes need an open write
 * transaction on the Realm passed in, so callers must call fromJson and cloneFrom inside one.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class ActivityRFIOffline extends RealmObject {


    /**
     * Primary key of the stored row: createOrUpdateObjectFromJson replaces the existing row with
     * the same request_id instead of adding a second one.
     */
    @PrimaryKey
    private int request_id;

    /**
     * Realm builds instances by reflection, so a public no-argument constructor must stay even
     * though nothing else calls it.
     */
    public ActivityRFIOffline() {
    }

    /**
     * These camelCase fields do not share a name with their snake_case JSON keys (activityCode
     * against activity_code), so Realm's own JSON mapping skips them and only the explicit
     * assignments in fromJson fill them.
     */
    private String activityCode;
    private String activityStage;
    private String activityName;
    private String assignedUserId;
    private String checklistFile;
    private String clientUserId;
    private String contractorRemarks;
    private String createdDate;
    private String enggRemarks;
    private String rejectionReason;
    private String level1;
    private String level2;
    private String level3;
    private String projectId;
    private String status;
    private String allOK;
    private String clientUserName;
    private String engineerName;
    private String updatedTimestamp;

    // Blocking fields
    private int rfi_is_blocked;
    /**
     * Unlike the fields above, the rfi_* names match their JSON keys exactly, so
     * createOrUpdateObjectFromJson already copies them before fromJson sets them again.
     */
    private String rfi_blocked_reason;
    private String rfi_blocked_date;
    private String rfi_unblock_reason;
    private String rfi_unblock_date;
    private String rfi_blocked_by;
    private String rfi_unblocked_by;
    private String rfi_unblocked_by_name;
    private String rfi_blocked_by_name;

    /**
     * Stored and sent under the key "WIR", the same as the field name.
     */
    private String WIR;

    /**
     * Returns the managed Realm object rather than a detached copy, so later setter calls on it
     * change the stored row and must also run inside a write transaction.
     */
    public static ActivityRFIOffline fromJson(Realm realm, JSONObject jsonObject) {
        // A null input writes nothing and returns null, so callers must handle a null result.
        if (jsonObject == null) return null;

        // Realm fills every field whose name matches a JSON key, request_id among them, and
        // creates the row or overwrites the one with the same primary key.
        ActivityRFIOffline r = realm.createOrUpdateObjectFromJson(ActivityRFIOffline.class, jsonObject);

        // Each camelCase field is copied by hand from its snake_case key through
        // Commons.getString.
        r.activityCode = Commons.getString(jsonObject, "activity_code");
        r.activityStage = Commons.getString(jsonObject, "activity_stage");
        // A stage that is empty or only whitespace is stored as "PRE"; for example " " trims to ""
        // and becomes "PRE", while "POST" is kept as is.
        if (r.activityStage.trim().equalsIgnoreCase("")) {
            r.activityStage = "PRE";
        }
        r.activityName = Commons.getString(jsonObject, "activity_name");
        r.assignedUserId = Commons.getString(jsonObject, "assigned_user_id");
        r.checklistFile = Commons.getString(jsonObject, "checklist_file");
        r.clientUserId = Commons.getString(jsonObject, "client_user_id");
        r.contractorRemarks = Commons.getString(jsonObject, "contractor_remarks");
        r.createdDate = Commons.getString(jsonObject, "created_date");
        r.enggRemarks = Commons.getString(jsonObject, "engg_remarks");
        r.rejectionReason = Commons.getString(jsonObject, "rejection_reason");
        r.level1 = Commons.getString(jsonObject, "level_1");
        r.level2 = Commons.getString(jsonObject, "level_2");
        r.level3 = Commons.getString(jsonObject, "level_3");
        r.projectId = Commons.getString(jsonObject, "project_id");
        r.status = Commons.getString(jsonObject, "status");
        r.allOK = Commons.getString(jsonObject, "allOK");
        r.clientUserName = Commons.getString(jsonObject, "client_user_name");
        r.engineerName = Commons.getString(jsonObject, "engineer_name");
        r.updatedTimestamp = Commons.getString(jsonObject, "updated_timestamp");

        // optInt gives 0 when the key is missing or its value cannot be read as a number, so an
        // absent flag means not blocked.
        r.rfi_is_blocked = jsonObject.optInt("rfi_is_blocked", 0);
        r.rfi_blocked_reason = Commons.getString(jsonObject, "rfi_blocked_reason");
        r.rfi_blocked_date = Commons.getString(jsonObject, "rfi_blocked_date");
        r.rfi_unblock_reason = Commons.getString(jsonObject, "rfi_unblock_reason");
        r.rfi_unblock_date = Commons.getString(jsonObject, "rfi_unblock_date");
        r.rfi_blocked_by = Commons.getString(jsonObject, "rfi_blocked_by");
        r.rfi_unblocked_by = Commons.getString(jsonObject, "rfi_unblocked_by");
        r.rfi_unblocked_by_name = Commons.getString(jsonObject, "rfi_unblocked_by_name");
        r.rfi_blocked_by_name = Commons.getString(jsonObject, "rfi_blocked_by_name");

        r.WIR = Commons.getString(jsonObject, "WIR");

        // The returned object is the same managed row that the Realm now holds.
        return r;
    }

    /**
     * Goes through ActivityRFI.toJsonObject and then fromJson, so the same key mapping, the
     * blank-stage default and the update-by-primary-key rule all apply to the copy.
     */
    public static ActivityRFIOffline cloneFrom(Realm realm, ActivityRFI activityRFI) {
        return ActivityRFIOffline.fromJson(realm, ActivityRFI.toJsonObject(activityRFI));
    }
    /**
     * Writes the same keys fromJson reads, so feeding the result back into fromJson reproduces the
     * stored row, request_id included.
     */
    public static JSONObject toJsonObject(ActivityRFIOffline rfi) {
        JSONObject jsonObject = new JSONObject();
        try {
            // For org.json, putting a null value removes the key, so any null field is left out of
            // the output rather than written as null.
            jsonObject.put("activity_code", rfi.getActivityCode());
            jsonObject.put("activity_name", rfi.getActivityName());
            jsonObject.put("activity_stage", rfi.getActivityStage());
            jsonObject.put("assigned_user_id", rfi.getAssignedUserId());
            jsonObject.put("checklist_file", rfi.getChecklistFile());
            jsonObject.put("client_user_id", rfi.getClientUserId());
            jsonObject.put("contractor_remarks", rfi.getContractorRemarks());
            jsonObject.put("created_date", rfi.getCreatedDate());
            jsonObject.put("engg_remarks", rfi.getEnggRemarks());
            jsonObject.put("rejection_reason", rfi.getRejectionReason());
            jsonObject.put("level_1", rfi.getLevel1());
            jsonObject.put("level_2", rfi.getLevel2());
            jsonObject.put("level_3", rfi.getLevel3());
            jsonObject.put("project_id", rfi.getProjectId());
            // The id is written as a number, not through the string form from getRequestId, so it
            // matches the int primary key when read back.
            jsonObject.put("request_id", rfi.getRequestIdInt());
            jsonObject.put("status", rfi.getStatus());
            jsonObject.put("allOK", rfi.getAllOK());
            jsonObject.put("client_user_name", rfi.getClientUserName());
            jsonObject.put("engineer_name", rfi.getEngineerName());
            jsonObject.put("updated_timestamp", rfi.getUpdatedTimestamp());

            // Blocking fields
            jsonObject.put("rfi_is_blocked", rfi.getRfi_is_blocked());
            jsonObject.put("rfi_blocked_reason", rfi.getRfi_blocked_reason());
            jsonObject.put("rfi_blocked_date", rfi.getRfi_blocked_date());
            jsonObject.put("rfi_unblock_reason", rfi.getRfi_unblock_reason());
            jsonObject.put("rfi_unblock_date", rfi.getRfi_unblock_date());
            jsonObject.put("rfi_blocked_by", rfi.getRfi_blocked_by());
            jsonObject.put("rfi_unblocked_by", rfi.getRfi_unblocked_by());
            jsonObject.put("rfi_unblocked_by_name", rfi.getRfi_unblocked_by_name());
            jsonObject.put("rfi_blocked_by_name", rfi.getRfi_blocked_by_name());

            // The "WIR" key is written last, after the blocking fields.
            jsonObject.put("WIR", rfi.getWIR());

        } catch (JSONException e) {
            // A JSONException here stops the remaining puts, and the keys already written are
            // still returned.
            e.printStackTrace();
        }
        // Never returns null; at worst the object holds only the keys put before a failure.
        return jsonObject;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityStage() {
        return activityStage;
    }

    public void setActivityStage(String activityStage) {
        this.activityStage = activityStage;
    }

    public String getAssignedUserId() {
        return assignedUserId;
    }

    public void setAssignedUserId(String assignedUserId) {
        this.assignedUserId = assignedUserId;
    }


    public String getChecklistFile() {
        return checklistFile;
    }

    public void setChecklistFile(String checklistFile) {
        this.checklistFile = checklistFile;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    public String getContractorRemarks() {
        return contractorRemarks;
    }

    public void setContractorRemarks(String contractorRemarks) {
        this.contractorRemarks = contractorRemarks;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getEnggRemarks() {
        return enggRemarks;
    }

    public void setEnggRemarks(String enggRemarks) {
        this.enggRemarks = enggRemarks;
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel3() {
        return level3;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getRequestIdInt() {
        return request_id;
    }

    /**
     * String form of the primary key for text use, for example 42 becomes "42".
     */
    public String getRequestId() {
        return request_id + "";
    }

    /**
     * Changing the primary key of an object Realm already manages is not allowed by Realm, so this
     * is meant for objects not yet stored.
     */
    public void setRequestId(int request_id) {
        this.request_id = request_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(String updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    /**
     * Returns the stored flag as an int; 0 is the value fromJson gives when the source has no
     * readable rfi_is_blocked.
     */
    public int getRfi_is_blocked() {
        return rfi_is_blocked;
    }

    public void setRfi_is_blocked(int rfi_is_blocked) {
        this.rfi_is_blocked = rfi_is_blocked;
    }

    public String getRfi_blocked_reason() {
        return rfi_blocked_reason;
    }

    public void setRfi_blocked_reason(String rfi_blocked_reason) {
        this.rfi_blocked_reason = rfi_blocked_reason;
    }

    public String getRfi_blocked_date() {
        return rfi_blocked_date;
    }

    public void setRfi_blocked_date(String rfi_blocked_date) {
        this.rfi_blocked_date = rfi_blocked_date;
    }

    public String getRfi_unblock_reason() {
        return rfi_unblock_reason;
    }

    public void setRfi_unblock_reason(String rfi_unblock_reason) {
        this.rfi_unblock_reason = rfi_unblock_reason;
    }

    public String getRfi_unblock_date() {
        return rfi_unblock_date;
    }

    public void setRfi_unblock_date(String rfi_unblock_date) {
        this.rfi_unblock_date = rfi_unblock_date;
    }

    public String getRfi_blocked_by() {
        return rfi_blocked_by;
    }

    public void setRfi_blocked_by(String rfi_blocked_by) {
        this.rfi_blocked_by = rfi_blocked_by;
    }

    public String getRfi_unblocked_by() {
        return rfi_unblocked_by;
    }

    public void setRfi_unblocked_by(String rfi_unblocked_by) {
        this.rfi_unblocked_by = rfi_unblocked_by;
    }

    public String getRfi_unblocked_by_name() {
        return rfi_unblocked_by_name;
    }

    public void setRfi_unblocked_by_name(String rfi_unblocked_by_name) {
        this.rfi_unblocked_by_name = rfi_unblocked_by_name;
    }

    public String getRfi_blocked_by_name() {
        return rfi_blocked_by_name;
    }

    public void setRfi_blocked_by_name(String rfi_blocked_by_name) {
        this.rfi_blocked_by_name = rfi_blocked_by_name;
    }

    /**
     * Returns the value fromJson copied from the "WIR" key, which toJsonObject writes back under
     * the same key.
     */
    public String getWIR() {
        return WIR;
    }

    public void setWIR(String WIR) {
        this.WIR = WIR;
    }
}
