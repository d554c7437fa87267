/*
 * Stores one request as a Realm record keyed by an integer request id, and converts it to and from
 * the server's snake_case JSON. fromJson writes into the Realm passed in: it creates or updates
 * the stored record for that id, then copies every other key through its setter. toJsonObject
 * builds a new JSONObject from any RFI's getters, using the same key names. The two methods mirror
 * each other, including is_other, which travels as the string "1" or "0" but is held as a boolean;
 * every other value is held as a string.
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
 * Realm persists every non-static field below. Instances returned by fromJson are managed, so
 * setter calls on them change the stored record and must happen inside a write transaction.
 */
@RealmClass
public class RFI extends RealmObject {

    /**
     * Primary key: Realm holds at most one RFI per request_id, which is why fromJson can update an
     * existing record instead of adding a duplicate.
     */
    @PrimaryKey
    private int request_id;

    /**
     * MIR shares its declaration with assignedUserId but is filled from its own JSON key, "MIR",
     * the only key in this class that is not in snake_case.
     */
    private String assignedUserId, MIR;
    private String clientUserId, clientUserName, engineerName;
    private String closureStatus;
    private String enggRemarks;
    private String groupId;

    private String materialId;
    /**
     * The only boolean field. The JSON carries it as a "1"/"0" string, which fromJson converts and
     * toJsonObject converts back.
     */
    private boolean isOther;
    private String materialMetrics;
    private String materialUnits;

    /**
     * The mtc fields, like the status and rejection fields below, are plain strings; no code here
     * checks or converts their values.
     */
    private String mtcAvailable;
    private String mtcCopyAttached;
    private String mtcCopyPath;
    private String mtcTag;
    private String onHoldStatus;
    private String projectId;
    private String remarks;
    private String status;
    private String suggestedSamples;
    private String timestamp;
    private String updatedTimestamp;
    private String vendorId;
    private String vendorNameIfOther;
    /**
     * Held as a string, unlike isOther, and passed through both JSON methods unchanged.
     */
    private String isRejected;
    private String rejectReason, rejectComment;

    public void setAssignedUserId(String assignedUserId) {
        this.assignedUserId = assignedUserId;
    }

