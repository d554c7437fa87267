/*
 * Persists one activity RFI record in Realm, keyed by its integer request_id, and converts it from
 * and to JSON. fromJson has Realm create or update the row by that key from the JSON, then sets
 * the camelCase fields one by one from snake_case keys via Commons.getString and turns a blank
 * stage into "PRE". toJsonObject writes the same fields back under those keys, plus request_id.
 * fromJson works on a managed object, so it must run inside an open Realm write transaction.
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
public class ActivityRFI extends RealmObject {
    /**
     * Primary key: createOrUpdateObjectFromJson matches rows on it, so JSON whose request_id
     * already exists updates that row instead of adding a second one.
     */
    @PrimaryKey
    private int request_id;
    /**
     * Fields with camelCase names have no equal key in the snake_case JSON, so Realm's JSON import
     * leaves them untouched and fromJson copies each one by hand.
     */
    private String projectId;
    private String level1;
    private String level2;
    private String level3;
    private String activityCode;
    private String activityName;
    private String activityStage;
    private String assignedUserId;
    private String checklistFile;
    private String clientUserId;
    private String contractorRemarks;
    private String createdDate;
    private String enggRemarks;
    private String rejectionReason;
    private String status;
    private String allOK;
    private String clientUserName;
    private String engineerName;
    private String updatedTimestamp;
    /**
     * Kept as an int; fromJson defaults it to 0 when the key is missing, and toJsonObject writes
     * it back as a number.
     */
    private int rfi_is_blocked;
    private String rfi_blocked_reason;
    private String rfi_blocked_date;
    private String rfi_unblock_reason;
    private String rfi_unblock_date;
    private String rfi_blocked_by;
    private String rfi_unblocked_by;
    private String rfi_unblocked_by_name;
    private String rfi_blocked_by_name;
    private String WIR;

    /**
     * Realm needs a public no-argument constructor to create and proxy instances.
     */
    public ActivityRFI() {
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityCode() {
        return activityCode;
    }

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

    public void setRequestId(int request_id) {
        this.request_id = request_id;
    }

    /**
     * Raw int key; toJsonObject writes this value, so the JSON carries a number rather than text.
     */
    public int getRequestIdInt() {
        return request_id;
    }

    /**
     * Text form built by string concatenation, e.g. request_id 42 gives "42"; it is never null,
     * even for an unset id, which reads as "0".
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

    public String getWIR() {
        return WIR;
    }

    public void setWIR(String WIR) {
        this.WIR = WIR;
    }

    /**
     * Returns null for null input, otherwise the managed Realm row for the JSON's request_id,
     * newly created or updated. Every set below writes through to that row, so the caller's
     * transaction must stay open until this returns.
     */
    public static ActivityRFI fromJson(Realm realm, JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }
        // Realm fills only fields whose names equal JSON keys, such as request_id, allOK, WIR and
        // the rfi_* fields; for an existing row, fields whose keys are absent keep their stored
        // values at this point.
        ActivityRFI activityRFI = realm.createOrUpdateObjectFromJson(ActivityRFI.class, jsonObject);
        // Each explicit set replaces the stored value with what Commons.getString yields, so a key
        // missing from the JSON stores that helper's fallback rather than keeping the old value.
        activityRFI.setActivityCode(Commons.getString(jsonObject, "activity_code"));
        activityRFI.setActivityStage(Commons.getString(jsonObject, "activity_stage"));
        // A stage that is empty or only whitespace, e.g. "  ", becomes "PRE"; trim() is called
        // directly on the helper's result, so this needs Commons.getString to return non-null.
        if (activityRFI.getActivityStage().trim().equalsIgnoreCase("")) {
            activityRFI.setActivityStage("PRE");
        }
        activityRFI.setActivityName(Commons.getString(jsonObject, "activity_name"));
        activityRFI.setAssignedUserId(Commons.getString(jsonObject, "assigned_user_id"));
        activityRFI.setChecklistFile(Commons.getString(jsonObject, "checklist_file"));
        activityRFI.setClientUserId(Commons.getString(jsonObject, "client_user_id"));
        activityRFI.setContractorRemarks(Commons.getString(jsonObject, "contractor_remarks"));
        activityRFI.setCreatedDate(Commons.getString(jsonObject, "created_date"));
        activityRFI.setEnggRemarks(Commons.getString(jsonObject, "engg_remarks"));
        activityRFI.setRejectionReason(Commons.getString(jsonObject, "rejection_reason"));
        activityRFI.setLevel1(Commons.getString(jsonObject, "level_1"));
        activityRFI.setLevel2(Commons.getString(jsonObject, "level_2"));
        activityRFI.setLevel3(Commons.getString(jsonObject, "level_3"));
        activityRFI.setProjectId(Commons.getString(jsonObject, "project_id"));
        activityRFI.setStatus(Commons.getString(jsonObject, "status"));
        activityRFI.setAllOK(Commons.getString(jsonObject, "allOK"));
        activityRFI.setClientUserName(Commons.getString(jsonObject, "client_user_name"));
        activityRFI.setEngineerName(Commons.getString(jsonObject, "engineer_name"));
        activityRFI.setUpdatedTimestamp(Commons.getString(jsonObject, "updated_timestamp"));
        // optInt gives 0 when the key is missing or not numeric, and converts a numeric string
        // such as "1" to 1.
        activityRFI.setRfi_is_blocked(jsonObject.optInt("rfi_is_blocked", 0));
        activityRFI.setRfi_blocked_reason(Commons.getString(jsonObject, "rfi_blocked_reason"));
        activityRFI.setRfi_blocked_date(Commons.getString(jsonObject, "rfi_blocked_date"));
        activityRFI.setRfi_unblock_reason(Commons.getString(jsonObject, "rfi_unblock_reason"));
        activityRFI.setRfi_unblock_date(Commons.getString(jsonObject, "rfi_unblock_date"));
        activityRFI.setRfi_blocked_by(Commons.getString(jsonObject, "rfi_blocked_by"));
        activityRFI.setRfi_unblocked_by(Commons.getString(jsonObject, "rfi_unblocked_by"));
        activityRFI.setRfi_unblocked_by_name(Commons.getString(jsonObject, "rfi_unblocked_by_name"));
        activityRFI.setRfi_blocked_by_name(Commons.getString(jsonObject, "rfi_blocked_by_name"));
        activityRFI.setWIR(Commons.getString(jsonObject, "WIR"));
        return activityRFI;
    }

    /**
     * Builds JSON with the same keys fromJson reads, so the output can be fed back for the same
     * row. rfi must be non-null. Android's JSONObject.put drops a key whose value is null, so null
     * fields are left out rather than written as null.
     */
    public static JSONObject toJsonObject(ActivityRFI rfi) {
        JSONObject jsonObject = new JSONObject();
        try {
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
            // Written as an int so fromJson's Realm import finds the primary key under the same
            // name and type.
            jsonObject.put("request_id", rfi.getRequestIdInt());
            jsonObject.put("status", rfi.getStatus());
            jsonObject.put("allOK", rfi.getAllOK());
            jsonObject.put("client_user_name", rfi.getClientUserName());
            jsonObject.put("engineer_name", rfi.getEngineerName());
            jsonObject.put("updated_timestamp", rfi.getUpdatedTimestamp());
            jsonObject.put("rfi_is_blocked", rfi.getRfi_is_blocked());
            jsonObject.put("rfi_blocked_reason", rfi.getRfi_blocked_reason());
            jsonObject.put("rfi_blocked_date", rfi.getRfi_blocked_date());
            jsonObject.put("rfi_unblock_reason", rfi.getRfi_unblock_reason());
            jsonObject.put("rfi_unblock_date", rfi.getRfi_unblock_date());
            jsonObject.put("rfi_blocked_by", rfi.getRfi_blocked_by());
            jsonObject.put("rfi_unblocked_by", rfi.getRfi_unblocked_by());
            jsonObject.put("rfi_unblocked_by_name", rfi.getRfi_unblocked_by_name());
            jsonObject.put("rfi_blocked_by_name", rfi.getRfi_blocked_by_name());
            jsonObject.put("WIR", rfi.getWIR());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned even after an exception, holding only the keys put before the failure.
        return jsonObject;
    }
}