    public String getAssignedUserId() {
        return assignedUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public void setClosureStatus(String closureStatus) {
        this.closureStatus = closureStatus;
    }

    public String getClosureStatus() {
        return closureStatus;
    }

    public void setEnggRemarks(String enggRemarks) {
        this.enggRemarks = enggRemarks;
    }

    public String getEnggRemarks() {
        return enggRemarks;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialMetrics(String materialMetrics) {
        this.materialMetrics = materialMetrics;
    }

    public String getMaterialMetrics() {
        return materialMetrics;
    }

    public void setMtcAvailable(String mtcAvailable) {
        this.mtcAvailable = mtcAvailable;
    }

    public String getMtcAvailable() {
        return mtcAvailable;
    }

    public void setMtcCopyAttached(String mtcCopyAttached) {
        this.mtcCopyAttached = mtcCopyAttached;
    }

    public String getMtcCopyAttached() {
        return mtcCopyAttached;
    }

    public void setMtcCopyPath(String mtcCopyPath) {
        this.mtcCopyPath = mtcCopyPath;
    }

    public String getMtcCopyPath() {
        return mtcCopyPath;
    }

    public void setMtcTag(String mtcTag) {
        this.mtcTag = mtcTag;
    }

    public String getMtcTag() {
        return mtcTag;
    }

    public void setOnHoldStatus(String onHoldStatus) {
        this.onHoldStatus = onHoldStatus;
    }

    public String getOnHoldStatus() {
        return onHoldStatus;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    // The id is stored as an int but handed out as a string.
    public String getRequest_id() {
        return request_id + "";
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setSuggestedSamples(String suggestedSamples) {
        this.suggestedSamples = suggestedSamples;
    }

    public String getSuggestedSamples() {
        return suggestedSamples;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setUpdatedTimestamp(String updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public String getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorNameIfOther(String vendorNameIfOther) {
        this.vendorNameIfOther = vendorNameIfOther;
    }

    public String getVendorNameIfOther() {
        return vendorNameIfOther;
    }

    public String getMaterialUnits() {
        return materialUnits;
    }

    public void setMaterialUnits(String materialUnits) {
        this.materialUnits = materialUnits;
    }

    /**
     * IsOther() and isOther() return the same field, as do setIsOther and setOther; fromJson uses
     * setIsOther and toJsonObject uses isOther().
     */
    public boolean IsOther() {
        return isOther;
    }

    public void setIsOther(boolean isOther) {
        this.isOther = isOther;
    }

    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public String getIsRejected() {
        return isRejected;
    }

    public void setIsRejected(String isRejected) {
        this.isRejected = isRejected;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRejectComment() {
        return rejectComment;
    }

    public void setRejectComment(String rejectComment) {
        this.rejectComment = rejectComment;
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

    public String getMIR() {
        return MIR;
    }

    public void setMIR(String MIR) {
        this.MIR = MIR;
    }

    /**
     * Must run inside a write transaction on realm, since createOrUpdateObjectFromJson writes to
     * it. Returns null without touching the Realm when jsonObject is null.
     */
    public static RFI fromJson(Realm realm, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // Realm matches JSON keys to field names, so the request_id key picks the record by
        // primary key: it updates that record if the id exists and creates it otherwise. Most
        // snake_case keys don't match the camelCase field names, so each one is copied below
        // through its setter onto the managed object.
        RFI rfi = realm.createOrUpdateObjectFromJson(RFI.class, jsonObject);
        rfi.setAssignedUserId(Commons.getString(jsonObject, "assigned_user_id"));
        rfi.setClientUserId(Commons.getString(jsonObject, "client_user_id"));
        rfi.setClosureStatus(Commons.getString(jsonObject, "closure_status"));
        rfi.setEnggRemarks(Commons.getString(jsonObject, "engg_remarks"));
        rfi.setGroupId(Commons.getString(jsonObject, "group_id"));
        rfi.setMaterialId(Commons.getString(jsonObject, "material_id"));
        // Example: "1" sets isOther to true; "0", "2" or any other text sets it to false.
        rfi.setIsOther(Commons.getString(jsonObject, "is_other").equalsIgnoreCase("1"));
        rfi.setMaterialMetrics(Commons.getString(jsonObject, "material_metrics"));
        rfi.setMaterialUnits(Commons.getString(jsonObject, "material_units"));
        rfi.setMtcAvailable(Commons.getString(jsonObject, "mtc_available"));
        rfi.setMtcCopyAttached(Commons.getString(jsonObject, "mtc_copy_attached"));
        rfi.setMtcCopyPath(Commons.getString(jsonObject, "mtc_copy_path"));
        rfi.setMtcTag(Commons.getString(jsonObject, "mtc_tag"));
        rfi.setOnHoldStatus(Commons.getString(jsonObject, "on_hold_status"));
        rfi.setProjectId(Commons.getString(jsonObject, "project_id"));
        rfi.setRemarks(Commons.getString(jsonObject, "remarks"));
        rfi.setStatus(Commons.getString(jsonObject, "status"));
        rfi.setSuggestedSamples(Commons.getString(jsonObject, "suggested_samples"));
        rfi.setTimestamp(Commons.getString(jsonObject, "timestamp"));
        rfi.setUpdatedTimestamp(Commons.getString(jsonObject, "updated_timestamp"));
        rfi.setVendorId(Commons.getString(jsonObject, "vendor_id"));
        rfi.setVendorNameIfOther(Commons.getString(jsonObject, "vendor_name_if_other"));
        rfi.setIsRejected(Commons.getString(jsonObject, "is_rejected"));
        rfi.setRejectReason(Commons.getString(jsonObject, "reject_reason"));
        rfi.setRejectComment(Commons.getString(jsonObject, "reject_comment"));
        rfi.setClientUserName(Commons.getString(jsonObject, "client_user_name"));
        rfi.setEngineerName(Commons.getString(jsonObject, "engineer_name"));
        rfi.setMIR(Commons.getString(jsonObject, "MIR"));

        return rfi;
    }

    /**
     * Reads every field through the getters except request_id, which it takes from the field as an
     * int, so the JSON carries a number rather than the string getRequest_id gives. org.json drops
     * a key whose value is null, so unset fields are absent from the result rather than present as
     * null.
     */
    public static JSONObject toJsonObject(RFI rfi) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("assigned_user_id", rfi.getAssignedUserId());
            obj.put("client_user_id", rfi.getClientUserId());
            obj.put("closure_status", rfi.getClosureStatus());
            obj.put("engg_remarks", rfi.getEnggRemarks());
            obj.put("group_id", rfi.getGroupId());
            obj.put("material_id", rfi.getMaterialId());
            // Inverse of the is_other conversion in fromJson: true becomes "1", false becomes "0".
            obj.put("is_other", rfi.isOther() ? "1" : "0");
            obj.put("material_metrics", rfi.getMaterialMetrics());
            obj.put("material_units", rfi.getMaterialUnits());
            obj.put("mtc_available", rfi.getMtcAvailable());
            obj.put("mtc_copy_attached", rfi.getMtcCopyAttached());
            obj.put("mtc_copy_path", rfi.getMtcCopyPath());
            obj.put("mtc_tag", rfi.getMtcTag());
            obj.put("on_hold_status", rfi.getOnHoldStatus());
            obj.put("project_id", rfi.getProjectId());
            obj.put("remarks", rfi.getRemarks());
            obj.put("request_id", rfi.request_id);
            obj.put("status", rfi.getStatus());
            obj.put("suggested_samples", rfi.getSuggestedSamples());
            obj.put("timestamp", rfi.getTimestamp());
            obj.put("updated_timestamp", rfi.getUpdatedTimestamp());
            obj.put("vendor_id", rfi.getVendorId());
            obj.put("vendor_name_if_other", rfi.getVendorNameIfOther());
            obj.put("is_rejected", rfi.getIsRejected());
            obj.put("reject_reason", rfi.getRejectReason());
            obj.put("reject_comment", rfi.getRejectComment());
            obj.put("client_user_name", rfi.getClientUserName());
            obj.put("engineer_name", rfi.getEngineerName());
            obj.put("MIR", rfi.getMIR());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
